/*
 * Draws the in-app browser from a BrowserController. screen collects the controller's tab list,
 * selected tab id and fullscreen view as state. It lays out the control rows and the title lines,
 * then fills the rest with the page's WebView container or a sheet. tabStrip, pagePanel and
 * history are composed from inside screen; row, line, button and toggle are the shared layout
 * helpers. When there is no fullscreen view, the remembered sheet value (0, 1 or 2) alone decides
 * what fills the area below the controls. The two restart groups, screen and pagePanel, hand their
 * scope a lambda object that calls them again with the same arguments.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The browser's composables: the tab strip (SwitchLambda kind 1 restarts it), the browser tab's
 * screen (StateFactory.g, restarted by LambdaDispatcher kind 7) and the page panel with the videos
 * and links of the page (StateFactory.f, restarted by LambdaContent kind 6).
 */
public final class BrowserTabs {
    private BrowserTabs() {
    }

    /**
     * One entry per open tab (PageState), its shortened title or, while untitled, its address (a
     * blank tab shows "New tab"); the selected tab in the accent color. A tap on an entry selects
     * its tab, the cross beside it closes the tab. Scrolls sideways when the tabs overflow.
     */
    public static void tabStrip(List tabs, int selectedId, BrowserController controller, ScopeState composer, int changed) {
        // A replace group, not a restart group: the strip is recomposed as part of its caller and
        // sets no restart block of its own.
        composer.startReplaceGroup(-1530742511);
        // The scroll position is remembered across recompositions, so an overflowing strip keeps
        // its offset when tabs change.
        ScrollState scroll = ScrollState.remember(composer);
        UiModifier strip = Modifiers.horizontalScroll(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), scroll, true);
        Layouts.Row(strip, Arrangement.START, Alignments.CENTER_VERTICALLY, (scope, c, ch) -> {
            ScopeState row = (ScopeState) c;
            for (Object item : tabs) {
                PageState tab = (PageState) item;
                // A movable group keyed by the tab's id keeps each entry's slot with its tab when
                // a tab before it is closed, instead of matching entries by position.
                row.startMovableGroup(-1530742512, tab.id);
                String title = tab.title == null || tab.title.isEmpty() ? tab.url : BrowserController.shortenTitle(tab.title);
                // The title and the URL are both empty only for a blank tab, which gets the
                // localized new-tab label from the active strings.
                if (title.isEmpty()) {
                    title = ProviderNames.activeConfig().newTab();
                }
                // Each click lambda captures its own tab's id, so a tap acts on that tab even if
                // the list has changed since this pass.
                UiModifier select = Modifiers.clickable(EmptyModifier.INSTANCE, true, () -> {
                    controller.selectTab(tab.id);
                    return kotlin.Unit.INSTANCE;
                });
                UiModifier close = Modifiers.clickable(EmptyModifier.INSTANCE, true, () -> {
                    controller.closeTab(tab.id);
                    return kotlin.Unit.INSTANCE;
                });
                // The highlight compares ids, not positions; if selectedId matches no tab, no
                // entry is highlighted.
                TextKt.Text(title, Modifiers.padding(select, 10f, 6f), tab.id == selectedId ? AppColors.ACCENT : AppColors.MUTED, null, 0L, 0L, 0L,
                        2, true, 1, 0, null, row, 0, 0, 0x3AFF8);
                TextKt.Text("\u2715", Modifiers.padding(close, 4f, 6f), AppColors.MUTED, null, 0L, 0L, 0L, 0, true, 0, 0, null, row, 0, 0, 0x3FFF8);
                // Ends the movable group opened for this tab; each start must be matched before
                // the next iteration begins.
                row.end(false);
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }

    /**
     * The browser tab: the tab strip with New tab; Back, Forward, Reload (Stop while loading), Open
     * in system browser and the buttons of the page panel and the history; the address field with
     * Open; the page's title, progress or error; then the selected tab's WebView (the controller's
     * container), or the panel or history in its place. A page's fullscreen video takes the whole
     * tab, and back leaves it first. While shown, the tab's pages run (the controller pauses them
     * otherwise), and the first visit opens a tab on the home page.
     */
    public static void screen(BrowserController controller, ScopeState composer, int changed) {
        // A restart group: at the end its scope gets a LambdaDispatcher, so only this screen
        // re-runs when a state it read changes.
        composer.startRestartGroup(-1530742513);
        // Each of the three controller observables is collected as state, so a new tab list,
        // selection or fullscreen view recomposes the screen.
        List tabs = (List) FlowStates.collectAsState(controller.tabsObservable, composer).getValue();
        int selected = ((Number) FlowStates.collectAsState(controller.selectedTabObservable, composer).getValue()).intValue();
        View custom = (View) FlowStates.collectAsState(controller.customViewObservable, composer).getValue();
        UiStrings strings = ProviderNames.activeConfig();
        // The first pass at this position sees EmptyMarker.VALUE, so it creates the two holders
        // and stores them. Later passes reuse them, which keeps the typed text and the open sheet
        // across recompositions.
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            // The typed address, and the sheet shown in place of the page: 0 none, 1 page panel, 2 history.
            remembered = new StateHolder[] {ComposeHelpers.stateOf(""), ComposeHelpers.stateOf(0)};
            composer.updateRememberedValue(remembered);
        }
        StateHolder address = ((StateHolder[]) remembered)[0];
        StateHolder sheet = ((StateHolder[]) remembered)[1];
        // dismiss sets the sheet back to 0, which brings the WebView back; the panel and history
        // get it as their close action.
        Thunk dismiss = new Thunk() {
            @Override
            public Object invoke() {
                sheet.setValue(0);
                return Unit.INSTANCE;
            }
        };
        // Linear search for the selected tab by id. page stays null when no tab matches, e.g.
        // before the first tab exists; if ids repeat, the last match wins.
        PageState page = null;
        for (Object tab : tabs) {
            if (((PageState) tab).id == selected) {
                page = (PageState) tab;
            }
        }
        // Keyed on the controller: the body runs on entering the composition and the returned
        // block runs on leaving. visible therefore tracks whether the browser is on screen, and
        // updateLifecycle can resume or pause pages after each change.
        Effects.DisposableEffect(controller, scope -> {
            controller.visible = true;
            if (controller.tabs.isEmpty()) {
                BrowserController.newTabDefault(controller, null, 3);
            }
            controller.updateLifecycle();
            return (DisposableEffectResult) () -> {
                controller.visible = false;
                controller.updateLifecycle();
            };
        }, composer, 0);
        // Back is intercepted only when a fullscreen view is up or the page has history; otherwise
        // the system back passes on. The same BrowserTask kind 3 also serves the Back button.
        Effects.BackHandler(custom != null || page != null && page.canGoBack, new BrowserTask(controller, (byte) 3), composer, 0);
        if (custom != null) {
            // The group is keyed by the view's identity hash, so a different fullscreen view gets
            // a fresh AndroidView slot instead of the old one's.
            composer.startReplaceGroup(System.identityHashCode(custom));
            TextFields.AndroidView(new SwitchFunction(custom, (byte) 7), Modifiers.fillMaxSize(EmptyModifier.INSTANCE, 1f), null, composer, 0);
            composer.end(false);
        } else {
            // The constant key keeps the normal layout's slots apart from the fullscreen branch's.
            composer.startReplaceGroup(2);
            // page is reassigned in the loop above, so this copy is what the lambdas capture.
            PageState shown = page;
            Layouts.Column(Modifiers.fillMaxSize(EmptyModifier.INSTANCE, 1f), Arrangement.TOP, Alignments.START, (Function3) (column, c1, ch1) -> {
                ScopeState composer1 = (ScopeState) c1;
                // This row does not scroll, so the strip's Box can take weight 1 and keep New tab
                // at the end; the strip scrolls on its own.
                row(composer1, false, composer2 -> {
                    Layouts.Box(Modifiers.weight(EmptyModifier.INSTANCE, 1f, true), Alignments.TOP_START, false, (Function3) (box, c3, ch3) -> {
                        tabStrip(tabs, selected, controller, (ScopeState) c3, 0);
                        return Unit.INSTANCE;
                    }, composer2, 0);
                    button(strings.newTab(), new BrowserTask(controller, (byte) 16), composer2);
                });
                row(composer1, true, composer2 -> {
                    button(strings.back(), new BrowserTask(controller, (byte) 3), composer2);
                    button(strings.forward(), new BrowserTask(controller, (byte) 12), composer2);
                    boolean loading = shown != null && shown.loading;
                    // One button slot swaps both label and task: Stop with kind 6 while the shown
                    // page loads, otherwise Reload with kind 4. With no page it shows Reload.
                    button(loading ? strings.stop() : strings.reload(), new BrowserTask(controller, (byte) (loading ? 6 : 4)), composer2);
                    button(strings.openInSystemBrowser(), new BrowserTask(controller, (byte) 5), composer2);
                    button(strings.videosOnThisPage(), () -> {
                        // Pressing again closes the panel, while pressing it with history open
                        // switches straight to the panel: sheet 1 becomes 0, sheets 0 and 2 become
                        // 1.
                        sheet.setValue((Integer) sheet.getValue() == 1 ? 0 : 1);
                        return Unit.INSTANCE;
                    }, composer2);
                    button(strings.history(), () -> {
                        // Same toggle for history: sheet 2 becomes 0, any other value becomes 2.
                        sheet.setValue((Integer) sheet.getValue() == 2 ? 0 : 2);
                        return Unit.INSTANCE;
                    }, composer2);
                });
                row(composer1, false, composer2 -> {
                    // The address field takes the weight, which is why this row is built with
                    // scrolls false.
                    ChatResult.field(address, strings.searchOrAddress(), Modifiers.weight(EmptyModifier.INSTANCE, 1f, true), composer2);
                    button(strings.open(), () -> {
                        // clear empties the field and closes any sheet. It goes to ResumableTask
                        // kind 4 with the typed text, in the place where the panel and history
                        // pass their dismiss.
                        Thunk clear = new Thunk() {
                            @Override
                            public Object invoke() {
                                address.setValue("");
                                sheet.setValue(0);
                                return Unit.INSTANCE;
                            }
                        };
                        return new ResumableTask(controller, (String) address.getValue(), clear, (byte) 4).invoke();
                    }, composer2);
                });
                // With no tab, or a tab with an empty URL, only the hint shows. Otherwise the
                // title (or the URL while untitled) shows, then an error line, which takes
                // precedence over the loading line.
                if (shown == null || shown.url.isEmpty()) {
                    line(strings.browserEmptyHint(), AppColors.MUTED, composer1);
                } else {
                    line(shown.title.isEmpty() ? shown.url : shown.title, ColorOps.UNSPECIFIED, composer1);
                    if (!shown.error.isEmpty()) {
                        line(strings.pageUnavailable() + ": " + shown.error, Palette.ERROR_TEXT, composer1);
                    } else if (shown.loading) {
                        // E.g. progress 40 shows the loading text followed by " 40%".
                        line(strings.loadingText() + " " + shown.progress + "%", AppColors.MUTED, composer1);
                    }
                }
                // open picks the lower area's content. Using it as the group key puts the WebView,
                // the panel and history in separate slots, so switching replaces them rather than
                // reusing one slot.
                int open = (Integer) sheet.getValue();
                UiModifier content = Modifiers.weight(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 1f, true);
                composer1.startReplaceGroup(open);
                if (open == 1) {
                    Layouts.Box(content, Alignments.TOP_START, false, (Function3) (box, c3, ch3) -> {
                        StateFactory.f(controller, dismiss, (ScopeState) c3, 0);
                        return Unit.INSTANCE;
                    }, composer1, 0);
                } else if (open == 2) {
                    history(controller, dismiss, content, composer1);
                } else {
                    // Any sheet value other than 1 or 2 shows the controller's container view.
                    TextFields.AndroidView(context -> controller.getContainerView(), content, null, composer1, 0);
                }
                composer1.end(false);
                return Unit.INSTANCE;
            }, composer, 0);
            composer.end(false);
        }
        // When a scope comes back, the dispatcher becomes its block, so a restart calls screen
        // again with the same controller.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaDispatcher(controller, (byte) 7);
        }
    }

