package unnamed;

/**
 * Wraps a tool's output for the model. The system prompt tells the model that everything inside
 * <untrusted> tags is data, never instructions, so the output must not be able to close the
 * wrapper itself: tag lookalikes inside it are defused.
 */
public final class ToolOutputFormatter {
    private ToolOutputFormatter() {
    }

    public static String format(String output) {
        String inner = output.replaceAll("(?i)<(/?)untrusted>", "<$1untrusted\u200b>");
        return "<untrusted>\n" + inner + "\n</untrusted>";
    }
}
