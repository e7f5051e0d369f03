// Stand-in for media3's Util.toUpperInvariant as used on country codes (renamed).
package unnamed;

import java.util.Locale;

public final class CountryCodes {
    private CountryCodes() {
    }

    public static String normalize(String code) {
        return code == null ? null : code.toUpperCase(Locale.US);
    }
}
