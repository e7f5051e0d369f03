package unnamed;

/**
 * TorrentRepository's companion (TorrentRepository.j0): the name a torrent is shown under.
 */
public final class TorrentNameFormatter {
    /** A torrent name as shown: null is blank, runs of white space become one space, ends trimmed. */
    public static String displayName(String name) {
        return name == null ? "" : name.replaceAll("\\s+", " ").trim();
    }
}
