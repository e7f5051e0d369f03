// Stand-in for Compose ui.layout's Layout and foundation.layout's Box / Row / Column / Spacer composables (renamed holder).
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Layouts {
    private Layouts() {
    }

    /** Emits one LayoutNode with the given modifier and policy; content (composer, changed) composes its children. */
    public static void layout(UiModifier modifier, IntrinsicMeasurePolicy policy, Function2 content, ScopeState composer) {
        int hash = Long.hashCode(composer.compoundKeyHash);
        LocalMap locals = composer.currentCompositionLocalMap();
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeConstructor.INSTANCE);
        } else {
            composer.useNode();
        }
        IntHelper.set(NodeSetter.SET_MEASURE_POLICY, composer, policy);
        IntHelper.set(NodeSetter.SET_LOCALS, composer, locals);
        IntHelper.set(NodeSetter.SET_HASH, composer, hash);
        IntHelper.set(NodeSetter.SET_MODIFIER, composer, modifier == null ? EmptyModifier.INSTANCE : modifier);
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.end(true);
    }

    /** Box(modifier, contentAlignment, propagateMinConstraints) { content(scope) }. */
    public static void Box(UiModifier modifier, Alignment contentAlignment, boolean propagateMinConstraints, Function3 content, ScopeState composer, int changed) {
        composer.startReplaceGroup(733328855);
        BoxMeasurePolicy policy = BoxMeasurePolicy.remember(contentAlignment, propagateMinConstraints, composer, 0);
        layout(modifier, policy, content == null ? null : (c, ch) -> content.invoke(BoxScope.INSTANCE, c, 6), composer);
        composer.end(false);
    }

    /** Row(modifier, horizontalArrangement, verticalAlignment) { content(scope) }. */
    public static void Row(UiModifier modifier, Arrangement arrangement, Alignment verticalAlignment, Function3 content, ScopeState composer, int changed) {
        composer.startReplaceGroup(693286680);
        RowColumnMeasurePolicy policy = RowColumnMeasurePolicy.row(arrangement, verticalAlignment, composer, 0);
        layout(modifier, policy, content == null ? null : (c, ch) -> content.invoke(RowColumnScope.INSTANCE, c, 6), composer);
        composer.end(false);
    }

    /** Column(modifier, verticalArrangement, horizontalAlignment) { content(scope) }. */
    public static void Column(UiModifier modifier, Arrangement arrangement, Alignment horizontalAlignment, Function3 content, ScopeState composer, int changed) {
        composer.startReplaceGroup(-483455358);
        RowColumnMeasurePolicy policy = RowColumnMeasurePolicy.column(arrangement, horizontalAlignment, composer, 0);
        layout(modifier, policy, content == null ? null : (c, ch) -> content.invoke(RowColumnScope.INSTANCE, c, 6), composer);
        composer.end(false);
    }

    /** Spacer(modifier): an empty node of the modifier's size. */
    public static void Spacer(UiModifier modifier, ScopeState composer, int changed) {
        layout(modifier, SpacerPolicy.INSTANCE, null, composer);
    }

    /** RowScope / ColumnScope: wrap(modifier, weight) is Modifier.weight(weight, fill = true). */
    public static final class RowColumnScope implements ModifierWrapper {
        public static final RowColumnScope INSTANCE = new RowColumnScope();

        private RowColumnScope() {
        }

        @Override
        public UiModifier wrap(UiModifier chain, float weight) {
            return Modifiers.weight(chain, weight, true);
        }
    }

    /** The receiver of Box content (BoxScope's align and matchParentSize are in Modifiers). */
    public static final class BoxScope {
        public static final BoxScope INSTANCE = new BoxScope();

        private BoxScope() {
        }
    }

    /** Compose's SpacerMeasurePolicy: the minimum constraints (a bounded maximum when the minimum is 0 is not taken). */
    static final class SpacerPolicy implements IntrinsicMeasurePolicy {
        static final SpacerPolicy INSTANCE = new SpacerPolicy();

        @Override
        public LayoutResult measure(LayoutScope scope, java.util.List measurables, long constraints) {
            int width = LayoutConstraints.hasBoundedWidth(constraints) ? LayoutConstraints.minWidth(constraints) : 0;
            int height = LayoutConstraints.hasBoundedHeight(constraints) ? LayoutConstraints.minHeight(constraints) : 0;
            return scope.layout(width, height, DefaultModels.INSTANCE, null);
        }
    }
}
