// Stand-in for the renamed native setup NativeLoader runs when it loads; which library it set up is not known from the code, and no native code is loaded here.
package unnamed;

public final class Bootstrap {
    public static void initialize() {
    }
}
