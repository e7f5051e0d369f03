package unnamed;

/**
 * A torrent a web page asked to add, shown on its confirmation card (LambdaDispatcher 2): name the
 * torrent's name (blank until metadata), infoHash its info hash, referrerHost the host of the page that asked
 * (blank when it came from another app), fromSubframe whether a frame of another site asked for it.
 */
public final class TorrentAddRequest {
    public final String name;
    public final String infoHash;
    public final String referrerHost;
    public final boolean fromSubframe;

    public TorrentAddRequest(String name, String infoHash, String referrerHost, boolean fromSubframe) {
        this.name = name == null ? "" : name;
        this.infoHash = infoHash;
        this.referrerHost = referrerHost == null ? "" : referrerHost;
        this.fromSubframe = fromSubframe;
    }
}
