package unnamed;

/** What counts as a running torrent for the service and the start checks. */
public final class TorrentStates {
    private TorrentStates() {
    }

    /** True while the torrent fetches metadata, checks its files or downloads; seeding, paused, failed or stopped ones are not. */
    public static boolean isActive(TorrentInfo info) {
        TorrentStatus state = info.state;
        return state == TorrentStatus.METADATA || state == TorrentStatus.CHECKING || state == TorrentStatus.DOWNLOADING;
    }
}
