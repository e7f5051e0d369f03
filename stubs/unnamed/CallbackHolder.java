// Stand-in for a renamed media3 merged listener lambda (by kind): the target a frame-rate change goes to (kind 9 a video sink, else the video renderer).
package unnamed;

public final class CallbackHolder {
    public final Object target;
    public final byte kind;

    public CallbackHolder(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
