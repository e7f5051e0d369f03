/*
 * Draws the selection bar as one row: a count of the selected paths, a spacer that pushes the
 * buttons to the end, then four text buttons whose clicks only write screen states. The single
 * selected entry is looked up once per call and captured by the rename and details buttons, which
 * are enabled only when it was found.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The bar shown while entries are selected (selection holds their paths): the count, rename and
 * details for a single entry, delete (asks first), and a cross that clears the selection.
 */
public final class SelectionBarContent implements Function2 {
    /**
     * The selected paths as of this draw; the count and single() read this set, while the cross
     * writes a new empty set to selection.
     */
    public final Set selected;
    public final List entries;
    public final StateHolder selection;
    public final StateHolder renameTarget;
    public final StateHolder detailsTarget;
    public final StateHolder deleteConfirm;

    public SelectionBarContent(Set selected, List entries, StateHolder selection, StateHolder renameTarget, StateHolder detailsTarget,
            StateHolder deleteConfirm) {
        this.selected = selected;
        this.entries = entries;
        this.selection = selection;
        this.renameTarget = renameTarget;
        this.detailsTarget = detailsTarget;
        this.deleteConfirm = deleteConfirm;
    }

    /** The one selected entry of the listing, or null. */
    private FileEntry single() {
        // Zero or several selected paths give null, which disables rename and details; with 2
        // selected, the bar shows the count 2 but rename stays off.
        if (selected.size() != 1) {
            return null;
        }
        Object path = selected.iterator().next();
        // Linear search of the listing; a selected path that is not among these entries also gives
        // null.
        for (Object entry : entries) {
            if (((FileEntry) entry).path.equals(path)) {
                return (FileEntry) entry;
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        UiStrings strings = ProviderNames.get();
        FileEntry one = single();
        UiModifier bar = Modifiers.padding(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 10f, 4f);
        Layouts.Row(bar, Arrangement.START, Alignments.CENTER_VERTICALLY, (Function3) (row, c, ch) -> {
            ScopeState composer = (ScopeState) c;
            // selectedCount() is used as a format pattern, filled with the size of the selected
            // set.
            StorageUi.text(String.format(strings.selectedCount(), selected.size()), null, ColorOps.UNSPECIFIED, null, composer);
            // A weight of 1 takes all free width in the row, so the buttons sit after the count at
            // the row's end.
            Layouts.Spacer(new WeightModifier(1f, true), composer, 0);
            StorageUi.textButton(strings.rename(), one != null, () -> {
                renameTarget.setValue(one);
                return kotlin.Unit.INSTANCE;
            }, composer);
            StorageUi.textButton(strings.details(), one != null, () -> {
                detailsTarget.setValue(one);
                return kotlin.Unit.INSTANCE;
            }, composer);
            // Delete stays enabled for any number of selected entries; its click only raises the
            // confirmation flag and deletes nothing itself.
            StorageUi.textButton(strings.delete(), true, () -> {
                deleteConfirm.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }, composer);
            StorageUi.textButton("\u2715", true, () -> {
                // A new empty set replaces the selection; the captured set is left unchanged.
                selection.setValue(Collections.emptySet());
                return kotlin.Unit.INSTANCE;
            }, composer);
            return kotlin.Unit.INSTANCE;
        }, (ScopeState) composerArg, 0);
        return kotlin.Unit.INSTANCE;
    }
}
