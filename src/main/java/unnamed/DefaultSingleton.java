/*
 * Single shared DrawStyle subclass, reached only through INSTANCE.
 */
package unnamed;

public final class DefaultSingleton
extends DrawStyle {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
