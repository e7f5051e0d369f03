package unnamed;

/**
 * A torrent a web page asked to add, shown on its confirmation card (LambdaDispatcher 2): b the
 * torrent's name (blank until metadata), c its info hash, f the host of the page that asked
 * (blank when it came from another app), g whether a frame of another site asked for it.
 */
public final class vo3 {
    public final String b;
    public final String c;
    public final String f;
    public final boolean g;

    public vo3(String name, String infoHash, String referrerHost, boolean fromSubframe) {
        this.b = name == null ? "" : name;
        this.c = infoHash;
        this.f = referrerHost == null ? "" : referrerHost;
        this.g = fromSubframe;
    }
}
