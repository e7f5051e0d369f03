// Stand-in for Compose ui's draw modifiers (renamed holder): drawWithCache-style and drawBehind drawing under the content; also BundleCompat.getParcelable for a kept activity result.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ExportResult {
    private ExportResult() {
    }

    public static UiModifier drawWithBrush(UiModifier modifier, Function1 onDraw) {
        return Modifiers.drawBehind(modifier, onDraw);
    }

    public static UiModifier drawBehind(UiModifier modifier, Function1 onDraw) {
        return Modifiers.drawBehind(modifier, onDraw);
    }

    /** BundleCompat.getParcelable(bundle, key, ActivityResult): the result kept under key, or null. */
    public static Object readFromBundle(String key, android.os.Bundle bundle) {
        return bundle.getParcelable(key, ActivityResultData.class);
    }
}
