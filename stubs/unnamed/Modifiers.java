// Stand-in for Compose's modifier factories (foundation.layout padding/size/fill, background, border, clip, clickable, scroll, layoutId, weight, align, onSizeChanged).
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Sizes are in dp; Float.NaN means "unspecified" (Dp.Unspecified). */
public final class Modifiers {
    private Modifiers() {
    }

    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom) {
        // Negative sides pass through unchecked here; Compose's padding requires each side to be
        // zero or more and throws otherwise.
        return modifier.then(new Padding(start, top, end, bottom));
    }

    public static UiModifier padding(UiModifier modifier, float all) {
        return padding(modifier, all, all, all, all);
    }

    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    public static UiModifier size(UiModifier modifier, float width, float height) {
        return modifier.then(new Size(width, height, width, height));
    }

    public static UiModifier size(UiModifier modifier, float size) {
        return size(modifier, size, size);
    }

    public static UiModifier width(UiModifier modifier, float width) {
        return modifier.then(new Size(width, Float.NaN, width, Float.NaN));
    }

    public static UiModifier height(UiModifier modifier, float height) {
        return modifier.then(new Size(Float.NaN, height, Float.NaN, height));
    }

    public static UiModifier widthIn(UiModifier modifier, float min, float max) {
        return modifier.then(new Size(min, Float.NaN, max, Float.NaN));
    }

    public static UiModifier heightIn(UiModifier modifier, float min, float max) {
        return modifier.then(new Size(Float.NaN, min, Float.NaN, max));
    }

    /** heightIn$default: bit 1 of defaults leaves min unspecified, bit 2 max. */
    public static UiModifier heightIn(UiModifier modifier, float min, float max, int defaults) {
        return heightIn(modifier, (defaults & 1) != 0 ? Float.NaN : min, (defaults & 2) != 0 ? Float.NaN : max);
    }

    public static UiModifier fillMaxWidth(UiModifier modifier, float fraction) {
        return modifier.then(new Fill(true, false, fraction));
    }

    public static UiModifier fillMaxHeight(UiModifier modifier, float fraction) {
        return modifier.then(new Fill(false, true, fraction));
    }

    public static UiModifier fillMaxSize(UiModifier modifier, float fraction) {
        return modifier.then(new Fill(true, true, fraction));
    }

    public static UiModifier background(UiModifier modifier, long color, RoundedShape shape) {
        return modifier.then(new Background(color, shape == null ? RoundedShape.RECTANGLE : shape));
    }

    public static UiModifier border(UiModifier modifier, float width, long color, RoundedShape shape) {
        return modifier.then(new Border(width, color, shape == null ? RoundedShape.RECTANGLE : shape));
    }

    public static UiModifier clip(UiModifier modifier, RoundedShape shape) {
        return modifier.then(new Clip(shape));
    }

    public static UiModifier clickable(UiModifier modifier, boolean enabled, Function0 onClick) {
        return modifier.then(new Clickable(enabled, onClick, null));
    }

    /** foundation's combinedClickable(onLongClick, onClick): a tap runs onClick, a long press onLongClick. */
    public static UiModifier combinedClickable(UiModifier modifier, Function0 onClick, Function0 onLongClick) {
        return modifier.then(new Clickable(true, onClick, onLongClick));
    }

    /**
     * Lacks Compose's reverseScrolling and flingBehavior parameters, so the offset the Scroll
     * element places by is never reversed.
     */
    public static UiModifier verticalScroll(UiModifier modifier, ScrollState state, boolean enabled) {
        return modifier.then(new Scroll(state, true, enabled));
    }

    public static UiModifier horizontalScroll(UiModifier modifier, ScrollState state, boolean enabled) {
        return modifier.then(new Scroll(state, false, enabled));
    }

    public static UiModifier layoutId(UiModifier modifier, Object id) {
        return modifier.then(new Data((byte) 0, id, 0f, true));
    }

    /** RowScope/ColumnScope.weight. */
    public static UiModifier weight(UiModifier modifier, float weight, boolean fill) {
        // No check on weight here; Compose's weight requires it to be above zero and throws
        // otherwise.
        return modifier.then(new Data((byte) 1, null, weight, fill));
    }

    /** BoxScope.align, or the cross-axis align of a Row/Column child. */
    public static UiModifier align(UiModifier modifier, Alignment alignment) {
        return modifier.then(new Data((byte) 2, alignment, 0f, true));
    }

    /** BoxScope.matchParentSize. */
    public static UiModifier matchParentSize(UiModifier modifier) {
        return modifier.then(new Data((byte) 3, null, 0f, true));
    }

    /** drawBehind(onDraw): onDraw(DrawScope) paints under the content. */
    public static UiModifier drawBehind(UiModifier modifier, kotlin.jvm.functions.Function1 onDraw) {
        return modifier.then(new DrawBehind(onDraw, false));
    }

    /** drawWithContent-like: onDraw(DrawScope) paints over the content. */
    public static UiModifier drawOver(UiModifier modifier, kotlin.jvm.functions.Function1 onDraw) {
        return modifier.then(new DrawBehind(onDraw, true));
    }

    /** Canvas(modifier, onDraw): a Spacer that draws; give it a size. */
    public static void Canvas(UiModifier modifier, kotlin.jvm.functions.Function1 onDraw, ScopeState composer, int changed) {
        Layouts.Spacer(drawBehind(modifier == null ? EmptyModifier.INSTANCE : modifier, onDraw), composer, changed);
    }

    static final class DrawBehind implements DrawElement {
        final kotlin.jvm.functions.Function1 onDraw;
        final boolean over;

        DrawBehind(kotlin.jvm.functions.Function1 onDraw, boolean over) {
            this.onDraw = onDraw;
            this.over = over;
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable drawInner) {
            if (over) {
                drawInner.run();
            }
            canvas.save();
            // The DrawScope always gets Ltr here, while Compose's draw scope carries the node's
            // actual layout direction.
            onDraw.invoke(new DrawScope(canvas, width, height, density, LayoutDirection.Ltr));
            canvas.restore();
            if (!over) {
                drawInner.run();
            }
        }
    }

    /** Places inner at (x, y) in a layout of the given size; x mirrors in RTL when relative. */
    static LayoutResult wrap(LayoutScope scope, DrawTarget inner, int width, int height, int x, int y, boolean relative) {
        return scope.layout(width, height, DefaultModels.INSTANCE, placement -> {
            if (relative) {
                PaintCommand.drawOffset((PaintCommand) placement, inner, x, y);
            } else {
                PaintCommand.placeAt((PaintCommand) placement, inner, x, y);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** onSizeChanged(onSizeChanged): hands each new measured size (IntSize, width high, height low) to onSizeChanged. */
    public static UiModifier onSizeChanged(UiModifier modifier, Function1 onSizeChanged) {
        return modifier.then(new SizeObserver(onSizeChanged));
    }

    static final class SizeObserver implements LayoutElement {
        final Function1 onSizeChanged;
        long last = -1L;

        SizeObserver(Function1 onSizeChanged) {
            this.onSizeChanged = onSizeChanged;
        }

        @Override
        public LayoutResult measure(LayoutScope scope, LookaheadMeasurable inner, long constraints) {
            DrawTarget placeable = inner.measure(constraints);
            long size = IntPair.pack(placeable.width, placeable.height);
            if (size != last) {
                last = size;
                onSizeChanged.invoke(size);
            }
            return wrap(scope, placeable, placeable.width, placeable.height, 0, 0, false);
        }
    }

    static final class Padding implements LayoutElement {
        final float start;
        final float top;
        final float end;
        final float bottom;

        Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        @Override
        public LayoutResult measure(LayoutScope scope, LookaheadMeasurable inner, long constraints) {
            int s = scope.toPx(start);
            int t = scope.toPx(top);
            int h = s + scope.toPx(end);
            int v = t + scope.toPx(bottom);
            DrawTarget placeable = inner.measure(LayoutConstraints.offset(constraints, -h, -v));
            int width = LayoutConstraints.constrainWidth(constraints, placeable.width + h);
            int height = LayoutConstraints.constrainHeight(constraints, placeable.height + v);
            return wrap(scope, placeable, width, height, s, t, true);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Padding && ((Padding) o).start == start && ((Padding) o).top == top && ((Padding) o).end == end && ((Padding) o).bottom == bottom;
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, top, end, bottom);
        }
    }

    static final class Size implements LayoutElement {
        final float minWidth;
        final float minHeight;
        final float maxWidth;
        final float maxHeight;

        Size(float minWidth, float minHeight, float maxWidth, float maxHeight) {
            this.minWidth = minWidth;
            this.minHeight = minHeight;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        @Override
        public LayoutResult measure(LayoutScope scope, LookaheadMeasurable inner, long constraints) {
            int maxW = Float.isNaN(maxWidth) ? LayoutConstraints.INFINITY : Math.max(0, scope.toPx(maxWidth));
            int maxH = Float.isNaN(maxHeight) ? LayoutConstraints.INFINITY : Math.max(0, scope.toPx(maxHeight));
            int minW = Float.isNaN(minWidth) ? 0 : Math.max(0, Math.min(scope.toPx(minWidth), maxW));
            int minH = Float.isNaN(minHeight) ? 0 : Math.max(0, Math.min(scope.toPx(minHeight), maxH));
            DrawTarget placeable = inner.measure(LayoutConstraints.constrain(constraints, LayoutConstraints.pack(minW, maxW, minH, maxH)));
            return wrap(scope, placeable, placeable.width, placeable.height, 0, 0, false);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Size && Float.compare(((Size) o).minWidth, minWidth) == 0 && Float.compare(((Size) o).minHeight, minHeight) == 0
                    && Float.compare(((Size) o).maxWidth, maxWidth) == 0 && Float.compare(((Size) o).maxHeight, maxHeight) == 0;
        }

        @Override
        public int hashCode() {
            return Objects.hash(minWidth, minHeight, maxWidth, maxHeight);
        }
    }

    static final class Fill implements LayoutElement {
        final boolean width;
        final boolean height;
        final float fraction;

        Fill(boolean width, boolean height, float fraction) {
            this.width = width;
            this.height = height;
            this.fraction = fraction;
        }

        @Override
        public LayoutResult measure(LayoutScope scope, LookaheadMeasurable inner, long constraints) {
            int minW = LayoutConstraints.minWidth(constraints);
            int maxW = LayoutConstraints.maxWidth(constraints);
            int minH = LayoutConstraints.minHeight(constraints);
            int maxH = LayoutConstraints.maxHeight(constraints);
            if (width && LayoutConstraints.hasBoundedWidth(constraints)) {
                minW = maxW = Math.max(minW, Math.min(Math.round(maxW * fraction), maxW));
            }
            if (height && LayoutConstraints.hasBoundedHeight(constraints)) {
                minH = maxH = Math.max(minH, Math.min(Math.round(maxH * fraction), maxH));
            }
            DrawTarget placeable = inner.measure(LayoutConstraints.pack(minW, maxW, minH, maxH));
            return wrap(scope, placeable, placeable.width, placeable.height, 0, 0, false);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Fill && ((Fill) o).width == width && ((Fill) o).height == height && ((Fill) o).fraction == fraction;
        }

        @Override
        public int hashCode() {
            return Objects.hash(width, height, fraction);
        }
    }

    static final class Background implements DrawElement {
        final long color;
        final RoundedShape shape;

        Background(long color, RoundedShape shape) {
            this.color = color;
            this.shape = shape;
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable drawInner) {
            if (ColorOps.isSpecified(color)) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(ColorOps.toArgb(color));
                canvas.drawPath(shape.path(width, height, density, 0f), paint);
            }
            drawInner.run();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Background && ((Background) o).color == color && ((Background) o).shape.equals(shape);
        }

        @Override
        public int hashCode() {
            return Objects.hash(color, shape);
        }
    }

    static final class Border implements DrawElement {
        final float width;
        final long color;
        final RoundedShape shape;

        Border(float width, long color, RoundedShape shape) {
            this.width = width;
            this.color = color;
            this.shape = shape;
        }

        @Override
        public void draw(Canvas canvas, int w, int h, Density density, Runnable drawInner) {
            drawInner.run();
            float stroke = Math.max(1f, width * density.getDensity());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(ColorOps.toArgb(color));
            canvas.drawPath(shape.path(w, h, density, stroke / 2f), paint);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Border && ((Border) o).width == width && ((Border) o).color == color && ((Border) o).shape.equals(shape);
        }

        @Override
        public int hashCode() {
            return Objects.hash(width, color, shape);
        }
    }

    static final class Clip implements DrawElement {
        final RoundedShape shape;

        Clip(RoundedShape shape) {
            this.shape = shape;
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable drawInner) {
            canvas.save();
            canvas.clipPath(shape.path(width, height, density, 0f));
            drawInner.run();
            canvas.restore();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Clip && ((Clip) o).shape.equals(shape);
        }

        @Override
        public int hashCode() {
            return shape.hashCode();
        }
    }

    static final class Clickable implements PointerElement {
        final boolean enabled;
        final Function0 onClick;
        final Function0 onLongClick;

        Clickable(boolean enabled, Function0 onClick, Function0 onLongClick) {
            this.enabled = enabled;
            this.onClick = onClick;
            this.onLongClick = onLongClick;
        }

        @Override
        public boolean onLongPress(float x, float y) {
            if (!enabled || onLongClick == null) {
                return false;
            }
            onLongClick.invoke();
            return true;
        }

        @Override
        public boolean onTap(float x, float y) {
            if (!enabled || onClick == null) {
                return false;
            }
            onClick.invoke();
            return true;
        }
    }

    static final class Scroll implements LayoutElement, DrawElement, PointerElement {
        final ScrollState state;
        final boolean vertical;
        final boolean enabled;

        Scroll(ScrollState state, boolean vertical, boolean enabled) {
            this.state = state;
            this.vertical = vertical;
            this.enabled = enabled;
        }

        @Override
        public LayoutResult measure(LayoutScope scope, LookaheadMeasurable inner, long constraints) {
            long childConstraints = vertical
                    ? LayoutConstraints.pack(LayoutConstraints.minWidth(constraints), LayoutConstraints.maxWidth(constraints), 0, LayoutConstraints.INFINITY)
                    : LayoutConstraints.pack(0, LayoutConstraints.INFINITY, LayoutConstraints.minHeight(constraints), LayoutConstraints.maxHeight(constraints));
            DrawTarget placeable = inner.measure(childConstraints);
            int width = LayoutConstraints.constrainWidth(constraints, placeable.width);
            int height = LayoutConstraints.constrainHeight(constraints, placeable.height);
            state.setMaxValue(vertical ? placeable.height - height : placeable.width - width);
            int offset = -state.getValue();
            return wrap(scope, placeable, width, height, vertical ? 0 : offset, vertical ? offset : 0, !vertical);
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable drawInner) {
            canvas.save();
            // Clips both axes to the bounds; Compose's scroll clips only along the scroll axis and
            // leaves room across it for shadows.
            canvas.clipRect(0, 0, width, height);
            drawInner.run();
            canvas.restore();
        }

        @Override
        public boolean onDrag(float dx, float dy) {
            return enabled && state.dispatchRawDelta(vertical ? -dy : -dx) != 0f;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Scroll && ((Scroll) o).state == state && ((Scroll) o).vertical == vertical && ((Scroll) o).enabled == enabled;
        }

        @Override
        public int hashCode() {
            return Objects.hash(state, vertical, enabled);
        }
    }

    /** Parent data: kind 0 layoutId, 1 weight, 2 align, 3 matchParentSize. */
    static final class Data implements ParentDataElement {
        final byte kind;
        final Object value;
        final float weight;
        final boolean fill;

        Data(byte kind, Object value, float weight, boolean fill) {
            this.kind = kind;
            this.value = value;
            this.weight = weight;
            this.fill = fill;
        }

        @Override
        public Object modifyParentData(Density density, Object parentData) {
            ChildData data = ChildData.of(parentData);
            switch (kind) {
                case 0:
                    data.layoutId = value;
                    break;
                case 1:
                    data.weight = weight;
                    data.fill = fill;
                    break;
                case 2:
                    data.align = (Alignment) value;
                    break;
                default:
                    data.matchParentSize = true;
                    break;
            }
            return data;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Data && ((Data) o).kind == kind && Objects.equals(((Data) o).value, value) && ((Data) o).weight == weight && ((Data) o).fill == fill;
        }

        @Override
        public int hashCode() {
            return Objects.hash(kind, value, weight, fill);
        }
    }
}
