// Stand-in for Compose material3's Text under another renamed holder (rl3.b); hands on to TextKt.Text.
package unnamed;

public final class rl3 {
    private rl3() {
    }

    public static void b(CharSequence text, UiModifier modifier, long color, Object fontWeight, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, ScopeState composer, int changed, int changed1, int defaults) {
        TextKt.Text(text, modifier, color, fontWeight, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
