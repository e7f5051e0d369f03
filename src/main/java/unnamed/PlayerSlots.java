package unnamed;

import android.content.Context;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * The multi-view's slots: a stream URL (null for an empty slot) and a user agent (null for the
 * default) per slot, and the muted player built for each slot, at most once (PlayerFactory kind 0).
 */
public final class PlayerSlots {
    public final Context context;
    public final String[] urls;
    public final String[] headers;
    public final ExoPlayer[] players;

    public PlayerSlots(Context context, String[] urls, String[] headers) {
        this.context = context.getApplicationContext();
        this.urls = urls;
        this.headers = headers;
        this.players = new ExoPlayer[urls.length];
    }
}
