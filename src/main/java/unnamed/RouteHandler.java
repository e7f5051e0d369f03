/*
 * invoke composes one item. It looks up the entry at the index, highlights it when its path is in
 * the selection, and wires tap to open and long press to toggle. Selection is kept as a set of
 * paths. toggle writes a fresh set to the selection holder. open either falls back to toggle or
 * navigates by writing the pane's app path or SAF stack holder.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * One entry of a file-manager pane's list (LazyItemScope.(index) content): the FileRow on a row
 * that a tap and a long press act on. A long press selects or unselects the entry. A tap toggles it
 * while anything is selected; otherwise it opens a folder (app storage: the app path grows; SAF: a
 * stack entry is pushed) or the file (StorageScreenKt.openExternalItem). Both activate the pane
 * first.
 */
public final class RouteHandler implements Function4 {
    /**
     * Highlight behind selected rows; unselected rows get a transparent background with the same
     * rounded shape.
     */
    private static final long SELECTED_BACKGROUND = ColorOps.fromArgb(0xFFE8DEF8);

    public final List entries;
    public final Set selected;
    public final Function0 onPaneActivate;
    public final Lazy selection;
    public final Lazy rootState;
    public final Lazy safStack;
    public final Lazy appPath;
    public final Lazy listing;
    public final CommanderRepository repository;
    public final TorrentRepository torrentRepository;
    public final Context context;
    public final Lazy folderSizes;

    public RouteHandler(List entries, Set selected, Function0 onPaneActivate, Lazy selection, Lazy rootState, Lazy safStack, Lazy appPath,
            Lazy listing, CommanderRepository repository, TorrentRepository torrentRepository, Context context, Lazy folderSizes) {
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

    /**
     * Copies the current selection so the held set is never changed in place, then flips the
     * entry's path: it is removed if present, added otherwise. Example: toggling b in {a, b} gives
     * {a}; toggling a next gives an empty set, stored as Collections.emptySet().
     */
    private Object toggle(FileEntry entry) {
        onPaneActivate.invoke();
        Set next = new LinkedHashSet(selected);
        if (!next.remove(entry.path)) {
            next.add(entry.path);
        }
        ((StateHolder) selection).setValue(next.isEmpty() ? Collections.emptySet() : next);
        return kotlin.Unit.INSTANCE;
    }

    private Object open(FileEntry entry) {
        // While any entry is selected a tap acts as a toggle, so the selection can be extended
        // without long presses.
        if (!selected.isEmpty()) {
            return toggle(entry);
        }
        onPaneActivate.invoke();
        if (!entry.directory) {
            StorageScreenKt.openExternalItem(entry, repository, torrentRepository, context);
        } else if (entry.mode == StorageMode.APP) {
            // The child path joins the listed path and the entry name with '/', trimming one
            // trailing slash first: blank plus Movies gives "Movies", and "Movies/" plus 2024
            // gives "Movies/2024". SAF folders instead append a (path, name) entry to the stack.
            String current = ((ListingState) listing.getValue()).path;
            ((StateHolder) appPath).setValue(StringUtils2.isBlank(current) ? entry.name : StringUtils2.trimEnd(current, '/') + "/" + entry.name);
        } else if (entry.mode == StorageMode.SAF) {
            ((StateHolder) safStack).setValue(ListOps.plus((List) safStack.getValue(), new GroupEntry(entry.path, entry.name)));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composerArg, Object changed) {
        ScopeState composer = (ScopeState) composerArg;
        // The index comes from the lazy list and must be within entries. Selection is checked by
        // path, so entries sharing a path highlight together.
        FileEntry entry = (FileEntry) entries.get((Integer) index);
        boolean isSelected = selected.contains(entry.path);
        UiModifier chain = Modifiers.combinedClickable(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), () -> open(entry), () -> toggle(entry));
        chain = Modifiers.background(chain, isSelected ? SELECTED_BACKGROUND : ColorOps.TRANSPARENT, RoundedShape.roundedCorner(8f));
        FileRow row = new FileRow(selected, isSelected, (StateHolder) selection, entry, onPaneActivate, repository, torrentRepository, context,
                (StateHolder) folderSizes);
        // The FileRow draws inside a Box that carries the click and background chain, so the full
        // row width responds to taps and long presses.
        Layouts.Box(chain, null, false, (kotlin.jvm.functions.Function3) (box, c, ch) -> row.invoke(itemScope, c, 0), composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
