package unnamed;

import android.content.Context;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The pane's file list (LazyListScope content): one row per entry, keyed by its location. The box
 * at the start selects; a tap on the row toggles the selection while anything is selected, and
 * otherwise opens a folder (app storage: the app path grows; SAF: a stack entry is pushed) or the
 * file (StorageScreenKt.openExternalItem). Every tap activates the pane first.
 */
public final class ListContent implements Function1 {
    private static final long SELECTED_BACKGROUND = ColorOps.fromArgb(0xFFE8DEF8);

    public final List entries;
    public final Set selected;
    public final Function0 onPaneActivate;
    public final StateHolder selection;
    public final StateHolder rootState;
    public final StateHolder safStack;
    public final StateHolder appPath;
    public final StateHolder listing;
    public final CommanderRepository repository;
    public final TorrentRepository torrentRepository;
    public final Context context;
    public final StateHolder folderSizes;

    public ListContent(List entries, Set selected, Function0 onPaneActivate, StateHolder selection, StateHolder rootState, StateHolder safStack,
            StateHolder appPath, StateHolder listing, CommanderRepository repository, TorrentRepository torrentRepository, Context context,
            StateHolder folderSizes) {
        this.entries = entries;
        this.selected = selected;
        this.onPaneActivate = onPaneActivate;
        this.selection = selection;
        this.rootState = rootState;
        this.safStack = safStack;
        this.appPath = appPath;
        this.listing = listing;
        this.repository = repository;
        this.torrentRepository = torrentRepository;
        this.context = context;
        this.folderSizes = folderSizes;
    }

    private Object toggle(FileEntry entry) {
        onPaneActivate.invoke();
        Set next = new LinkedHashSet(selected);
        if (!next.remove(entry.path)) {
            next.add(entry.path);
        }
        selection.setValue(next.isEmpty() ? Collections.emptySet() : next);
        return kotlin.Unit.INSTANCE;
    }

    private Object open(FileEntry entry) {
        if (!selected.isEmpty()) {
            return toggle(entry);
        }
        onPaneActivate.invoke();
        if (!entry.directory) {
            StorageScreenKt.openExternalItem(entry, repository, torrentRepository, context);
        } else if (entry.mode == StorageMode.APP) {
            String current = ((ListingState) listing.getValue()).path;
            appPath.setValue(StringUtils2.isBlank(current) ? entry.name : StringUtils2.trimEnd(current, '/') + "/" + entry.name);
        } else if (entry.mode == StorageMode.SAF) {
            safStack.setValue(ListOps.plus((List) safStack.getValue(), new GroupEntry(entry.path, entry.name)));
        }
        return kotlin.Unit.INSTANCE;
    }

    private void row(FileEntry entry, ScopeState composer) {
        boolean isSelected = selected.contains(entry.path);
        TextStyles styles = (TextStyles) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
        String info = StorageScreenKt.formatFileSize(entry, (Map) folderSizes.getValue()) + "  \u00b7  "
                + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(entry.modified));
        UiModifier chain = Modifiers.clickable(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), true, () -> open(entry));
        chain = Modifiers.padding(Modifiers.background(chain, isSelected ? SELECTED_BACKGROUND : ColorOps.TRANSPARENT, RoundedShape.roundedCorner(8f)), 6f, 6f);
        Layouts.Row(chain, Arrangement.spacedBy(8f, null), Alignments.CENTER_VERTICALLY, (Function3) (row, c, ch) -> {
            ScopeState inner = (ScopeState) c;
            StorageUi.text(isSelected ? "\u2611" : "\u2610", Modifiers.clickable(EmptyModifier.INSTANCE, true, () -> toggle(entry)), Palette.SECONDARY_TEXT,
                    styles.medium, inner);
            StorageUi.text(entry.directory ? "\ud83d\udcc1" : "\ud83d\udcc4", null, ColorOps.UNSPECIFIED, styles.medium, inner);
            Layouts.Column(new WeightModifier(1f, true), Arrangement.TOP, Alignments.START, (Function3) (column, c2, ch2) -> {
                StorageUi.text(entry.name, null, ColorOps.UNSPECIFIED, styles.medium, (ScopeState) c2);
                StorageUi.text(info, null, Palette.SECONDARY_TEXT, styles.small, (ScopeState) c2);
                return kotlin.Unit.INSTANCE;
            }, inner, 0);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    }

    @Override
    public Object invoke(Object scope) {
        ((Widgets.ItemScope) scope).items(entries.size(), index -> ((FileEntry) entries.get((Integer) index)).path, (index, c, ch) -> {
            row((FileEntry) entries.get((Integer) index), (ScopeState) c);
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
