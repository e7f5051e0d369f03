// Stand-in for media3's ExoPlayer.Builder (renamed): the settings a PlaybackPlayer is built from.
package unnamed;

import android.content.Context;

/**
 * Unlike ExoPlayer.Builder, this has no setters or build method.
 */
public final class PlayerBuilder {
    public final Context context;
    public ProviderFactory renderersFactory;
    public ProviderFactory mediaSourceFactory;
    public BufferConfig loadControl;
    public boolean handleAudioFocus;
    public boolean retryOnError;
    public boolean buildCalled;

    public PlayerBuilder(Context context, ProviderFactory renderersFactory, ProviderFactory mediaSourceFactory) {
        this.context = context;
        this.renderersFactory = renderersFactory;
        this.mediaSourceFactory = mediaSourceFactory;
    }
}
