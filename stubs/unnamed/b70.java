// Stand-in for Compose ui's ComposeUiNode.Companion constructor and setters under another renamed holder (b70); the same objects as Defaults.
package unnamed;

public final class b70 {
    public static final NodeConstructor b = Defaults.b;
    public static final NodeSetter f = Defaults.f;
    public static final NodeSetter e = Defaults.e;
    public static final NodeSetter g = Defaults.g;
    public static final NodeSetter h = Defaults.h;
    public static final NodeSetter d = Defaults.d;

    private b70() {
    }
}
