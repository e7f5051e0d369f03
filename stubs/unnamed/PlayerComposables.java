// Stand-in for a renamed holder of library top-level helpers (Kotlin collections, Compose, Android services); members are added as callers need them; c and u (the composables LambdaContent kinds 7 and 23 restart) and C (LambdaDispatcher kind 13's), in no file of the app, refuse.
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

    /** kotlin.collections.listOfNotNull(vararg): the elements that are not null, in order. */
    public static java.util.List listOfNotNull(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOfNotNull(elements);
    }

    /** The app's guide time: epoch millis as local "HH:mm". */
    public static String V(long millis) {
        return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(millis));
    }

    /** The app's logo slot while the logo is not looked up yet: a plain box in the logo color. */
    public static void w(UiModifier modifier, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1040137052);
        Layouts.layout(Modifiers.background(modifier, SharedColors.LOGO_BACKGROUND, RoundedShape.RECTANGLE), TextKt.EmptyPolicy.INSTANCE, null, composer);
        composer.end(false);
    }

    /** The app's logo placeholder (no logo, or it failed to load): a 48x36 rounded box with a TV sign. */
    public static void x(int changed, ScopeState composer) {
        composer.startReplaceGroup(-1040137053);
        UiModifier box = Modifiers.background(Modifiers.clip(Modifiers.size(EmptyModifier.INSTANCE, 48f, 36f), RoundedShape.roundedCorner(6f)), SharedColors.LOGO_BACKGROUND, RoundedShape.RECTANGLE);
        Layouts.Box(box, Alignments.CENTER, false, (scope, c, ch) -> {
            TextKt.Text("\uD83D\uDCFA", null, SharedColors.SECONDARY_TEXT, null, 0L, 0L, 0L, 0, false, 1, 0, null, (ScopeState) c, 0, 0, 0x20000);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }

    /** The app's source-form labels, as composable lambdas: k/l/m the type chips, n name, o the folder button (RowScope content), p user, q password, r EPG URL. */
    /** Arrangement.Start (d, a Row's) and Arrangement.Top (f, a Column's) under LambdaContent's short names. */
    public static final Arrangement d = Arrangement.START, f = Arrangement.TOP;
    public static final ComposableBlock k = label(-1040137054, () -> "M3U");
    public static final ComposableBlock l = label(-1040137055, () -> "Xtream");
    public static final ComposableBlock m = label(-1040137056, () -> ProviderNames.activeConfig().localFolder());
    public static final ComposableBlock n = label(-1040137057, () -> ProviderNames.activeConfig().nameLabel());
    public static final ComposableBlock o = new ComposableBlock(-1040137058, false, (kotlin.jvm.functions.Function3) (scope, c, ch) -> {
        TextKt.Text(ProviderNames.activeConfig().chooseFolder(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c, 0, 0, 0x20004);
        return kotlin.Unit.INSTANCE;
    });
    public static final ComposableBlock p = label(-1040137059, () -> ProviderNames.activeConfig().username());
    public static final ComposableBlock q = label(-1040137060, () -> ProviderNames.activeConfig().getPassword());
    public static final ComposableBlock r = label(-1040137061, () -> ProviderNames.activeConfig().epgUrl());

    private static ComposableBlock label(int key, kotlin.jvm.functions.Function0 text) {
        return new ComposableBlock(key, false, (kotlin.jvm.functions.Function2) (c, ch) -> {
            TextKt.Text((String) text.invoke(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c, 0, 0, 0x20004);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The composables that LambdaContent kinds 7 (c: a modifier and a callback) and 23 (u: an o52 and a list) restart. No file of
     * the app has them or calls them, so what they draw can't be worked out, and no restart scope ever holds those kinds: they refuse.
     */
    public static void c(UiModifier modifier, Callback callback, ScopeState composer, int changed) {
        throw new IllegalStateException("PlayerComposables.c is not in this build");
    }

    public static void u(o52 value, java.util.List items, ScopeState composer, int changed) {
        throw new IllegalStateException("PlayerComposables.u is not in this build");
    }

    /** The composable LambdaDispatcher kind 13 restarts, over an xk3: in no file of the app either; it refuses. */
    public static void C(xk3 value, ScopeState composer, int changed) {
        throw new IllegalStateException("PlayerComposables.C is not in this build");
    }

    /** throwIndexOverflow() under LambdaContent's name. */
    public static void v0() {
        sk.v0();
    }
}
