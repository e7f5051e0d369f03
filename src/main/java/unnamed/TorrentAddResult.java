package unnamed;

/** What an add (AddTorrentBlock) came to: the torrent was added, was already listed, or could not be added. */
public enum TorrentAddResult {
    ADDED, LISTED, FAILED
}
