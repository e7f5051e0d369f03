package unnamed;

public final class DefaultSingleton
extends DefaultBase {
    /**
     * Single shared instance; the class declares no members of its own.
     */
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
