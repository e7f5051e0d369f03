package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/** A file row's checkbox while something is selected: checking adds the entry's path to the selection, unchecking removes it. */
public final class SelectionHandler implements Function1 {
    public final StateHolder onSelect;
    public final boolean checked;
    public final Set selection;
    public final FileEntry entry;

    public SelectionHandler(StateHolder onSelect, boolean checked, Set selection, FileEntry entry) {
        this.onSelect = onSelect;
        this.checked = checked;
        this.selection = selection;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object value) {
        Set next = new LinkedHashSet(selection);
        if (Boolean.TRUE.equals(value)) {
            next.add(entry.path);
        } else {
            next.remove(entry.path);
        }
        onSelect.setValue(next);
        return kotlin.Unit.INSTANCE;
    }
}
