/*
 * Builds the record each listed torrent is shown as by joining a stored entry with a libtorrent
 * status snapshot. of picks the shown state by precedence: an error code wins, then the paused
 * flag, then the session state. A null status yields a STOPPED record with every count at zero.
 */
package unnamed;

import org.libtorrent4j.TorrentFlags;

/**
 * One listed torrent as the screens, the agent tools and the service show it: its entry joined with
 * the engine's status from the last sync pass (TorrentRepository.torrentList). Rates are bytes per
 * second; downloadedBytes and totalBytes count the wanted files.
 */
public final class TorrentInfo {
    public final String hash;
    public final String name;
    public final TorrentStatus state;
    public final float progress;
    public final int seeds;
    public final int peers;
    public final long downRate;
    public final long upRate;
    public final long downloadedBytes;
    public final long totalBytes;
    public final boolean sequential;
    public final String error;

    public TorrentInfo(String hash, String name, TorrentStatus state, float progress, int seeds, int peers,
                       long downRate, long upRate, long downloadedBytes, long totalBytes, boolean sequential, String error) {
        this.hash = hash;
        this.name = name;
        this.state = state;
        this.progress = progress;
        this.seeds = seeds;
        this.peers = peers;
        this.downRate = downRate;
        this.upRate = upRate;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.sequential = sequential;
        this.error = error;
    }

    /** The record of an entry with the engine's status for it (null when the engine holds no handle). */
    public static TorrentInfo of(TorrentEntry entry, org.libtorrent4j.TorrentStatus status) {
        // With no handle, the numbers are zero and the name is the entry's as stored, but
        // sequential still comes from the entry.
        if (status == null) {
            return new TorrentInfo(entry.hash, entry.name, TorrentStatus.STOPPED, 0.0f, 0, 0, 0L, 0L, 0L, 0L, entry.wanted, null);
        }
        // error also decides the state below; it stays null when the error code reports no error.
        String error = status.errorCode().isError() ? status.errorCode().getMessage() : null;
        TorrentStatus state;
        if (error != null) {
            state = TorrentStatus.ERROR;
        } else if (status.flags().and_(TorrentFlags.PAUSED).non_zero()) {
            state = TorrentStatus.PAUSED;
        } else {
            // Both checking states become CHECKING; any state not named here becomes STOPPED.
            switch (status.state()) {
                case DOWNLOADING_METADATA:
                    state = TorrentStatus.METADATA;
                    break;
                case CHECKING_FILES:
                case CHECKING_RESUME_DATA:
                    state = TorrentStatus.CHECKING;
                    break;
                case DOWNLOADING:
                    state = TorrentStatus.DOWNLOADING;
                    break;
                case FINISHED:
                    state = TorrentStatus.FINISHED;
                    break;
                case SEEDING:
                    state = TorrentStatus.SEEDING;
                    break;
                default:
                    state = TorrentStatus.STOPPED;
                    break;
            }
        }
        // A null or empty entry name falls back to the name libtorrent reports; a name of only
        // spaces is kept as it is.
        String name = entry.name != null && !entry.name.isEmpty() ? entry.name : status.name();
        return new TorrentInfo(entry.hash, name, state, status.progress(), status.numSeeds(), status.numPeers(),
                status.downloadPayloadRate(), status.uploadPayloadRate(), status.totalWantedDone(), status.totalWanted(),
                entry.wanted, error);
    }
}
