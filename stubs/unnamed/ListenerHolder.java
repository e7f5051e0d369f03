// Stand-in for a renamed merged-lambda class of media3's audio output: a listener that holds its owner (kind 7: the position tracker's listener).
package unnamed;

public final class ListenerHolder {
    public final Object owner;
    public final byte kind;

    public ListenerHolder(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
