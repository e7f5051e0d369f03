// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (renamed): edits a message, then hands it out.
package unnamed;

public final class PrefBuilder {
    /** The message being built. */
    public Object instance;

    PrefBuilder(Object instance) {
        this.instance = instance;
    }

    /** Lite builders copy the message before the first edit; here the message is the builder's own. */
    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
