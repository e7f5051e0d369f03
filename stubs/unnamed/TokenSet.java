// Stand-in for Compose material3's OutlinedTextFieldTokens (renamed): each token names the ColorScheme role it reads.
package unnamed;

public enum TokenSet {
    FOCUSED_INPUT_TEXT(1), INPUT_TEXT(1), DISABLED_CONTENT(1), ERROR_INPUT_TEXT(1),
    CURSOR(0), ERROR_CURSOR(3),
    FOCUSED_OUTLINE(0), OUTLINE(4), DISABLED_OUTLINE(1), ERROR_OUTLINE(3),
    FOCUSED_LEADING_ICON(2), LEADING_ICON(2), DISABLED_LEADING_ICON(1), ERROR_LEADING_ICON(2),
    FOCUSED_TRAILING_ICON(2), TRAILING_ICON(2), DISABLED_TRAILING_ICON(1), ERROR_TRAILING_ICON(3),
    FOCUSED_LABEL(0), LABEL(2), DISABLED_LABEL(1), ERROR_LABEL(3),
    PLACEHOLDER(2),
    FOCUSED_SUPPORTING_TEXT(2), SUPPORTING_TEXT(2), DISABLED_SUPPORTING_TEXT(1), ERROR_SUPPORTING_TEXT(3),
    PREFIX(2), SUFFIX(2);

    /** 0 primary, 1 onSurface, 2 onSurfaceVariant, 3 error, 4 outline. */
    public final int role;

    TokenSet(int role) {
        this.role = role;
    }

    /** Compose foundation's collectIsFocusedAsState (merged into this holder): the source's focus state. */
    public static StateHolder collectFocusState(InteractionSource source, ScopeState composer, int changed) {
        return source.focused;
    }
}
