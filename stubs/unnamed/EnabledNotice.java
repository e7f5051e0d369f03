// Stand-in for media3's AudioRendererEventListener.EventDispatcher notices (renamed): kind 2 tells the listener the renderer was enabled.
package unnamed;

public final class EnabledNotice implements Runnable {
    public final VariantHolder dispatcher;
    public final DecoderStats stats;
    public final int kind;

    public EnabledNotice(VariantHolder dispatcher, DecoderStats stats, int kind) {
        this.dispatcher = dispatcher;
        this.stats = stats;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AudioEventListener) dispatcher.secondary).onAudioEnabled(stats);
    }
}
