// Stand-in for Compose ui.graphics' Color equality under its short name (nt3).
package unnamed;

public final class nt3 {
    public static boolean a(long first, long second) {
        return first == second;
    }
}
