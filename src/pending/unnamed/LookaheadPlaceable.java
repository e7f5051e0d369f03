/*
 * Lookahead-pass placeable for a measured node. It keeps its own position, measure result and copy
 * of alignment lines, and takes density, font scale, layout direction, parent data and layout node
 * from the node it wraps. Parent and child placeables are found by asking the node's parent or
 * child for its lookahead placeable. placeAt stores the position, notifies on change, applies the
 * measure result and then places children unless skipsChildPlacement is set. getMeasureResult
 * throws until setMeasureResult has received a non-null result.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadPlaceable
        extends Placeable
        implements Measurable {

    /**
     * Node whose layout node, parent, child and display metrics this placeable reports.
     */
    public final MeasuredNode coordinator;
    /**
     * Offset handled only through IntOffsetMath; it starts at 0.
     */
    public long position;
    public final LookaheadScopeAccess scope;
    public final SnapshotStateMap snapshotCache;
    public MeasureResult measureResult;
    /**
     * Copy of the last alignment lines seen. It stays null until a result with lines arrives, then
     * the same map is cleared and refilled.
     */
    public LinkedHashMap alignmentLines;

    public LookaheadPlaceable(MeasuredNode measuredNode) {
        this.coordinator = measuredNode;
        this.position = 0L;
        this.scope = new LookaheadScopeAccess(this);
        SnapshotStateMap empty = SnapshotDefaults.EMPTY;
        this.snapshotCache = new SnapshotStateMap();
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final LayoutNode getLayoutNode() {
        return this.coordinator.layoutNode;
    }

    @Override
    public final MeasureResult getMeasureResult() {
        MeasureResult result = this.measureResult;
        // Null before the first non-null setMeasureResult, or after a null one; either way this
        // throws IllegalStateException.
        if (result == null) {
            throw ExceptionFactory.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        return result;
    }

    @Override
    public final Placeable getParentPlaceable() {
        MeasuredNode parent = this.coordinator.parent;
        if (parent != null) {
            return parent.getLookaheadPlaceable();
        }
        return null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final void placeAtCurrentPosition() {
        // Places again at the stored position with zIndex 0 and no layer block, which reapplies
        // the measure result and places the children again.
        placeAt(this.position, 0.0f, null);
    }

    public void placeChildren() {
        getMeasureResult().placeChildren();
    }

    public final void setPosition(long position) {
        // Only a real change does work here: the measure pass delegate, if present, notifies
        // children of placement, then the position-changed hook runs.
        if (!IntOffsetMath.equal(this.position, position)) {
            this.position = position;
            MeasuredNode coordinator = this.coordinator;
            MeasurePassDelegate measurePassDelegate = coordinator.layoutNode.layoutDelegate.measurePassDelegate;
            if (measurePassDelegate != null) {
                measurePassDelegate.notifyChildrenOfPlacement();
            }
            Placeable.onPositionChanged(coordinator);
        }
        // The result is applied on every call, changed or not, unless placing only for alignment;
        // this throws if nothing has been measured yet.
        if (!this.isPlacingForAlignment) {
            applyPlacement(getMeasureResult());
        }
    }

    /** Sums the positions from this placeable up to the given ancestor, optionally skipping excluded offsets. */
    public final long positionRelativeTo(LookaheadPlaceable ancestor, boolean skipExcluded) {
        // The ancestor must be on the parent chain. Otherwise the walk reaches a node with no
        // parent and throws NullPointerException.
        LookaheadPlaceable current = this;
        long offset = 0L;
        while (!current.equals(ancestor)) {
            // An offset is left out only when this placeable excludes it and skipExcluded is true.
            if (!current.excludesOffset || !skipExcluded) {
                offset = IntOffsetMath.plus(offset, current.position);
            }
            MeasuredNode parent = current.coordinator.parent;
            current = parent.getLookaheadPlaceable();
        }
        return offset;
    }

    public final void setMeasureResult(MeasureResult measureResult) {
        if (measureResult != null) {
            // Width in the high 32 bits, height in the low 32 bits.
            setMeasuredSize((((long) measureResult.getWidth()) << 32) | (measureResult.getHeight() & 4294967295L));
        } else {
            // A null result records a size of 0, so both width and height are zero.
            setMeasuredSize(0L);
        }
        // Lines are checked only for a new non-null result. When either side has lines and they
        // differ, alignments are invalidated and the copy is refilled; two empty sets cause no
        // invalidation.
        if (!Intrinsics.areEqual(this.measureResult, measureResult) && measureResult != null) {
            Map map = this.alignmentLines;
            boolean hasAlignmentLines = map != null && !map.isEmpty();
            if ((hasAlignmentLines || (!measureResult.getAlignmentLines().isEmpty())) && !Intrinsics.areEqual(measureResult.getAlignmentLines(), this.alignmentLines)) {
                MeasurePassDelegate measurePassDelegate = this.coordinator.layoutNode.layoutDelegate.measurePassDelegate;
                measurePassDelegate.alignments.invalidate();
                LinkedHashMap linkedHashMap3 = this.alignmentLines;
                if (linkedHashMap3 == null) {
                    linkedHashMap3 = new LinkedHashMap();
                    this.alignmentLines = linkedHashMap3;
                }
                linkedHashMap3.clear();
                linkedHashMap3.putAll(measureResult.getAlignmentLines());
            }
        }
        // Stored last so the comparison above sees the previous result.
        this.measureResult = measureResult;
    }

    @Override
    public final float getFontScale() {
        return this.coordinator.getFontScale();
    }

    @Override
    public final boolean shouldSharePlacementWithParent() {
        return true;
    }

    @Override
    public final float getDensity() {
        return this.coordinator.getDensity();
    }

    @Override
    public final void placeAt(long position, float zIndex, Callback layerBlock) {
        setPosition(position);
        // When skipsChildPlacement is set, only this placeable's own position and result are
        // updated.
        if (this.skipsChildPlacement) {
            return;
        }
        placeChildren();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.coordinator.layoutNode.layoutDirection;
    }

    @Override
    public final Placeable getChildPlaceable() {
        MeasuredNode child = this.coordinator.child;
        if (child != null) {
            return child.getLookaheadPlaceable();
        }
        return null;
    }

    @Override
    public final Object getParentData() {
        return this.coordinator.getParentData();
    }

    @Override
    public final ScopeAccess getScope() {
        return this.scope;
    }
}
