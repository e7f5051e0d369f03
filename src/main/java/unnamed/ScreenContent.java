/*
 * Runs one two-argument lambda body chosen by the screen byte fixed at construction. Cases 0 to 22
 * treat the arguments as a composer and change flags. When recomposition is due they draw one Text
 * or Icon, nearly always from a ProviderNames.activeConfig() string; otherwise they skip the
 * group. Cases 23 to 25 combine coroutine contexts, 26 returns its Boolean argument and 27
 * compares for equality. Case 28 and every other byte build an M3uParser key from an index and a
 * Channel. UI cases return Unit and the rest return the computed value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenContent implements Function2 {
    /**
     * Bytes outside 0 to 28, negative ones included, reach the default branch.
     */
    public final byte screen;

    public ScreenContent(byte b) {
        this.screen = b;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        byte screen = this.screen;
        Unit unit = Unit.INSTANCE;
        switch (screen) {
            case 0:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    // Flags are unboxed from Integer, so a null second argument throws
                    // NullPointerException.
                    int changed = (Integer) t2;
                    // Example: changed 2 makes (2 & 3) != 2 false with first argument 0; changed 3
                    // gives true and 1. Every UI case below repeats this test and skips the group
                    // when it returns false.
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Title string in the default text style; activeConfig is queried again on
                        // each recomposition, not cached here.
                        TextKt.Text(ProviderNames.activeConfig().title(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 1:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Folder icon labelled with iconLabel and tinted with the subtle color.
                        IconKt.Icon(FolderIcons.folder(), ProviderNames.activeConfig().iconLabel(), null, ModalBottomSheetKt.subtle, scopeState, 0, 4);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 2:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Subtitle string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().subtitle(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 3:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Summary string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().summary(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 4:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Fixed literal instead of a config string, drawn with primary typography
                        // and with 6 passed where the other cases pass 0.
                        TextKt.Text("\ud83d\udd12", null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeStyles) scopeState.consume(MaterialTheme.localTypography)).primary, scopeState, 6, 0, 131070);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 5:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Caption string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().caption(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 6:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Storage icon labelled with tagline and tinted with the strong color
                        // rather than the subtle one.
                        IconKt.Icon(PathUtils.storageIcon(), ProviderNames.activeConfig().tagline(), null, ModalBottomSheetKt.strong, scopeState, 0, 4);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 7:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Placeholder string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().placeholder(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 8:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Hint string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().hint(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 9:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Same hint text as case 8, so bytes 8 and 9 render identically.
                        TextKt.Text(ProviderNames.activeConfig().hint(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 10:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Label string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().label(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 11:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Trailing text styled with onSurface typography instead of the default.
                        TextKt.Text(ProviderNames.activeConfig().trailing(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeStyles) scopeState.consume(MaterialTheme.localTypography)).onSurface, scopeState, 0, 0, 131070);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 12:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Headline string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().headline(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 13:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Footer string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().footer(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 14:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Badge string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().badge(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 15:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Tooltip string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().tooltip(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 16:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Same folder icon and tint as case 1, but labelled with emptyText.
                        IconKt.Icon(FolderIcons.folder(), ProviderNames.activeConfig().emptyText(), null, ModalBottomSheetKt.subtle, scopeState, 0, 4);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 17:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Helper text string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().helperText(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 18:
                {
                    ScopeState scopeState2 = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState2.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // IconsKt.cachedIcon is static, so the first call from any instance builds
                        // the vector and later calls reuse it.
                        ImageVector dots = IconsKt.cachedIcon;
                        // Builds the three-dot icon once and caches it
                        if (dots == null) {
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = Defaults2.fillType;
                            Length mSolidColor = new Length(Color.black);
                            // Three closed subpaths follow, each a moveTo, one curveTo and three
                            // quadTo calls.
                            PathBuilder pathBuilder2 = new PathBuilder((byte) 2);
                            pathBuilder2.moveTo(12.0f, 8.0f);
                            pathBuilder2.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder2.quadTo(-0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder2.quadTo(-2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder2.quadTo(0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder2.close();
                            pathBuilder2.moveTo(12.0f, 10.0f);
                            pathBuilder2.curveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder2.quadTo(0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder2.quadTo(2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder2.quadTo(-0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder2.close();
                            pathBuilder2.moveTo(12.0f, 16.0f);
                            pathBuilder2.curveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder2.quadTo(0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder2.quadTo(2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder2.quadTo(-0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder2.close();
                            // All three subpaths go in through one addPath call, so they share the
                            // solid black fill.
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder2.nodes, mSolidColor, 14336);
                            dots = imageVectorBuilder.build();
                            IconsKt.cachedIcon = dots;
                        }
                        // Drawn with actionLabel as its label and the subtle tint.
                        IconKt.Icon(dots, ProviderNames.activeConfig().actionLabel(), null, ModalBottomSheetKt.subtle, scopeState2, 0, 4);
                    } else {
                        scopeState2.skipCurrentGroup();
                    }
                    return unit;
                }
            case 19:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Status text string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().statusText(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 20:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Error text colored with SMedium rather than the default color.
                        TextKt.Text(ProviderNames.activeConfig().errorText(), null, ModalBottomSheetKt.SMedium, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262138);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 21:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Same statusText as case 19.
                        TextKt.Text(ProviderNames.activeConfig().statusText(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 22:
                {
                    ScopeState scopeState = (ScopeState) t1;
                    int changed = (Integer) t2;
                    if (scopeState.needsRecompose(changed & 1, (changed & 3) != 2)) {
                        // Detail text string in the default text style.
                        TextKt.Text(ProviderNames.activeConfig().detailText(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, scopeState, 0, 0, 262142);
                    } else {
                        scopeState.skipCurrentGroup();
                    }
                    return unit;
                }
            case 23:
                {
                    // Adds an element to a context, keeping the interceptor outermost
                    CoroutineContext accumulated = (CoroutineContext) t1;
                    CoroutineContext.Element element = (CoroutineContext.Element) t2;
                    CoroutineContext combined = element;
                    accumulated.getClass();
                    combined.getClass();
                    // Any element with the same key is removed first, so the new one replaces it.
                    // Example with interceptor I, other element N and new element E: remaining is
                    // (N, I), left is N, giving ((N, E), I).
                    CoroutineContext remaining = accumulated.minusKey(element.getKey());
                    EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                    // If removing the key left nothing, the element alone is returned.
                    if (remaining != empty) {
                        ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                        ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(key);
                        if (interceptor == null) {
                            combined = new CombinedContext(remaining, element);
                        } else {
                            CoroutineContext left = remaining.minusKey(key);
                            // With only the interceptor left, the element goes inside it as (E,
                            // I).
                            if (left == empty) {
                                combined = new CombinedContext(element, interceptor);
                            } else {
                                combined = new CombinedContext(new CombinedContext(left, element), interceptor);
                            }
                        }
                    }
                    return combined;
                }
            case 24:
                // Plain CoroutineContext.plus; cases 24 and 25 are identical.
                return ((CoroutineContext) t1).plus((CoroutineContext.Element) t2);
            case 25:
                return ((CoroutineContext) t1).plus((CoroutineContext.Element) t2);
            case 26:
                {
                    boolean booleanValue = (Boolean) t1;
                    CoroutineContext.Element element = (CoroutineContext.Element) t2;
                    // Returns the Boolean accumulator as given, whatever the element.
                    return booleanValue;
                }
            case 27:
                // Null-safe equality: two nulls are equal, otherwise t1.equals(t2) decides.
                return Intrinsics.areEqual(t1, t2);
            case 28:
                {
                    int intValue = (Integer) t1;
                    Channel channel = (Channel) t2;
                    channel.getClass();
                    // Index first, then Channel; a null channel throws at getClass before buildKey
                    // runs.
                    return M3uParser.buildKey(channel, intValue);
                }
            default:
                {
                    int intValue = (Integer) t1;
                    Channel channel = (Channel) t2;
                    channel.getClass();
                    return M3uParser.buildKey(channel, intValue);
                }
        }
    }

    /** The composable ScreenContentRestart restarts; no file of the app has it, so what it draws is unknown: it refuses. */
    public static void render(ScreenModel model, ScreenState state, ScreenCallbacks callbacks, ScreenStyle style, ScreenConfig config, ScopeState composer, int changed) {
        throw new IllegalStateException("ScreenContent.render is not in this build");
    }
}
