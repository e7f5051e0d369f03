package unnamed;

/**
 * This class has no members. Loading it is what triggers initialization.
 */
public final class NativeLoader implements Extension {
    // Runs the one-time setup as soon as this class is loaded.
    static {
        Bootstrap.initialize();
    }
}
