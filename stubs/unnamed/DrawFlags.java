// Stand-in for Compose ui.graphics' default layer flags (renamed): the flags a default placement passes.
package unnamed;

public final class DrawFlags {
    public static final int DEFAULT_FLAGS = 0;

    private DrawFlags() {
    }
}
