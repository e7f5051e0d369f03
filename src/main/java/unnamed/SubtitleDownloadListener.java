/*
 * Dialog click handler that starts a daemon thread named "subs-download" to fetch the chosen
 * subtitle into the activity under baseName. The daemon flag means the thread does not keep the
 * process alive.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

import space.garsatro.android.player.PlayerActivity;

public final class SubtitleDownloadListener implements DialogInterface.OnClickListener {

    public final List subtitleTracks;
    public final PlayerActivity activity;
    public final String baseName;

    public SubtitleDownloadListener(List subtitleTracks, PlayerActivity activity, String baseName) {
        this.subtitleTracks = subtitleTracks;
        this.activity = activity;
        this.baseName = baseName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlayerActivity currentActivity = PlayerActivity.currentActivity;
        // which indexes the first 12 tracks, so the dialog's items must list them in this same
        // order.
        List list = CollectionOps.take(this.subtitleTracks, 12);
        Thread thread = new Thread(new DispatchTask((SubtitleResult) list.get(which), this.activity, this.baseName, (byte) 10), "subs-download");
        thread.setDaemon(true);
        thread.start();
    }
}
