// Stand-in for androidx.emoji2's EmojiCompat.MetadataRepoLoaderCallback (renamed).
package unnamed;

public interface MetadataLoaderCallback {
    void onLoaded(EmojiMetadataRepo repo);

    void onError(Throwable error);
}
