package unnamed;

import java.util.List;

/**
 * The browser's tab strip (SwitchLambda kind 1 restarts it): one entry per open tab (PageState), its
 * shortened title or, while untitled, its address; the selected tab in the accent color. A tap on an
 * entry selects its tab, the cross beside it closes the tab. Scrolls sideways when the tabs overflow.
 */
public final class BrowserTabs {
    private BrowserTabs() {
    }

    public static void tabStrip(List tabs, int selectedId, BrowserController controller, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1530742511);
        ScrollState scroll = ScrollState.remember(composer);
        UiModifier strip = Modifiers.horizontalScroll(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), scroll, true);
        Layouts.Row(strip, Arrangement.START, Alignments.CENTER_VERTICALLY, (scope, c, ch) -> {
            ScopeState row = (ScopeState) c;
            for (Object item : tabs) {
                PageState tab = (PageState) item;
                row.startMovableGroup(-1530742512, tab.id);
                String title = tab.title == null || tab.title.isEmpty() ? tab.url : BrowserController.shortenTitle(tab.title);
                UiModifier select = Modifiers.clickable(EmptyModifier.INSTANCE, true, () -> {
                    controller.selectTab(tab.id);
                    return kotlin.Unit.INSTANCE;
                });
                UiModifier close = Modifiers.clickable(EmptyModifier.INSTANCE, true, () -> {
                    controller.closeTab(tab.id);
                    return kotlin.Unit.INSTANCE;
                });
                TextKt.Text(title, Modifiers.padding(select, 10f, 6f), tab.id == selectedId ? AppColors.ACCENT : AppColors.MUTED, null, 0L, 0L, 0L,
                        2, true, 1, 0, null, row, 0, 0, 0x3AFF8);
                TextKt.Text("\u2715", Modifiers.padding(close, 4f, 6f), AppColors.MUTED, null, 0L, 0L, 0L, 0, true, 0, 0, null, row, 0, 0, 0x3FFF8);
                row.end(false);
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }
}
