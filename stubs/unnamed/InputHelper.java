// Stand-in for Compose foundation's CoreText InlineChildren (renamed): composes each inline content of a text for its substring.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function3;

public final class InputHelper {
    private InputHelper() {
    }

    /** Each range is {start, end, content}, as StyledText keeps its spans; content(String, composer, changed). */
    public static void bind(StyledText text, List inlineContents, ScopeState composer, int changed) {
        for (int i = 0; i < inlineContents.size(); i++) {
            Object[] range = (Object[]) inlineContents.get(i);
            composer.startReplaceGroup(i);
            ((Function3) range[2]).invoke(text.text.substring((Integer) range[0], (Integer) range[1]), composer, 0);
            composer.end(false);
        }
    }
}
