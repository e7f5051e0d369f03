// Stand-in for a renamed holder of library top-level helpers (Kotlin collections, Compose, Android services); members are added as callers need them.
package unnamed;

public class PlayerComposables {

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
}
