package unnamed;

/**
 * A .torrent file that the session holds: the session's lowercase info hash, the torrent's name,
 * its v1 hash (altHash, null when absent) and its 64-character v2 hash (linkedHash, null when
 * absent).
 */
public final class TorrentInfoResult implements AddResultCode {
    public final String infoHash;
    public final String name;
    public final String altHash;
    public final String linkedHash;

    public TorrentInfoResult(String infoHash, String name, String altHash, String linkedHash) {
        this.infoHash = infoHash;
        this.name = name;
        this.altHash = altHash;
        this.linkedHash = linkedHash;
    }

    public final String getInfoHash() {
        return this.infoHash;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAltHash() {
        return this.altHash;
    }

    public final String getLinkedHash() {
        return this.linkedHash;
    }

    @Override
    public String toString() {
        return "TorrentInfoResult(infoHash=" + infoHash + ", name=" + name + ", altHash=" + altHash + ", linkedHash=" + linkedHash + ')';
    }
}