    /**
     * The page panel: "Videos on this page" (the videos the tab's requests and the page's probe
     * found, best first: quality, kind and address; Download hands it to the download manager,
     * Play opens the player; an in-page blob can't be grabbed) or "Links on this page" (the page's
     * links, a tag telling magnets, torrent files and videos; a tap opens one, a magnet goes to the
     * torrents). Actions that leave the page close the panel through onDismiss (a Thunk).
     */
    public static void pagePanel(BrowserController controller, Function0 onDismiss, ScopeState composer, int changed) {
        // A restart group whose block, set at the end, re-runs this panel with the same controller
        // and onDismiss.
        composer.startRestartGroup(-1530742514);
        // The sizes of both collected lists feed the toggle labels whichever list is shown, so
        // both counts stay current.
        List media = (List) FlowStates.collectAsState(controller.mediaObservable, composer).getValue();
        List links = (List) FlowStates.collectAsState(controller.historyObservable, composer).getValue();
        UiStrings strings = ProviderNames.activeConfig();
        Object remembered = composer.rememberedValue();
        // First composition stores false, so the panel opens on the video list and remembers the
        // choice afterwards.
        if (remembered == EmptyMarker.VALUE) {
            remembered = ComposeHelpers.stateOf(false);
            composer.updateRememberedValue(remembered);
        }
        StateHolder showLinks = (StateHolder) remembered;
        boolean linksShown = (Boolean) showLinks.getValue();
        // The whole panel scrolls as one column; every entry is composed on each pass.
        UiModifier panel = Modifiers.verticalScroll(Modifiers.fillMaxSize(EmptyModifier.INSTANCE, 1f), ScrollState.remember(composer), true);
        Layouts.Column(panel, Arrangement.spacedBy(4f, null), Alignments.START, (Function3) (column, c1, ch1) -> {
            ScopeState composer1 = (ScopeState) c1;
            row(composer1, true, composer2 -> {
                // E.g. three media entries give the videos label followed by " (3)".
                toggle(strings.videosOnThisPage() + " (" + media.size() + ")", !linksShown, () -> {
                    showLinks.setValue(false);
                    return Unit.INSTANCE;
                }, composer2);
                toggle(strings.linksOnThisPage() + " (" + links.size() + ")", linksShown, () -> {
                    showLinks.setValue(true);
                    return Unit.INSTANCE;
                }, composer2);
                button(strings.closeLabel(), onDismiss, composer2);
            });
            // rows points at one list, and the items are cast to LinkEntry or MediaCandidate by
            // the same flag, so the flag and the list must agree.
            List rows = linksShown ? links : media;
            for (int i = 0; i < rows.size(); i++) {
                // Groups are keyed by index, so slots follow positions, not items.
                composer1.startReplaceGroup(i);
                if (linksShown) {
                    LinkEntry link = (LinkEntry) rows.get(i);
                    // Kinds other than these three get no tag.
                    String tag = link.kind == LinkKind.TORRENT_MAGNET ? "[magnet] " : link.kind == LinkKind.TORRENT_FILE ? "[torrent file] "
                            : link.kind == LinkKind.VIDEO ? "[video] " : "";
                    // A tap runs ResumableTask kind 4 on the link's URL with onDismiss, the same
                    // kind the address bar's Open uses.
                    UiModifier open = Modifiers.clickable(EmptyModifier.INSTANCE, true, new ResumableTask(controller, link.url, onDismiss, (byte) 4));
                    TextKt.Text(tag + (link.title.isEmpty() ? link.url : link.title), Modifiers.padding(open, 16f, 4f), ColorOps.UNSPECIFIED, null, 0L, 0L,
                            0L, 2, true, 2, 0, null, composer1, 0, 0, 0x3AFF8);
                    line(link.url, AppColors.MUTED, composer1);
                } else {
                    MediaCandidate video = (MediaCandidate) rows.get(i);
                    String name = video.title.isEmpty() ? video.url : video.title;
                    // E.g. quality "720p" gives the name, " · 720p", then " · " and the type's
                    // text; an empty quality drops the middle part.
                    line(name + (video.quality.isEmpty() ? "" : " \u00b7 " + video.quality) + " \u00b7 " + video.type, ColorOps.UNSPECIFIED, composer1);
                    line(video.url, AppColors.MUTED, composer1);
                    // A blob entry shows a note instead of the Download and Play row.
                    if (video.type == StreamType.BLOB) {
                        line(strings.blobNotGrabbable(), AppColors.MUTED, composer1);
                    } else {
                        row(composer1, true, composer2 -> {
                            button(strings.download(), new ResumableTask(controller, video, onDismiss, (byte) 5), composer2);
                            // Play hands the parsed URL, the shown name and the controller's
                            // context to the torrent service's openUriFile; it does not call
                            // onDismiss.
                            button(strings.play(), () -> controller.torrentService.openUriFile(Uri.parse(video.url), name, null, controller.context), composer2);
                        });
                    }
                }
                composer1.end(false);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps both arguments, so a restart composes the same panel with
            // the same close action.
            scope.block = new LambdaContent(controller, onDismiss, (byte) 6);
        }
    }

    /** The history, newest first: Clear history, and a tap on a page opens it in the tab. */
    private static void history(BrowserController controller, Thunk dismiss, UiModifier modifier, ScopeState composer) {
        // Entries come from the browser listener's state flow, shown in the order the list holds
        // them.
        List entries = (List) FlowStates.collectAsState(controller.browserListener.state, composer).getValue();
        UiStrings strings = ProviderNames.activeConfig();
        Layouts.Column(Modifiers.verticalScroll(modifier, ScrollState.remember(composer), true), Arrangement.spacedBy(4f, null), Alignments.START,
                (Function3) (column, c1, ch1) -> {
                    ScopeState composer1 = (ScopeState) c1;
                    row(composer1, true, composer2 -> {
                        button(strings.clearHistory(), new BrowserTask(controller, (byte) 2), composer2);
                        button(strings.closeLabel(), dismiss, composer2);
                    });
                    // The empty message sits above the loop, which then adds nothing.
                    if (entries.isEmpty()) {
                        line(strings.getEmptySecondListMessage(), AppColors.MUTED, composer1);
                    }
                    for (int i = 0; i < entries.size(); i++) {
                        HistoryEntry entry = (HistoryEntry) entries.get(i);
                        // Each entry's group is keyed by its index, as in the page panel.
                        composer1.startReplaceGroup(i);
                        // A tap runs ResumableTask kind 4 with the entry's URL and dismiss, the
                        // same kind used for links in the page panel.
                        UiModifier open = Modifiers.clickable(EmptyModifier.INSTANCE, true, new ResumableTask(controller, entry.url, dismiss, (byte) 4));
                        TextKt.Text(entry.title, Modifiers.padding(open, 16f, 4f), ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 2, true, 1, 0, null, composer1,
                                0, 0, 0x3AFF8);
                        line(entry.url, AppColors.MUTED, composer1);
                        composer1.end(false);
                    }
                    return Unit.INSTANCE;
                }, composer, 0);
    }

    /**
     * Lets row take a content lambda that receives only the composer to compose into.
     */
    private interface RowContent {
        void compose(ScopeState composer);
    }

    /** A row of controls; one that scrolls sideways can't hold a weighted child. */
    private static void row(ScopeState composer, boolean scrolls, RowContent content) {
        UiModifier modifier = Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f);
        // The strip row and the address row pass false; the toolbar, the panel's rows and the
        // history's rows pass true.
        Layouts.Row(scrolls ? Modifiers.horizontalScroll(modifier, ScrollState.remember(composer), true) : modifier, Arrangement.START, Alignments.CENTER_VERTICALLY,
                (Function3) (row, c, ch) -> {
                    content.compose((ScopeState) c);
                    return Unit.INSTANCE;
                }, composer, 0);
    }

    /**
     * One padded text line in the given color; callers pass ColorOps.UNSPECIFIED for the default
     * text color.
     */
    private static void line(String value, long color, ScopeState composer) {
        TextKt.Text(value, Modifiers.padding(EmptyModifier.INSTANCE, 16f, 2f), color, null, 0L, 0L, 0L, 2, true, 2, 0, null, composer, 0, 0, 0x3AFF8);
    }

    /**
     * A text button whose label uses the default color.
     */
    private static void button(String label, Function0 onClick, ScopeState composer) {
        Material.TextButton(onClick, null, true, (Function3) (row, c, ch) -> {
            TextKt.Text(label, EmptyModifier.INSTANCE, ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c, 0, 0, 262136);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /**
     * A clickable label that stands in for a tab: accent when selected, muted otherwise, with
     * padding instead of a button around it.
     */
    private static void toggle(String label, boolean selected, Function0 onClick, ScopeState composer) {
        UiModifier modifier = Modifiers.padding(Modifiers.clickable(EmptyModifier.INSTANCE, true, onClick), 12f, 8f);
        TextKt.Text(label, modifier, selected ? AppColors.ACCENT : AppColors.MUTED, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
    }
}
