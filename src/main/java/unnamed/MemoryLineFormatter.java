package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Formats one line of USER.md or MEMORY.md for the system prompt: a bullet loses its
 * "[id:...]" tag (ids are for the memory tools, which list them) and keeps its "- "; any other
 * line (the file's heading, blank lines) passes through as it is.
 */
public final class MemoryLineFormatter implements Function1 {
    public final MemoryStore store;

    public MemoryLineFormatter(MemoryStore store) {
        this.store = store;
    }

    @Override
    public final Object invoke(Object value) {
        String line = (String) value;
        String trimmed = StringUtils2.trim(line).toString();
        if (!StringUtils.startsWith(trimmed, "- ", false)) {
            return line;
        }
        String text = MemoryStore.stripIdPrefix(trimmed);
        return StringUtils.startsWith(text, "- ", false) ? text : "- " + text;
    }
}
