// Stand-in for Compose foundation's LazyListItemProvider (renamed; LazyListMeasuredItemFactory calls it ComposedState, the name of a route screen elsewhere): the key and content type of the item at an index.
package unnamed;

import kotlin.jvm.functions.Function1;

public class ItemProvider {
    private final Function1 keyOf;
    public final Intervals intervals;

    public ItemProvider(Function1 keyOf, Function1 contentTypeOf) {
        this.keyOf = keyOf;
        this.intervals = new Intervals(contentTypeOf);
    }

    public Object getKey(int index) {
        return keyOf.invoke(index);
    }

    /** The item intervals: the content type of an index. */
    public static final class Intervals {
        private final Function1 contentTypeOf;

        Intervals(Function1 contentTypeOf) {
            this.contentTypeOf = contentTypeOf;
        }

        public Object getContentType(int index) {
            return contentTypeOf.invoke(index);
        }
    }
}
