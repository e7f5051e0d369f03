// Stand-in for an obfuscated helper holder (short name x51); j is Kotlin's requireNotNull(value) { message }.
package unnamed;

public final class x51 {
    public static void j(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
