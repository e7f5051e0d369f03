/*
 * Measures a list of children under one of several fixed strategies, chosen by the kind byte given
 * at construction; the public constants hold ready instances for kinds 0 to 8. Each branch of
 * measure works out a size from the constraints and, in most branches, from the measured children,
 * then passes it to scope.layout together with a placer that positions the children later. The
 * kind 9 branch wraps children into lines and keeps its running state in local IntRef values and
 * lists, which it passes to flushLine each time a line closes. The default branch arranges
 * children found by the layout ids text, action and dismissAction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutMeasurePolicy implements IntrinsicMeasurePolicy {
    public static final LayoutMeasurePolicy ROW = new LayoutMeasurePolicy((byte) 0);
    public static final LayoutMeasurePolicy COLUMN = new LayoutMeasurePolicy((byte) 1);
    public static final LayoutMeasurePolicy FLOW_ROW = new LayoutMeasurePolicy((byte) 2);
    public static final LayoutMeasurePolicy ROW_WEIGHTED = new LayoutMeasurePolicy((byte) 3);
    public static final LayoutMeasurePolicy BOX = new LayoutMeasurePolicy((byte) 4);
    public static final LayoutMeasurePolicy INTRINSIC_SIZE = new LayoutMeasurePolicy((byte) 5);
    public static final UriResolver FILL_MAX = new UriResolver((byte) 13);
    public static final LayoutMeasurePolicy STACK = new LayoutMeasurePolicy((byte) 6);
    public static final LayoutMeasurePolicy SPACED = new LayoutMeasurePolicy((byte) 7);
    public static final LayoutMeasurePolicy DIALOG_BUTTONS = new LayoutMeasurePolicy((byte) 8);

    /**
     * Chooses the branch in measure; any value outside 0 to 9 runs the default branch.
     */
    public final byte kind;

    public LayoutMeasurePolicy(final byte kind) {
        this.kind = kind;
    }

    // Closes the current line: stores it with its height and vertical offset, then resets the line state.
    public static final void flushLine(final ArrayList lines, final IntRef totalHeight, final LayoutScope scope, final ArrayList currentLine, final ArrayList lineHeights, final IntRef lineHeight, final ArrayList lineOffsets, final IntRef maxLineWidth, final IntRef lineWidth) {
        // The 12 dp gap goes only before the second and later lines, so the first offset is 0;
        // e.g. heights 40 and 30 with a gap of 24 px give offsets 0 and 64 and a total of 94.
        if (!lines.isEmpty()) {
            int previous = totalHeight.value;
            totalHeight.value = scope.toPx(12.0f) + previous;
        }
        // A copy is stored because currentLine is cleared below and reused for the next line.
        lines.add(0, CollectionJoiner.toList(currentLine));
        lineHeights.add(Integer.valueOf(lineHeight.value));
        lineOffsets.add(Integer.valueOf(totalHeight.value));
        totalHeight.value += lineHeight.value;
        // The widest closed line becomes the basis for the layout width.
        maxLineWidth.value = Math.max(maxLineWidth.value, lineWidth.value);
        currentLine.clear();
        lineWidth.value = 0;
        lineHeight.value = 0;
    }

    @Override
    public final LayoutResult measure(final LayoutScope scope, final List measurables, long constraints) {
        final byte kind = this.kind;
        DefaultModels defaultModels = DefaultModels.INSTANCE;
        switch (kind) {
            default: {
                // Places the "text" child beside the optional "action" and "dismissAction" children.
                int containerWidth = Math.min(LayoutConstraints.maxWidth(constraints), scope.toPx(600.0f));
                // Finds the first child whose layout id is "action"; if there is none, action
                // stays null and its width and height count as 0.
                int size = measurables.size();
                int i = 0;
                Object found;
                while (true) {
                    if (i >= size) {
                        found = null;
                        break;
                    }
                    found = measurables.get(i);
                    if (Equality.areEqual(ComposeHelpers.layoutId((LookaheadMeasurable) found), "action")) {
                        break;
                    }
                    ++i;
                }
                final LookaheadMeasurable actionMeasurable = (LookaheadMeasurable) found;
                DrawTarget action;
                if (actionMeasurable != null) {
                    action = actionMeasurable.measure(constraints);
                }
                else {
                    action = null;
                }
                int dismissSize = measurables.size();
                // Same search for "dismissAction", again measured with the full incoming
                // constraints.
                int dismissIndex = 0;
                Object dismissFound;
                while (true) {
                    if (dismissIndex >= dismissSize) {
                        dismissFound = null;
                        break;
                    }
                    dismissFound = measurables.get(dismissIndex);
                    if (Equality.areEqual(ComposeHelpers.layoutId((LookaheadMeasurable) dismissFound), "dismissAction")) {
                        break;
                    }
                    ++dismissIndex;
                }
                final LookaheadMeasurable dismissMeasurable = (LookaheadMeasurable) dismissFound;
                DrawTarget dismiss;
                if (dismissMeasurable != null) {
                    dismiss = dismissMeasurable.measure(constraints);
                }
                else {
                    dismiss = null;
                }
                int actionWidth;
                int actionHeight;
                if (action != null) {
                    actionWidth = action.width;
                    actionHeight = action.height;
                }
                else {
                    actionHeight = 0;
                    actionWidth = 0;
                }
                int dismissWidth;
                int dismissHeight;
                if (dismiss != null) {
                    dismissWidth = dismiss.width;
                    dismissHeight = dismiss.height;
                }
                else {
                    dismissHeight = 0;
                    dismissWidth = 0;
                }
                // The text gets the width left over after both buttons, and 8 dp more is kept back
                // when there is no dismiss child; e.g. a container of 1000 px, an action of 200,
                // no dismiss and 8 dp = 16 px leave 784, which is then raised to at least
                // minWidth.
                int textMaxWidth = containerWidth - actionWidth - dismissWidth - (dismissWidth == 0 ? scope.toPx(8.0f) : 0);
                int minWidth = LayoutConstraints.minWidth(constraints);
                if (textMaxWidth < minWidth) {
                    textMaxWidth = minWidth;
                }
                final int textSize = measurables.size();
                // Only the first child with layout id "text" is laid out, because the loop returns
                // from inside; later matches are never measured.
                for (int textIndex = 0; textIndex < textSize; textIndex++) {
                    final LookaheadMeasurable textMeasurable = (LookaheadMeasurable) measurables.get(textIndex);
                    if (!Equality.areEqual(ComposeHelpers.layoutId(textMeasurable), "text")) {
                        continue;
                    }
                    final DrawTarget text = textMeasurable.measure(LayoutConstraints.copyWith$default(constraints, 0, textMaxWidth, 0, 0, 9));
                    final AlignmentKey firstBaselineKey = Alignments.firstBaseline;
                    // Integer.MIN_VALUE is the value treated below as a missing baseline.
                    final int firstBaseline = text.get(firstBaselineKey);
                    final int lastBaseline = text.get(Alignments.lastBaseline);
                    // The dismiss child sits flush with the right edge and the action sits
                    // directly to its left; e.g. a width of 1000 with 48 and 200 gives x 952 and
                    // 752.
                    final int dismissX = containerWidth - dismissWidth;
                    final int actionX = dismissX - actionWidth;
                    int containerHeight;
                    int textY;
                    int actionY;
                    // A single text line (or missing baselines) centers everything vertically.
                    if (firstBaseline == lastBaseline || firstBaseline == Integer.MIN_VALUE || lastBaseline == Integer.MIN_VALUE) {
                        containerHeight = Math.max(scope.toPx(Dimens.singleLineHeight), Math.max(actionHeight, dismissHeight));
                        textY = (containerHeight - text.height) / 2;
                        if (action != null) {
                            final int actionBaseline = action.get(firstBaselineKey);
                            if (actionBaseline != Integer.MIN_VALUE) {
                                // Lines up the action's first baseline with the text's; e.g. text
                                // baseline 20, textY 10 and action baseline 15 give actionY 15.
                                actionY = firstBaseline + textY - actionBaseline;
                            }
                            else {
                                actionY = 0;
                            }
                        }
                        else {
                            actionY = 0;
                        }
                    }
                    else {
                        // With several lines the first baseline sits 30 dp from the top; e.g. 30
                        // dp = 60 px and baseline 40 give textY 20, and the height grows past
                        // twoLineHeight when the text needs more.
                        textY = scope.toPx(30.0f) - firstBaseline;
                        containerHeight = Math.max(scope.toPx(Dimens.twoLineHeight), text.height + textY);
                        if (action != null) {
                            actionY = (containerHeight - action.height) / 2;
                        }
                        else {
                            actionY = 0;
                        }
                    }
                    // The dismiss child is always centred vertically, whatever the text layout.
                    final int dismissY = dismiss != null ? (containerHeight - dismiss.height) / 2 : 0;
                    return scope.layout(containerWidth, containerHeight, defaultModels, new ButtonPlacer(text, textY, dismiss, dismissX, dismissY, action, actionX, actionY));
                }
                // Reached only when no child has layout id "text".
                Failures.noSuchElement("Collection contains no element matching the predicate.");
                Log2.unreachable();
                return null;
            }
            case 8: {
                int width;
                // Takes the maximum on a bounded axis and 0 on an unbounded one, without measuring
                // any child.
                if (LayoutConstraints.hasBoundedWidth(constraints)) {
                    width = LayoutConstraints.maxWidth(constraints);
                }
                else {
                    width = 0;
                }
                int height;
                if (LayoutConstraints.hasBoundedHeight(constraints)) {
                    height = LayoutConstraints.maxHeight(constraints);
                }
                else {
                    height = 0;
                }
                return scope.layout(width, height, defaultModels, new ScopePlacer((byte)4));
            }
            case 9: {
                // Wraps the children into lines no wider than the maximum width.
                final ArrayList lines = new ArrayList();
                final ArrayList lineHeights = new ArrayList();
                final ArrayList lineOffsets = new ArrayList();
                final IntRef maxLineWidth = new IntRef();
                final IntRef totalHeight = new IntRef();
                final ArrayList currentLine = new ArrayList();
                final IntRef lineWidth = new IntRef();
                final IntRef lineHeight = new IntRef();
                // Each child is measured with the full constraints and starts a new line when the
                // current line is non-empty and the gap plus its width would pass maxWidth; e.g.
                // max 300, gap 16 and widths 120, 120, 120 give 256 for the first two, but 392
                // with the third, so it wraps.
                for (int size = measurables.size(), index = 0; index < size; ++index) {
                    final DrawTarget placeable = ((LookaheadMeasurable)measurables.get(index)).measure(constraints);
                    if (!currentLine.isEmpty()) {
                        int currentWidth = lineWidth.value;
                        if (scope.toPx(8.0f) + currentWidth + placeable.width > LayoutConstraints.maxWidth(constraints)) {
                            flushLine(lines, totalHeight, scope, currentLine, lineHeights, lineHeight, lineOffsets, maxLineWidth, lineWidth);
                        }
                    }
                    // The gap is added only between children on the same line, so a child that
                    // starts a line adds only its own width.
                    if (!currentLine.isEmpty()) {
                        int currentWidth = lineWidth.value;
                        lineWidth.value = scope.toPx(8.0f) + currentWidth;
                    }
                    currentLine.add(placeable);
                    lineWidth.value += placeable.width;
                    lineHeight.value = Math.max(lineHeight.value, placeable.height);
                }
                // Closes the last, unfinished line; with no children nothing is flushed and both
                // totals stay 0.
                if (!currentLine.isEmpty()) {
                    flushLine(lines, totalHeight, scope, currentLine, lineHeights, lineHeight, lineOffsets, maxLineWidth, lineWidth);
                }
                // The final size is never below the minimum constraints, even with no children.
                final int layoutWidth = Math.max(maxLineWidth.value, LayoutConstraints.minWidth(constraints));
                final int layoutHeight = Math.max(totalHeight.value, LayoutConstraints.minHeight(constraints));
                return scope.layout(layoutWidth, layoutHeight, defaultModels, new RowPlacer(lines, scope, layoutWidth, lineOffsets));
            }
            case 7: {
                final ArrayList placeables = new ArrayList(measurables.size());
                int maxWidth = 0;
                int maxHeight = 0;
                for (int size = measurables.size(), index = 0; index < size; ++index) {
                    final DrawTarget placeable = ((LookaheadMeasurable)measurables.get(index)).measure(constraints);
                    // Width and height are maximised separately; e.g. children 100x20 and 40x60
                    // give 100x60.
                    maxWidth = Math.max(maxWidth, placeable.width);
                    maxHeight = Math.max(maxHeight, placeable.height);
                    placeables.add(placeable);
                }
                return scope.layout(maxWidth, maxHeight, defaultModels, new FlowPlacer((List)placeables, (byte)1));
            }
            case 6: {
                // Takes the minimum constraints and measures no children; kinds 4 and 3 below do
                // the same with other placers.
                return scope.layout(LayoutConstraints.minWidth(constraints), LayoutConstraints.minHeight(constraints), defaultModels, new StackPlacer((byte)2));
            }
            case 5: {
                // Fills the maximum constraints without measuring any child.
                return scope.layout(LayoutConstraints.maxWidth(constraints), LayoutConstraints.maxHeight(constraints), defaultModels, LayoutMeasurePolicy.FILL_MAX);
            }
            case 4: {
                return scope.layout(LayoutConstraints.minWidth(constraints), LayoutConstraints.minHeight(constraints), defaultModels, new NoopPlacer((byte)9));
            }
            case 3: {
                return scope.layout(LayoutConstraints.minWidth(constraints), LayoutConstraints.minHeight(constraints), defaultModels, ThemeSettings.INTRINSIC_PLACEMENT);
            }
            case 2: {
                final ArrayList placeables = new ArrayList(measurables.size());
                for (int size = measurables.size(), index = 0; index < size; ++index) {
                    placeables.add(((LookaheadMeasurable)measurables.get(index)).measure(constraints));
                }
                // All children are measured, but the size is the maximum constraints rather than
                // anything derived from them.
                return scope.layout(LayoutConstraints.maxWidth(constraints), LayoutConstraints.maxHeight(constraints), defaultModels, new FlowPlacer((List)placeables, (byte)0));
            }
            case 1: {
                final int count = measurables.size();
                LayoutResult result;
                // Zero children give 0x0, one child passes its own size through, and more children
                // take the largest width and height.
                if (count != 0) {
                    if (count != 1) {
                        final ArrayList placeables = new ArrayList(measurables.size());
                        final int size = measurables.size();
                        int maxWidth = 0;
                        int maxHeight = 0;
                        for (int index = 0; index < size; ++index) {
                            final DrawTarget placeable = ((LookaheadMeasurable)measurables.get(index)).measure(constraints);
                            maxWidth = Math.max(maxWidth, placeable.width);
                            maxHeight = Math.max(maxHeight, placeable.height);
                            placeables.add(placeable);
                        }
                        result = scope.layout(maxWidth, maxHeight, defaultModels, new ChildrenPlacer((List)placeables, (byte)1));
                    }
                    else {
                        final DrawTarget placeable = ((LookaheadMeasurable)measurables.get(0)).measure(constraints);
                        result = scope.layout(placeable.width, placeable.height, defaultModels, new SinglePlacer(placeable, (byte)1));
                    }
                }
                else {
                    result = scope.layout(0, 0, defaultModels, ThemeSettings.EMPTY_PLACEMENT);
                }
                return result;
            }
            case 0: {
                final ArrayList placeables = new ArrayList(measurables.size());
                int maxWidth = 0;
                int maxHeight = 0;
                for (int size = measurables.size(), index = 0; index < size; ++index) {
                    final DrawTarget placeable = ((LookaheadMeasurable)measurables.get(index)).measure(constraints);
                    maxWidth = Math.max(maxWidth, placeable.width);
                    maxHeight = Math.max(maxHeight, placeable.height);
                    placeables.add(placeable);
                }
                int width = maxWidth;
                int height = maxHeight;
                // With no children the size falls back to the minimum constraints instead of 0x0.
                if (measurables.isEmpty()) {
                    width = LayoutConstraints.minWidth(constraints);
                    height = LayoutConstraints.minHeight(constraints);
                }
                return scope.layout(width, height, defaultModels, new ChildrenPlacer((List)placeables, (byte)0));
            }
        }
    }
}
