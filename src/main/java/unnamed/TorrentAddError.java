package unnamed;

/**
 * The session failed to take a torrent that read correctly.
 */
public final class TorrentAddError implements AddResultCode {
    @Override
    public String toString() {
        return "TorrentAddError";
    }
}
