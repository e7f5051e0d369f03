// Stand-in for Compose foundation's LazyColumn (renamed holder): every item laid out in a scrolling column (no laziness).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class Lists {
    private Lists() {
    }

    /**
     * LazyColumn over count items: item i is composed by itemContent(i, composer, changed) in a
     * group keyed by keyOf(i) (its index when keyOf is null), so items keep their state when the
     * list changes. The column scrolls with state (rememberScrollState when null); contentPadding
     * pads the content inside the scroll.
     */
    public static void LazyColumn(UiModifier modifier, ScrollState state, Arrangement verticalArrangement, PaddingSpec contentPadding,
            int count, Function1 keyOf, Function3 itemContent, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1156597208);
        ScrollState scroll = state != null ? state : ScrollState.remember(composer);
        LayoutDirection direction = (LayoutDirection) composer.consume(ComposeLocals.LocalLayoutDirection);
        UiModifier chain = Modifiers.verticalScroll(modifier == null ? EmptyModifier.INSTANCE : modifier, scroll, true);
        UiModifier inner = EmptyModifier.INSTANCE;
        if (contentPadding != null) {
            inner = Modifiers.padding(inner, contentPadding.left(direction), contentPadding.top(), contentPadding.right(direction), contentPadding.bottom());
        }
        UiModifier content = inner;
        Layouts.Box(chain, Alignments.TOP_START, false, (Function3) (boxScope, c, ch) -> {
            Layouts.Column(Modifiers.fillMaxWidth(content, 1f), verticalArrangement, Alignments.START, (Function3) (scope, c2, ch2) -> {
                ScopeState items = (ScopeState) c2;
                for (int i = 0; i < count; i++) {
                    items.startMovableGroup(-1407325926, keyOf != null ? keyOf.invoke(i) : Integer.valueOf(i));
                    itemContent.invoke(i, items, 0);
                    items.end(false);
                }
                return kotlin.Unit.INSTANCE;
            }, (ScopeState) c, 0);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }
}
