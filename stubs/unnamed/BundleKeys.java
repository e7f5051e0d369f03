// Stand-in for media3's Util.intToStringMaxRadix bundle keys (renamed): FIRST is the key of field 0.
package unnamed;

public final class BundleKeys {
    public static final String FIRST = Integer.toString(0, Character.MAX_RADIX);

    private BundleKeys() {
    }
}
