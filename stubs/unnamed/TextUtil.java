// Stand-in for kotlin.io's Reader.readText (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.io.Reader;

public final class TextUtil {
    private TextUtil() {
    }

    public static String readText(Reader reader) throws java.io.IOException {
        return kotlin.io.TextStreamsKt.readText(reader);
    }

    /** Compose's stringResource(id): the string from LocalContext's resources. */
    public static String stringResource(int id, ScopeState composer) {
        android.content.Context context = (android.content.Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        return context.getResources().getString(id);
    }
}
