// Stand-in for Compose helpers under a renamed holder: Composer.materialize, LayoutIdKt.getLayoutId, ComposableLambdaKt.composableLambda, mutableStateOf; the holder also has the app's update card (p), RSS screen (k, which hands on to RssScreen), HTTP downloads tab (c, over DownloadsScreen) and Live TV channel row (a); an instance is the StartActivityForResult contract a remembered launcher (StateEffect) registers; itemContent (ComposeLambda kind 2's, in no file of the app) refuses.
package unnamed;

public class ComposeHelpers {
    /** As an activity-result contract (StateEffect's launcher): StartActivityForResult, an Intent in, the ActivityResult out. */
    public ComposeHelpers() {
    }

    /** The contract's parseResult: the result code with its Intent. */
    public Object handleActivityResult(android.content.Intent data, int resultCode) {
        return new ActivityResultData(resultCode, data);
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

    /** The composable ComposeLambda kind 2 restarts; it is in no file of the app and refuses. */
    public static void itemContent(ItemModel model, ItemConfig config, Modifier modifier, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onSecondaryAction, ScopeState composer, int changed) {
        throw new UnsupportedOperationException("ComposeHelpers.itemContent is in no file of the app");
    }

    /** mutableStateOf(value) with the structural-equality policy. */
    public static StateHolder stateOf(Object value) {
        return new StateHolder(value);
    }

    /** CoroutineContext.plus (kotlin-stdlib): context with the other's elements added, the other's winning on equal keys. */
    public static kotlin.coroutines.CoroutineContext prependContextElement(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.CoroutineContext other) {
        return context.plus(other);
    }

    /** CoroutineContext.Element.get (kotlin-stdlib): the element when its key is key, else null. */
    public static kotlin.coroutines.CoroutineContext.Element getElementOrEmptyContext(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /** CoroutineContext.Element.minusKey (kotlin-stdlib): the empty context when the element's key is key, else the element. */
    public static kotlin.coroutines.CoroutineContext getElementIfKeyMatches(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    /** kotlinx's runBlocking(context, block). */
    public static Object runBlockingWithContext(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        return Coroutines.runBlocking(context, block);
    }

    /** The app's HTTP downloads tab (DownloadsScreen.HttpDownloads) under the name LambdaContent kind 2 restarts it by. */
    public static void c(DownloadManager manager, TorrentRepository repository, ScopeState composer, int changed) {
        composer.startRestartGroup(-1626393201);
        DownloadsScreen.HttpDownloads(manager, repository, ProviderNames.activeConfig(), composer);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaContent(manager, repository, changed);
        }
    }

    /** A Live TV channel row (content: ChannelItemContent) that onClick plays; LambdaContent kind 21 restarts it. */
    public static void a(kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function0 onClick, ScopeState composer, int changed) {
        composer.startRestartGroup(1317305540);
        Layouts.Column(Modifiers.clickable(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), true, onClick), Arrangement.TOP, Alignments.START, content, composer, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaContent(content, onClick, (byte) 21);
        }
    }

    /** The app's RSS tab under the name LambdaDispatcher kind 17 restarts it by: RssScreen.screen. */
    public static void k(RssRepository rss, ScopeState composer, int changed) {
        RssScreen.screen(rss, composer, changed);
    }

    /**
     * The app's update card (the app's own composable under this holder; SourceSelectionScreen kind 0 is its restart
     * lambda): "Update available — v<version>", the release's size and file, where its download is (the install state), and
     * a button for each of the four actions: Update now, Later, Skip this version and, where given, the torrent. The two
     * handlers are handed on to the restart.
     */
    public static void p(AvailabilityInfo info, InstallState state, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction,
            kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, kotlin.jvm.functions.Function1 firstHandler,
            kotlin.jvm.functions.Function1 secondHandler, ScopeState composer, int changed) {
        composer.startRestartGroup(-1040137072);
        UiStrings strings = ProviderNames.activeConfig();
        String[] labels = {strings.updateNow(), strings.later(), strings.skipThisVersion(), strings.torrents()};
        kotlin.jvm.functions.Function0[] actions = {firstAction, secondAction, thirdAction, fourthAction};
        Material.Surface(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), RoundedShape.roundedCorner(12f), ColorOps.fromArgb(0xFFF3EDF7), ColorOps.UNSPECIFIED,
                0f, ColorOps.UNSPECIFIED, (c, ch) -> {
                    Layouts.Column(Modifiers.padding(EmptyModifier.INSTANCE, 16f), Arrangement.spacedBy(4f, null), Alignments.START, (kotlin.jvm.functions.Function3) (column, c1, ch1) -> {
                        ScopeState composer1 = (ScopeState) c1;
                        TextKt.Text(strings.updateAvailable() + " \u2014 v" + info.versionName, null, ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer1, 0, 0, 0x20000);
                        TextKt.Text(String.format("%.1f MB \u00b7 %s", info.size / 1024.0 / 1024.0, info.fileName), null, SharedColors.SECONDARY_TEXT, null, 0L, 0L, 0L, 0, false, 0, 0, null,
                                composer1, 0, 0, 0x20000);
                        String progress = state instanceof DownloadProgress ? String.format(strings.downloadingUpdate() + " %d%%", ((DownloadProgress) state).getTotal() > 0
                                ? (int) (((DownloadProgress) state).getWritten() * 100 / ((DownloadProgress) state).getTotal()) : 0)
                                : state == DownloadFinished.INSTANCE ? strings.verifying() : state == Installing.INSTANCE ? strings.updateDownloadedRestarting()
                                : state instanceof InstallState.UpdateFailed ? String.format(((InstallState.UpdateFailed) state).getRetryable() ? strings.downloadFailed() : strings.updateFailed(),
                                ((InstallState.UpdateFailed) state).getMessage()) : "";
                        TextKt.Text(progress, null, ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer1, 0, 0, 0x20000);
                        Layouts.Row(Modifiers.horizontalScroll(EmptyModifier.INSTANCE, ScrollState.remember(composer1), true), Arrangement.START, Alignments.CENTER_VERTICALLY,
                                (kotlin.jvm.functions.Function3) (row, c2, ch2) -> {
                                    for (int i = 0; i < labels.length; i++) {
                                        String label = labels[i];
                                        ((ScopeState) c2).startReplaceGroup(i);
                                        if (actions[i] != null) Material.TextButton(actions[i], null, true, (kotlin.jvm.functions.Function3) (r, c3, ch3) -> {
                                            TextKt.Text(label, null, ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c3, 0, 0, 0x20000);
                                            return kotlin.Unit.INSTANCE;
                                        }, (ScopeState) c2, 0);
                                        ((ScopeState) c2).end(false);
                                    }
                                    return kotlin.Unit.INSTANCE;
                                }, composer1, 0);
                        return kotlin.Unit.INSTANCE;
                    }, (ScopeState) c, 0);
                    return kotlin.Unit.INSTANCE;
                }, composer, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SourceSelectionScreen(info, state, firstAction, secondAction, thirdAction, fourthAction, firstHandler, secondHandler, changed);
        }
    }

    /** The label of LambdaContent's default-kind button, which opens the held address in another app. */
    public static final ComposableBlock u = new ComposableBlock(-1040137071, false, (kotlin.jvm.functions.Function3) (s, c, ch) -> {
        TextKt.Text(ProviderNames.activeConfig().openInSystemBrowser(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c, 0, 0, 0x20004);
        return kotlin.Unit.INSTANCE;
    });

    /** The composable SideEffectAction restarts (a long); no file of the app has it, so what it draws is unknown: it refuses. */
    public static void render(long value, ScopeState composer, int changed) {
        throw new IllegalStateException("ComposeHelpers.render is not in this build");
    }
}
