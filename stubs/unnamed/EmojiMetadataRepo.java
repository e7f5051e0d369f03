// Stand-in for androidx.emoji2's MetadataRepo (renamed): the emoji typeface and its metadata table.
package unnamed;

import android.graphics.Typeface;

public class EmojiMetadataRepo {
    public final Typeface typeface;
    public final Object metadata;

    public EmojiMetadataRepo(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
