// Stand-in for androidx.emoji2's EmojiCompat.Config (renamed): holds the metadata loader of the emoji font provider.
package unnamed;

public class ProviderHandle {
    public EmojiFontLoader loader;

    public ProviderHandle(EmojiFontLoader loader) {
        this.loader = loader;
    }
}
