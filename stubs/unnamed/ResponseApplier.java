// Stand-in for Compose ui's AndroidContentCaptureManager.ViewTranslationHelperMethods.doTranslation (renamed): takes the platform's translation responses for the composed nodes.
package unnamed;

import android.util.LongSparseArray;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class ResponseApplier {
    private ResponseApplier() {
    }

    /** Keeps each node's translated text ("android:text" of its response) on the capture host, by virtual view id. */
    public static void apply(ContentCaptureHost host, LongSparseArray responses) {
        for (int i = 0; i < responses.size(); i++) {
            ViewTranslationResponse response = (ViewTranslationResponse) responses.valueAt(i);
            if (response == null) continue;
            TranslationResponseValue value = response.getValue("android:text");
            CharSequence text = value != null ? value.getText() : null;
            if (text != null) {
                host.translatedTexts.put(responses.keyAt(i), text);
            }
        }
    }
}
