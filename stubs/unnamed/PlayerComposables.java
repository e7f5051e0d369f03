// Stand-in for a renamed holder of library top-level helpers (Kotlin collections, Compose, Android services); members are added as callers need them.
package unnamed;

public class PlayerComposables {

    /** media3's AudioManagerCompat.audioManager: the AudioManager, set once on a background thread. */
    public static android.media.AudioManager audioManager;

    /**
     * androidx.emoji2's DefaultEmojiCompatConfig.create: the config of the system's downloadable emoji
     * font provider. None can be had here (it comes with Google Play services), so this is null and
     * the caller reports that the provider is not available.
     */
    public static ProviderHandle findFontProvider(android.content.Context context) {
        return null;
    }

    /** kotlin.collections.listOf(vararg). */
    public static java.util.List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** kotlin.collections.listOf(element) under the vararg's name: a one-element list. */
    public static java.util.List listOf(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** kotlin.collections.listOf(element): a one-element list. */
    public static java.util.List singletonList(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** kotlin.collections.arrayListOf(vararg): a mutable ArrayList of the elements. */
    public static java.util.ArrayList arrayListOfAll(Object[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    /** The request token ("t") of a page's torrent-fetch result JSON, or null when absent. */
    public static String extractTokenId(String json) {
        if (json == null) {
            return null;
        }
        try {
            String token = new org.json.JSONObject(json).optString("t", "");
            return token.isEmpty() ? null : token;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** media3's Util.getAudioManager: the system AudioManager. */
    public static android.media.AudioManager getAudioManager(android.content.Context context) {
        return (android.media.AudioManager) context.getApplicationContext().getSystemService(android.content.Context.AUDIO_SERVICE);
    }

    /** Kotlin's Iterable.toList: a new list of the elements in order. */
    public static java.util.List toList(Iterable elements) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object element : elements) {
            list.add(element);
        }
        return list;
    }
}
