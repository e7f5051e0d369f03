/*
 * Holds a shared local key built from default factory kind 12, and adds a FilterElement to a
 * modifier chain only when a filter spec is given.
 */
package unnamed;

public abstract class FilterUtil {
    public static final LocalKey dispatcher = new LocalKey(new DefaultValueFactory((byte) 12), (byte) 0);

    public static final ModifierChain withOptionalFilter(ModifierChain modifierChain, FilterTarget filterTarget, FilterSpec filterSpec) {
        return filterSpec == null ? modifierChain : modifierChain.then(new FilterElement(filterTarget, filterSpec));
    }
}
