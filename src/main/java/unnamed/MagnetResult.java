package unnamed;

/**
 * One magnet link the web torrent search found: the name shown, the magnet URI and the page it came
 * from ("" for a search snippet).
 */
public final class MagnetResult {
    public final String name;
    public final String magnetUri;
    public final String source;

    public MagnetResult(String name, String magnetUri, String source) {
        this.name = name;
        this.magnetUri = magnetUri;
        this.source = source;
    }

    @Override
    public String toString() {
        return "MagnetResult(name=" + name + ", magnetUri=" + magnetUri + ", source=" + source + ')';
    }
}
