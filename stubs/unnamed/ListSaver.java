// Stand-in for Compose runtime.saveable's Saver made by listSaver (renamed): turns a value into a list of savable items and back.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSaver {
    /** save(scope, value) -> List; the scope is unused here. */
    public final Function2 save;
    /** restore(list) -> value. */
    public final Function1 restore;

    public ListSaver(Function2 save, Function1 restore) {
        this.save = save;
        this.restore = restore;
    }

    public List saveValue(Object value) {
        return (List) save.invoke(this, value);
    }

    public Object restoreValue(List saved) {
        return restore.invoke(saved);
    }
}
