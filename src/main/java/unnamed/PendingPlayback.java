package unnamed;

import java.io.File;

/** An import held back for later (TorrentRepository.pendingPlayback): a .torrent file, or else a source (magnet) and name. */
public final class PendingPlayback {
    public final File file;
    public final String source;
    public final String name;

    public PendingPlayback(File file, String source, String name) {
        this.file = file;
        this.source = source;
        this.name = name;
    }
}
