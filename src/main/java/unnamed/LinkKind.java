package unnamed;

/** What a link scraped from a browser page points at. */
public enum LinkKind {
    PAGE,
    TORRENT_MAGNET,
    TORRENT_FILE,
    VIDEO
}
