// Stand-in for Compose ui.node's DelegatableNode helpers (renamed): pop of the walk's node stack.
package unnamed;

public class StackUtils {
    /** The last node pushed, removed; null for a null or empty stack. */
    public static Config popOrNull(GrowableArray stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        Config top = (Config) stack.content[--stack.size];
        stack.content[stack.size] = null;
        return top;
    }
}
