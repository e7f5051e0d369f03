// Stand-in for Compose helpers under a renamed holder: Composer.materialize, LayoutIdKt.getLayoutId, ComposableLambdaKt.composableLambda, mutableStateOf. Its k is the app's RSS screen, which hands on to RssScreen.
package unnamed;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Composer.materialize(modifier): the stand-in's modifiers need no composition, so it is the modifier itself. */
    public static UiModifier materialize(ScopeState composer, UiModifier modifier) {
        return modifier;
    }

    public static UiModifier G(ScopeState composer, UiModifier modifier) {
        return materialize(composer, modifier);
    }

    /** materialize for a value typed Modifier (FileRow and ComposeLambda); every modifier is a UiModifier. */
    public static UiModifier materialize(ScopeState composer, Modifier modifier) {
        return materialize(composer, (UiModifier) modifier);
    }

    public static UiModifier applyRememberedModifier(ScopeState composer, Modifier modifier) {
        return materialize(composer, (UiModifier) modifier);
    }

    /** The layoutId a child was given (Modifiers.layoutId), or null. */
    public static Object layoutId(LookaheadMeasurable measurable) {
        Object data = measurable.getParentData();
        return data instanceof ChildData ? ((ChildData) data).layoutId : null;
    }

    /** composableLambda(composer, key, tracked = true, block): remembered per call site, its block updated. */
    public static ComposableBlock composableLambda(int key, Object block, ScopeState composer) {
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        ComposableBlock lambda;
        if (remembered == EmptyMarker.VALUE) {
            lambda = new ComposableBlock(key, true, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ComposableBlock) remembered;
            lambda.update(block);
        }
        composer.end(false);
        return lambda;
    }

    /** mutableStateOf(value) with the structural-equality policy. */
    public static StateHolder stateOf(Object value) {
        return new StateHolder(value);
    }

    /** CoroutineContext.plus (kotlin-stdlib): context with the other's elements added, the other's winning on equal keys. */
    public static kotlin.coroutines.CoroutineContext prependContextElement(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.CoroutineContext other) {
        return context.plus(other);
    }

    /** kotlinx's runBlocking(context, block). */
    public static Object runBlockingWithContext(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        return Coroutines.runBlocking(context, block);
    }

    /** The app's RSS tab under the name LambdaDispatcher kind 17 restarts it by: RssScreen.screen. */
    public static void k(RssRepository rss, ScopeState composer, int changed) {
        RssScreen.screen(rss, composer, changed);
    }

    /** The label of LambdaContent's default-kind button, which opens the held address in another app. */
    public static final ComposableBlock u = new ComposableBlock(-1040137071, false, (kotlin.jvm.functions.Function3) (s, c, ch) -> {
        TextKt.Text(ProviderNames.a().openInSystemBrowser(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c, 0, 0, 0x20004);
        return kotlin.Unit.INSTANCE;
    });
}
