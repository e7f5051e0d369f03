package unnamed;

/**
 * One torrent the user added, as the repository keeps it: the lowercase info hash, the name shown,
 * the magnet link it can be added again from, and whether it downloads in sequence (wanted).
 */
public final class TorrentEntry {
    public final String hash;
    public final String name;
    public final String magnet;
    public final boolean wanted;

    public TorrentEntry(String hash, String name, String magnet, boolean wanted) {
        this.hash = hash;
        this.name = name;
        this.magnet = magnet;
        this.wanted = wanted;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getName() {
        return this.name;
    }

    public final String getMagnet() {
        return this.magnet;
    }

    @Override
    public String toString() {
        return "TorrentEntry(hash=" + hash + ", name=" + name + ", magnet=" + magnet + ", wanted=" + wanted + ')';
    }
}
