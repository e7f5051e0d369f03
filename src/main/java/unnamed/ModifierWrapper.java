package unnamed;

/**
 * Produces a modifier from an existing chain and a float value.
 */
public interface ModifierWrapper {
    /**
     * Wraps the chain with this wrapper's modifier.
     */
    UiModifier wrap(UiModifier chain, float progress);

    /**
     * Delegates to wrap, for callers that hold the wrapper as a value.
     */
    static UiModifier apply(ModifierWrapper wrapper, UiModifier chain, float progress) {
        return wrapper.wrap(chain, progress);
    }
}
