// Stand-in for media3's AudioRendererEventListener (renamed).
package unnamed;

public interface AudioEventListener {
    /** The audio renderer was enabled; stats counts its decoder work. */
    default void onAudioEnabled(DecoderStats stats) {
    }
}
