// Stand-in for a renamed merged library class of which AppStrings keeps shared instances (kinds 12, 13, 21; nothing reads them).
package unnamed;

public final class SurfaceStyle {
    public final byte kind;

    public SurfaceStyle(byte kind) {
        this.kind = kind;
    }
}
