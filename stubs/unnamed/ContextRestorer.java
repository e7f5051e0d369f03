// Stand-in for Kotlin's string-template concatenation helpers (renamed); plain Java string joins.
package unnamed;

public final class ContextRestorer {
    private ContextRestorer() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** The end of DrawScope.withTransform: the canvas restored (the stand-in's DrawScope size never changes). */
    public static void restore(DrawContext context, long size) {
        context.restore();
    }

    /** The outlined logging helper under this name: Log.w(tag, prefix + message). */
    public static void logWarning(String prefix, String message, String tag) {
        LogHelper.log(prefix, message, tag);
    }

    /** A string template's tail: appends value and the closing char, gives the string. */
    /** A string template's tail: appends the number and the closing char, gives the string. */
    public static String appendEnd(StringBuilder builder, int value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A string template: first + second. */
    public static String g(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** A string template: first + second + third. */
    public static String h(String first, String second, String third) {
        return first + second + third;
    }

    /** A string template's tail: appends both parts, gives the string. */
    public static String m(StringBuilder builder, String first, String second) {
        return join(builder, first, second);
    }

    /** Compose's Updater.set tail, outlined under this holder: remembers value and writes it into the current node with setter. */
    public static void applyHash(int remembered, ScopeState composer, int value, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(remembered);
        composer.apply(value, setter);
    }
}
