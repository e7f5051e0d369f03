// Stand-in for androidx.emoji2's DefaultEmojiCompatConfig loader holder (renamed): the context the emoji font provider is looked up with.
package unnamed;

import android.content.Context;

public class FontProviderHolder {
    public Context context;
}
