// Stand-in for Compose material3's LocalTypography under another renamed holder (kt3.a); the same key as MaterialTheme.localTypography.
package unnamed;

public final class kt3 {
    public static final LocalKey a = MaterialTheme.localTypography;

    private kt3() {
    }
}
