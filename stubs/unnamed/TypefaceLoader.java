// Stand-in for androidx.core's TypefaceCompat (renamed): builds a Typeface from fetched font files.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class TypefaceLoader {
    public static final TypefaceLoader INSTANCE = new TypefaceLoader();

    public Typeface createFromFontInfo(Context context, FontFetchResult[] fonts) {
        if (fonts.length == 0) {
            return null;
        }
        // Only the first fetched font is used, with no style matching, whereas TypefaceCompat
        // builds its family from every fetched font.
        FontFetchResult font = fonts[0];
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(font.path, "r", null)) {
            if (fd == null) {
                return null;
            }
            Font built = new Font.Builder(fd).setWeight(font.weight).setSlant(font.italic ? 1 : 0).setTtcIndex(font.ttcIndex).build();
            return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(built).build()).build();
        } catch (IOException e) {
            return null;
        }
    }
}
