/*
 * Draws the main screen when Compose invokes it with a composer; only kind 0 has a body. screen
 * collects the repository's selectedFile and messenger flows, then builds a column with a
 * scrollable tab row, a divider, the update card, the latest message and the selected section.
 * Tapping a tab writes its id into selectedFile, and the collected state then recomposes the
 * screen with the new selection. section dispatches the id to that tab's composable. An id with no
 * case draws one text line holding its label.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import space.garsatro.android.MainActivity;

/**
 * The main screen, the root composable that MainActivity sets: a row of tabs, one per section, over
 * the selected section. The selected tab is the torrent repository's selectedFile (null = the
 * first); MainActivity writes the open_tab extra there, and the notifications send "DOWNLOADS".
 */
public final class MainContent implements Function2 {
    /** The tab ids, as open_tab names them. */
    public static final String[] TABS = {"DOWNLOADS", "HTTP", "IPTV", "BROWSER", "RSS", "AGENT", "ROOM", "COMMANDER", "SETTINGS"};

    public final MainActivity activity;
    /**
     * Picks the body that invoke runs; any value but 0 throws.
     */
    public final byte kind;

    public MainContent(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                screen((ScopeState) composer);
                break;
            default:
                throw new IllegalStateException("MainContent kind " + this.kind);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The label of a tab in the active strings table. */
    public static String label(UiStrings strings, String tab) {
        // The String switch compares with equals, so "RSS" and any unknown id reach the default.
        switch (tab) {
            case "DOWNLOADS":
                return strings.torrents();
            case "HTTP":
                return strings.downloads();
            case "IPTV":
                return strings.liveTvTab();
            case "BROWSER":
                return strings.browserTab();
            case "AGENT":
                return strings.agent();
            case "ROOM":
                return strings.room();
            case "COMMANDER":
                return strings.commander();
            case "SETTINGS":
                return strings.settings();
            default:
                // Neither table has a label for the feeds tab.
                return "RSS";
        }
    }

    private static void text(String value, UiModifier modifier, long color, ScopeState composer) {
        TextKt.Text(value, modifier, color, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
    }

    private void screen(ScopeState composer) {
        TorrentRepository repository = this.activity.getRepository();
        // Collecting as state makes a change of selectedFile recompose this screen; null, before
        // any choice, selects "DOWNLOADS".
        Object value = FlowStates.collectAsState(repository.selectedFile, composer).getValue();
        String selected = value == null ? TABS[0] : (String) value;
        UiStrings strings = ProviderNames.activeConfig();
        Layouts.Column(Modifiers.fillMaxSize(EmptyModifier.INSTANCE, 1f), Arrangement.TOP, Alignments.START, (Function3) (column, c1, ch1) -> {
            ScopeState composer1 = (ScopeState) c1;
            // Horizontal scrolling lets the nine tabs exceed the screen width, and the remembered
            // ScrollState keeps the offset across recompositions.
            Layouts.Row(Modifiers.horizontalScroll(EmptyModifier.INSTANCE, ScrollState.remember(composer1), true), Arrangement.START, Alignments.TOP, (Function3) (row, c2, ch2) -> {
                ScopeState composer2 = (ScopeState) c2;
                for (String tab : TABS) {
                    // Keying each tab's group by its id's hash gives each tab its own group in the
                    // composition.
                    composer2.startReplaceGroup(tab.hashCode());
                    boolean current = tab.equals(selected);
                    UiModifier modifier = Modifiers.clickable(EmptyModifier.INSTANCE, true, () -> {
                        // Only the state is written here; the highlight and section follow on the
                        // next recomposition.
                        repository.selectedFile.updateState(null, tab);
                        return kotlin.Unit.INSTANCE;
                    });
                    // Padding wraps the background, so the highlight covers the 12 by 10 padding
                    // around the label.
                    modifier = Modifiers.padding(Modifiers.background(modifier, current ? Material.PRIMARY : ColorOps.TRANSPARENT, RoundedShape.RECTANGLE), 12f, 10f);
                    // ON_PRIMARY keeps the current label readable on the PRIMARY background; other
                    // tabs use the default text color.
                    text(label(strings, tab), modifier, current ? Material.ON_PRIMARY : ColorOps.UNSPECIFIED, composer2);
                    composer2.end(false);
                }
                return kotlin.Unit.INSTANCE;
            }, composer1, 0);
            Material.HorizontalDivider(null, 1f, Material.OUTLINE_VARIANT, composer1, 0);
            ScopeKt.updateCard((space.garsatro.android.GarsaTroApp) this.activity.getApplication(), composer1);
            // The latest of the repository's one-shot messages (the browser, downloads and torrents post there).
            String message = (String) FlowStates.collectAsState(repository.messenger, "", composer1).getValue();
            // The collector starts from "", so no line is drawn until a message is posted.
            if (!message.isEmpty()) {
                text(message, Modifiers.padding(EmptyModifier.INSTANCE, 16f, 6f), Material.PRIMARY, composer1);
            }
            // Keying the section's group by the selected id makes a tab switch replace the old
            // section's slots instead of reusing them for a different screen.
            composer1.startReplaceGroup(selected.hashCode());
            section(selected, strings, composer1);
            composer1.end(false);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    }

    /** The selected section's screen; a section without one shows its empty state. */
    private void section(String tab, UiStrings strings, ScopeState composer) {
        space.garsatro.android.GarsaTroApp app = (space.garsatro.android.GarsaTroApp) this.activity.getApplication();
        java.util.ArrayList<String> lines = new java.util.ArrayList<>();
        String empty;
        switch (tab) {
            case "DOWNLOADS":
                TorrentsTab.screen(app.getRepository(), this.activity, strings, composer);
                return;
            case "HTTP":
                ComposeHelpers.c(app.getHttpDownloads(), app.getRepository(), composer, 0);
                return;
            case "IPTV":
                LiveTvScreen.content(app, composer);
                return;
            case "RSS":
                ComposeHelpers.k(app.downloadMonitor, composer, 0);
                return;
            case "AGENT":
                // A link tapped in a reply opens in a browser tab.
                zy.b(app.getAgent(), link -> {
                    // Switching selectedFile to "BROWSER" brings the new tab into view as soon as
                    // it opens.
                    app.browser.newTab(((WebLink) link).url, false);
                    app.getRepository().selectedFile.updateState(null, "BROWSER");
                    return kotlin.Unit.INSTANCE;
                }, composer, 0);
                return;
            case "BROWSER":
                StateFactory.g(app.browser, composer, 0);
                return;
            case "ROOM":
                ChatResult.e(app.room, composer, 0);
                return;
            case "COMMANDER":
                // The first commit's file manager, over the download folder; two panes on a wide screen.
                StorageScreenKt.StorageSelector(app.getRepository().downloadDir(), app.getRepository(),
                        activity.getResources().getConfiguration().screenWidthDp >= 600, composer, 0);
                return;
            case "SETTINGS":
                // Collecting the settings flow redraws the settings screen whenever a setting
                // changes.
                ScopeKt.a(app.getRepository(), (SettingsSnapshot) FlowStates.collectAsState(app.getRepository().settingsFlow, composer).getValue(), composer, 0);
                return;
            default:
                empty = label(strings, tab);
        }
        // Nothing adds to lines before this, so the default case draws exactly one line: its
        // label.
        if (lines.isEmpty()) {
            lines.add(empty);
        }
        for (int i = 0; i < lines.size(); i++) {
            // Each line gets a group keyed by its index.
            composer.startReplaceGroup(i);
            text(lines.get(i), Modifiers.padding(EmptyModifier.INSTANCE, 16f, 8f), ColorOps.UNSPECIFIED, composer);
            composer.end(false);
        }
    }
}
