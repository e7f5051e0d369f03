package unnamed;

import java.io.File;

/**
 * A running HTTP download stopped between two reads; its .part stays for a later Range resume.
 * Kind 0: its control was cancelled (Pause all, or the item was removed): it is paused.
 * Kind 1: the download gate (Wi-Fi only, charging only) closed: it is paused and held by the gate,
 * so the next start queues it again.
 * In both, the bytes done are brought up to date and the speed drops to 0.
 */
public final class StopCallback implements Callback {
    public final File part;
    public final byte kind;

    public StopCallback(File part, byte kind) {
        this.part = part;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        DownloadItem i = (DownloadItem) arg;
        // HLS items count their bytes through the checkpoint, not the .part length.
        long done = i.hls ? i.doneBytes : this.part.length();
        boolean heldByGate = this.kind == 1 || i.portTwoGuarded;
        // Only a running item becomes PAUSED: Pause all has already paused it, and a Resume all that
        // came in meanwhile has queued it again, which stays.
        DownloadState state = i.state == DownloadState.RUNNING ? DownloadState.PAUSED : i.state;
        return new DownloadItem(i.id, i.url, i.fileName, i.headers, i.totalBytes, done, state, 0L,
                i.error, i.hls, i.segmentsDone, i.segmentsTotal, i.portOneGuarded, heldByGate, i.active);
    }
}
