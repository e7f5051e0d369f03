package unnamed;

/**
 * Setting writers (merged lambdas, chosen by kind). Kind 4 writes a restored backup value into the
 * torrent repository's settings store.
 */
public final class PrefsEditor {
    public final Object owner;
    public final byte kind;

    public PrefsEditor(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void put(String key, String value) {
        switch (this.kind) {
            case 4:
                ((TorrentRepository) this.owner).contentStore.put(key, value);
                return;
            default:
                throw new IllegalStateException("PrefsEditor kind " + this.kind);
        }
    }
}
