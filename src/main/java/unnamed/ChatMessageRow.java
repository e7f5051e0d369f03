package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * One bubble of the agent chat list: the user's messages on the right on the primary color, the
 * assistant's on the left, a tool-event line as small muted text, and the model's reasoning (extra)
 * in muted text above its reply; a reply without text (not begun, or a round that only called
 * tools) has no bubble. The user's text is shown as written, a reply's as markdown
 * (MarkdownRenderer.renderText); onLink takes the LinkTarget of a tapped link.
 */
public final class ChatMessageRow {
    public static final long MUTED = ColorOps.fromArgb(0xFF79747E);
    public static final long ASSISTANT_BUBBLE = ColorOps.fromArgb(0xFFECE6F0);

    private ChatMessageRow() {
    }

    private static void text(String value, UiModifier modifier, long color, ScopeState composer) {
        TextKt.Text(value, modifier, color, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
    }

    public static void content(DisplayMessage item, CacheLookup onLink, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1021331527);
        boolean mine = "user".equals(item.role);
        UiModifier row = Modifiers.padding(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 8f, 4f);
        Layouts.Column(row, Arrangement.TOP, mine ? Alignments.END : Alignments.START, (Function3) (column, c, ch) -> {
            ScopeState inner = (ScopeState) c;
            if (item.eventText != null) {
                text(item.text, EmptyModifier.INSTANCE, MUTED, inner);
                return kotlin.Unit.INSTANCE;
            }
            if (item.extra != null && !TextHelper.isBlank(item.extra)) {
                text(item.extra, Modifiers.padding(EmptyModifier.INSTANCE, 4f, 0f, 4f, 4f), MUTED, inner);
            }
            if (!item.text.isEmpty()) {
                UiModifier bubble = Modifiers.padding(Modifiers.background(EmptyModifier.INSTANCE, mine ? Material.PRIMARY : ASSISTANT_BUBBLE,
                        RoundedShape.roundedCorner(12f)), 12f, 8f);
                if (mine) {
                    text(item.text, bubble, Material.ON_PRIMARY, inner);
                } else {
                    // A reply renders as markdown; a tapped link goes to onLink.
                    Layouts.Column(bubble, Arrangement.TOP, Alignments.START, (Function3) (box, c1, ch1) -> {
                        MarkdownRenderer.renderText(item.text, EmptyModifier.INSTANCE, onLink, (ScopeState) c1, 0);
                        return kotlin.Unit.INSTANCE;
                    }, inner, 0);
                }
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }
}
