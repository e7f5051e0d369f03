// Stand-in for Compose ui.node's LayoutNode with its NodeCoordinator chain (renamed): a node measured by its policy, wrapped by its modifier elements.
package unnamed;

import android.graphics.Canvas;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * A UI node. The composer creates it (NodeConstructor), the node setters give it its measure
 * policy, locals, key hash and modifier, and the composer sets its children. Measuring runs the
 * modifier elements outermost first (one Layer each), then the measure policy on the children;
 * placement runs right after each measure. Drawing and hit testing walk the same layers.
 */
public class LayoutNode implements LookaheadMeasurable {
    /** The root's policy: each child gets the root's constraints with the minimums dropped, placed at 0,0. */
    static final IntrinsicMeasurePolicy ROOT_POLICY = (scope, measurables, constraints) -> {
        ArrayList<DrawTarget> placeables = new ArrayList<>();
        for (Object measurable : measurables) {
            placeables.add(((LookaheadMeasurable) measurable).measure(LayoutConstraints.loosen(constraints)));
        }
        return scope.layout(LayoutConstraints.maxWidth(constraints) == LayoutConstraints.INFINITY ? 0 : LayoutConstraints.maxWidth(constraints),
                LayoutConstraints.maxHeight(constraints) == LayoutConstraints.INFINITY ? 0 : LayoutConstraints.maxHeight(constraints),
                DefaultModels.INSTANCE, placementScope -> {
                    for (DrawTarget placeable : placeables) {
                        PaintCommand.placeAt((PaintCommand) placementScope, placeable, 0, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                });
    };

    final ArrayList<LayoutNode> children = new ArrayList<>();
    /** Set on the root by the host: measures and draws the tree again. */
    Runnable relayout;

    /** As a subcompose layout's node: its slots' state. */
    public NodeState nodeState;

    public void setMeasurePolicy(IntrinsicMeasurePolicy policy) {
        measurePolicy = policy;
        invalidate();
    }

    /** LayoutNode.requestRemeasure(forceRequest, scheduleMeasureAndLayout, invalidateIntrinsics) with its default mask. */
    public static void requestRemeasure(LayoutNode node, boolean forceRequest, int mask) {
        node.invalidate();
    }

    /** Remeasurement.forceRemeasure: the tree is measured again. */
    public void invalidate() {
        LayoutNode node = this;
        while (node.parent != null) {
            node = node.parent;
        }
        if (node.relayout != null) {
            node.relayout.run();
        }
    }
    /** Children that are dialogs or popups (an OverlayElement in their modifier): the host lays them out and draws them on top. */
    final ArrayList<LayoutNode> overlayChildren = new ArrayList<>();
    LayoutNode parent;
    public IntrinsicMeasurePolicy measurePolicy = ROOT_POLICY;
    public UiModifier modifier = EmptyModifier.INSTANCE;
    public LocalMap locals = LocalMap.EMPTY;
    public int compositeKeyHash;
    /** The modifier nodes (NodeChain); the semantics walk reads it. */
    public ModifierChain nodes = new ModifierChain();
    /** Set on the root by the host: its density and direction reach every node without locals. */
    Density rootDensity;
    LayoutDirection rootDirection = LayoutDirection.Ltr;

    private Layer outer;
    private final Layer content = new Layer(this, null);
    private final ArrayList<UiModifier> elements = new ArrayList<>();
    boolean placed;

    public List<LayoutNode> getChildren() {
        return children;
    }

    void setChildren(List<LayoutNode> nodes) {
        for (LayoutNode child : children) {
            child.parent = null;
        }
        for (LayoutNode child : overlayChildren) {
            child.parent = null;
        }
        children.clear();
        overlayChildren.clear();
        for (LayoutNode node : nodes) {
            (node.overlay() != null ? overlayChildren : children).add(node);
            node.parent = this;
        }
    }

    /** The OverlayElement of this node's modifier, or null for a node in its parent's layout. */
    public OverlayElement overlay() {
        for (UiModifier element : elements) {
            if (element instanceof OverlayElement) {
                return (OverlayElement) element;
            }
        }
        return null;
    }

    /** Collects the overlay children under this node with the bounds (left, top, width, height) of their parent's content, in the host's coordinates. */
    public void collectOverlays(float x, float y, List<Object[]> out) {
        outer().collectOverlays(x, y, out);
    }

    public void setModifier(UiModifier modifier) {
        this.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        elements.clear();
        this.modifier.collect(elements);
        outer = null;
    }

    private Layer outer() {
        if (outer == null) {
            Layer inner = content;
            for (int i = elements.size() - 1; i >= 0; i--) {
                inner = new Layer(this, elements.get(i), inner);
            }
            outer = inner;
        }
        return outer;
    }

    public Density density() {
        LayoutNode root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        Object local = locals.values.get(ComposeLocals.LocalDensity);
        if (local instanceof Density) {
            return (Density) local;
        }
        return root.rootDensity != null ? root.rootDensity : (Density) ComposeLocals.LocalDensity.defaultValue();
    }

    public LayoutDirection layoutDirection() {
        Object local = locals.values.get(ComposeLocals.LocalLayoutDirection);
        if (local instanceof LayoutDirection) {
            return (LayoutDirection) local;
        }
        LayoutNode root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        return root.rootDirection;
    }

    // ---- Measurable ----

    @Override
    public DrawTarget measure(long constraints) {
        placed = false;
        return outer().measure(constraints);
    }

    @Override
    public Object getParentData() {
        Object data = null;
        for (int i = elements.size() - 1; i >= 0; i--) {
            if (elements.get(i) instanceof ParentDataElement) {
                data = ((ParentDataElement) elements.get(i)).modifyParentData(density(), data);
            }
        }
        return data;
    }

    @Override
    public int minIntrinsicWidth(int height) {
        return maxIntrinsicWidth(height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        return outer().measureDetached(LayoutConstraints.pack(0, LayoutConstraints.INFINITY, 0, height)).width;
    }

    @Override
    public int minIntrinsicHeight(int width) {
        return maxIntrinsicHeight(width);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        return outer().measureDetached(LayoutConstraints.pack(0, width, 0, LayoutConstraints.INFINITY)).height;
    }

    public int getWidth() {
        return outer().width;
    }

    public int getHeight() {
        return outer().height;
    }

    // ---- drawing and touch ----

    /** Draws this node into canvas, whose origin is the parent's content origin. */
    public void draw(Canvas canvas) {
        outer().drawLayer(canvas);
    }

    void drawChildren(Canvas canvas) {
        for (LayoutNode child : children) {
            if (child.placed) {
                child.draw(canvas);
            }
        }
    }

    /** Collects the pointer elements under (x, y), innermost first; x and y are in the parent's content coordinates. */
    public void hitTest(float x, float y, List<PointerTarget> out) {
        outer().hitTest(x, y, out);
    }

    /** Collects the Views of ViewElements with their bounds (left, top, width, height) in the host's coordinates. */
    public void collectViews(float x, float y, List<Object[]> out) {
        outer().collectViews(x, y, out);
    }

    /** Collects the texts (TextElements) with their bounds (left, top, width, height) in the host's coordinates. */
    public void collectTexts(float x, float y, List<Object[]> out) {
        outer().collectTexts(x, y, out);
    }

    /** A pointer element hit at a point, with the point in its own coordinates. */
    public static final class PointerTarget {
        public final PointerElement element;
        public final float x;
        public final float y;
        public final int width;
        public final int height;

        PointerTarget(PointerElement element, float x, float y, int width, int height) {
            this.element = element;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    /** One modifier element (or, innermost, the measure policy) with its measured size and offset. */
    static final class Layer extends LayerDrawTarget implements LookaheadMeasurable, LayoutScope {
        final LayoutNode node;
        final UiModifier element;
        final Layer inner;
        long offset;
        /** The graphics layer this was placed with, if it is one the stand-in draws (a LayerBlock). */
        LayerBlock layer;
        LayoutResult result;

        Layer(LayoutNode node, UiModifier element, Layer inner) {
            this.node = node;
            this.element = element;
            this.inner = inner;
        }

        Layer(LayoutNode node, Layer inner) {
            this(node, null, inner);
        }

        @Override
        public float getDensity() {
            return node.density().getDensity();
        }

        @Override
        public float getFontScale() {
            return node.density().getFontScale();
        }

        @Override
        public LayoutDirection getLayoutDirection() {
            return node.layoutDirection();
        }

        @Override
        public Object getParentData() {
            return node.getParentData();
        }

        @Override
        public int minIntrinsicWidth(int height) {
            return maxIntrinsicWidth(height);
        }

        @Override
        public int maxIntrinsicWidth(int height) {
            return measureDetached(LayoutConstraints.pack(0, LayoutConstraints.INFINITY, 0, height)).width;
        }

        @Override
        public int minIntrinsicHeight(int width) {
            return maxIntrinsicHeight(width);
        }

        @Override
        public int maxIntrinsicHeight(int width) {
            return measureDetached(LayoutConstraints.pack(0, width, 0, LayoutConstraints.INFINITY)).height;
        }

        /** Measures for an intrinsic query; the next real measure overwrites the result. */
        DrawTarget measureDetached(long constraints) {
            return measure(constraints);
        }

        @Override
        public DrawTarget measure(long constraints) {
            measurementConstraints = constraints;
            if (element instanceof LayoutElement) {
                result = ((LayoutElement) element).measure(this, inner, constraints);
            } else if (inner != null) {
                DrawTarget target = inner.measure(constraints);
                result = layout(target.width, target.height, DefaultModels.INSTANCE, scope -> {
                    PaintCommand.placeAt((PaintCommand) scope, target, 0, 0);
                    return kotlin.Unit.INSTANCE;
                });
            } else {
                for (LayoutNode child : node.children) {
                    child.placed = false;
                }
                result = node.measurePolicy.measure(this, node.children, constraints);
            }
            setMeasuredSize(result.getWidth(), result.getHeight());
            result.placeChildren();
            return this;
        }

        @Override
        public int get(AlignmentKey line) {
            Map lines = result != null ? result.getAlignmentLines() : null;
            if (lines != null && lines.containsKey(line)) {
                return (Integer) lines.get(line);
            }
            if (inner != null) {
                int value = inner.get(line);
                return value == Integer.MIN_VALUE ? value : value + OffsetMath.y(inner.offset);
            }
            return Integer.MIN_VALUE;
        }

        @Override
        public void drawAt(long position, float zIndex, Object layerBlock) {
            offset = position;
            layer = layerBlock instanceof LayerBlock ? (LayerBlock) layerBlock : null;
            if (this == node.outer) {
                node.placed = true;
            }
        }

        void drawLayer(Canvas canvas) {
            int saved = canvas.save();
            canvas.translate(OffsetMath.x(offset), OffsetMath.y(offset));
            if (layer != null) {
                layer.apply(canvas, width, height);
            }
            Runnable drawInner = () -> {
                if (inner != null) {
                    inner.drawLayer(canvas);
                } else {
                    node.drawChildren(canvas);
                }
            };
            if (element instanceof DrawElement) {
                ((DrawElement) element).draw(canvas, width, height, node.density(), drawInner);
            } else {
                drawInner.run();
            }
            canvas.restoreToCount(saved);
        }

        void collectViews(float x, float y, List<Object[]> out) {
            collectViews(x, y, null, out);
        }

        /** clip: the part in sight (host coordinates) that the enclosing scrolls leave, or null; each View carries it as its sixth value. */
        void collectViews(float x, float y, android.graphics.Rect clip, List<Object[]> out) {
            float left = x + OffsetMath.x(offset);
            float top = y + OffsetMath.y(offset);
            if (element instanceof Modifiers.Scroll) {
                android.graphics.Rect viewport = new android.graphics.Rect(Math.round(left), Math.round(top), Math.round(left) + width, Math.round(top) + height);
                if (clip != null && !viewport.intersect(clip)) {
                    viewport.setEmpty();
                }
                clip = viewport;
            }
            if (element instanceof ViewElement) {
                out.add(new Object[] {((ViewElement) element).view, Math.round(left), Math.round(top), width, height, clip});
            }
            if (inner != null) {
                inner.collectViews(left, top, clip, out);
            } else {
                for (LayoutNode child : node.children) {
                    if (child.placed) {
                        child.outer().collectViews(left, top, clip, out);
                    }
                }
            }
        }

        void collectTexts(float x, float y, List<Object[]> out) {
            float left = x + OffsetMath.x(offset);
            float top = y + OffsetMath.y(offset);
            if (element instanceof TextKt.TextElement) {
                out.add(new Object[] {((TextKt.TextElement) element).text, Math.round(left), Math.round(top), width, height});
            } else if (element instanceof ViewElement && ((ViewElement) element).view instanceof android.widget.TextView) {
                // a text field's text (an EditText)
                out.add(new Object[] {((android.widget.TextView) ((ViewElement) element).view).getText().toString(), Math.round(left), Math.round(top), width, height});
            }
            if (inner != null) {
                inner.collectTexts(left, top, out);
            } else {
                for (LayoutNode child : node.children) {
                    if (child.placed) {
                        child.outer().collectTexts(left, top, out);
                    }
                }
            }
        }

        void collectOverlays(float x, float y, List<Object[]> out) {
            float left = x + OffsetMath.x(offset);
            float top = y + OffsetMath.y(offset);
            if (inner != null) {
                inner.collectOverlays(left, top, out);
                return;
            }
            for (LayoutNode overlay : node.overlayChildren) {
                out.add(new Object[] {overlay, Math.round(left), Math.round(top), width, height});
            }
            for (LayoutNode child : node.children) {
                if (child.placed) {
                    child.outer().collectOverlays(left, top, out);
                }
            }
        }

        void hitTest(float x, float y, List<PointerTarget> out) {
            float localX = x - OffsetMath.x(offset);
            float localY = y - OffsetMath.y(offset);
            if (inner != null) {
                inner.hitTest(localX, localY, out);
            } else {
                for (int i = node.children.size() - 1; i >= 0; i--) {
                    LayoutNode child = node.children.get(i);
                    if (child.placed) {
                        int before = out.size();
                        child.hitTest(localX, localY, out);
                        if (out.size() > before) {
                            break;
                        }
                    }
                }
            }
            if (element instanceof PointerElement && localX >= 0 && localY >= 0 && localX < width && localY < height) {
                out.add(new PointerTarget((PointerElement) element, localX, localY, width, height));
            }
        }
    }

    /** What LayoutScope.layout returns: the size and the placement block, run with a PaintCommand. */
    static final class Result implements LayoutResult {
        private final int width;
        private final int height;
        private final Map alignmentLines;
        private final Function1 placementBlock;
        private final LayoutDirection direction;
        private final Density density;

        Result(int width, int height, Map alignmentLines, Function1 placementBlock, LayoutDirection direction, Density density) {
            this.width = width;
            this.height = height;
            this.alignmentLines = alignmentLines;
            this.placementBlock = placementBlock;
            this.direction = direction;
            this.density = density;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public Map getAlignmentLines() {
            return alignmentLines;
        }

        @Override
        public void placeChildren() {
            if (placementBlock != null) {
                placementBlock.invoke(new Placement(direction, width, density));
            }
        }
    }

    /** Compose's Placeable.PlacementScope for one parent: its direction and width (for RTL mirroring). */
    static final class Placement extends PaintCommand {
        private final LayoutDirection direction;
        private final int extent;
        private final Density density;

        Placement(LayoutDirection direction, int extent, Density density) {
            this.direction = direction;
            this.extent = extent;
            this.density = density;
        }

        @Override
        public LayoutDirection getMode() {
            return direction;
        }

        @Override
        public int getExtent() {
            return extent;
        }

        @Override
        public float getDensity() {
            return density.getDensity();
        }

        @Override
        public float getFontScale() {
            return density.getFontScale();
        }
    }
}
