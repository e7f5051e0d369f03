// Stand-in for kotlinx.coroutines' CoroutineScopeKt (renamed); hands on to kotlinx-coroutines.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeKt {
    private ScopeKt() {
    }

    /** The file row's button icons under the names FileRow reads: enter (open a playable file), exit (open elsewhere), fade (share). */
    public static final ComposableBlock enter = icon(-1183450001, "\u25B6"), exit = icon(-1183450002, "\u2197"), fade = icon(-1183450003, "\u21AA");

    private static ComposableBlock icon(int key, String glyph) {
        return new ComposableBlock(key, false, (kotlin.jvm.functions.Function2) (c, ch) -> {
            TextKt.Text(glyph, null, ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 1, 0, null, (ScopeState) c, 0, 0, 0x20000);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void cancelScope(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, content) with the $default mask (bit 2: enabled is true); Compose material3, under LambdaContent's short name. */
    public static void m(kotlin.jvm.functions.Function0 onClick, unnamed.UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            kotlin.jvm.functions.Function3 content, ScopeState composer, int changed, int defaults) {
        Material.TextButton(onClick, modifier == null ? EmptyModifier.INSTANCE : modifier, (defaults & 4) != 0 || enabled, content, composer, 0);
    }

    /** DisposableEffect(key, effect) (Compose runtime). */
    public static void d(Object key, Callback effect, ScopeState composer) {
        Effects.DisposableEffect(key, effect, composer, 0);
    }

    /** The cross of a chosen SAF folder's forget button (LambdaContent 11). */
    public static final ComposableBlock u = new ComposableBlock(-1040137070, false, (kotlin.jvm.functions.Function2) (c, ch) -> {
        TextKt.Text("\u2715", null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c, 0, 0, 0x20004);
        return kotlin.Unit.INSTANCE;
    });
}
