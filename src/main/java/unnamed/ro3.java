package unnamed;

/**
 * TorrentRepository's companion (TorrentRepository.j0): the name a torrent is shown under.
 */
public final class ro3 {
    /** A torrent name as shown: null is blank, runs of white space become one space, ends trimmed. */
    public static String a(String name) {
        return name == null ? "" : name.replaceAll("\\s+", " ").trim();
    }
}
