// Stand-in for a renamed holder of string-building helpers (javac/Kotlin string concatenation); members are added as callers need them.
package unnamed;

public class Concat {
    /** prefix followed by the number, e.g. concat(3, "at index ") gives "at index 3". */
    public static String concat(int number, String prefix) {
        return prefix + number;
    }

    /** One step of a data class's hashCode: (accumulated + value.hashCode()) * multiplier. */
    public static int combine(float value, int accumulated, int multiplier) {
        return (accumulated + Float.hashCode(value)) * multiplier;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** A string template: first + second + third. */
    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    /** A layout's tail, outlined under this holder: composes content(composer, changed), then closes the group (end(isNode)). */
    public static void emitContent(int changed, kotlin.jvm.functions.Function2 content, ScopeState composer, boolean isNode) {
        content.invoke(composer, changed);
        composer.end(isNode);
    }

    /** A string template's tail: appends the byte value and the suffix, gives the string. */
    public static String concatWith(StringBuilder builder, byte value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** first followed by second. */
    public static String join(String first, String second) {
        return first + second;
    }

    /** A string template's tail: appends the number and the closing char, gives the string. */
    public static String appendAndBuild(StringBuilder builder, int value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
