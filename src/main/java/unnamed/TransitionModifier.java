/*
 * Layout modifier node that, while a transition runs, measures its child, animates the child's
 * size and slide offset, and aligns it. The lookahead pass records the child's packed size in
 * lastOutgoingSize, which the main pass then uses as the target size; reset restores the
 * unmeasured sentinel. When isEnabled returns false, the child is measured and placed unchanged,
 * and all intrinsic queries pass straight to the child.
 */
package unnamed;

public final class TransitionModifier extends Config implements LayoutModifierNode {
    /**
     * Kept for the length of a transition and cleared once the current and target states agree.
     */
    public BoxAlignment resolvedAlign;
    public TransitionState targetState;
    public StateRef spec;
    public StateRef sizeSpec;
    public EnterSpec enterSpec;
    public ExitSpec exitSpec;
    public kotlin.jvm.functions.Function0 isEnabled;
    public TransitionAnimation snapshotSpec;
    /**
     * Width in the high 32 bits and height in the low 32, as packed in measure.
     */
    public long lastOutgoingSize;
    public final TransitionAction enterTransform;

    public TransitionModifier(TransitionState targetState, StateRef spec, StateRef sizeSpec, EnterSpec enterSpec, ExitSpec exitSpec, kotlin.jvm.functions.Function0 isEnabled, TransitionAnimation snapshotSpec) {
        this.targetState = targetState;
        this.spec = spec;
        this.sizeSpec = sizeSpec;
        this.enterSpec = enterSpec;
        this.exitSpec = exitSpec;
        this.isEnabled = isEnabled;
        this.snapshotSpec = snapshotSpec;
        // packed sentinel for a size that has not been measured yet
        this.lastOutgoingSize = -9223372034707292160L;
        ConstraintUtils.create(0, 0, 0, 0, 15);
        // Passed as the first argument each time spec animates the size.
        this.enterTransform = new TransitionAction(this, (byte) 0);
        new TransitionAction(this, (byte) 1);
    }

    @Override
    public final void reset() {
        this.lastOutgoingSize = -9223372034707292160L;
    }

    public final BoxAlignment resolveAlignment() {
        // When entering, the enter spec's changeSize alignment is preferred and the exit spec is
        // the fallback; otherwise the order flips. The result is null when neither spec has
        // changeSize.
        if (this.targetState.getSegment().matches(EnterExitState.PreEnter, EnterExitState.Visible)) {
            ChangeSizeParams sizeChange = this.enterSpec.data.changeSize;
            if (sizeChange != null) {
                return sizeChange.alignment;
            }
            ChangeSizeParams sizeChange2 = this.exitSpec.data.changeSize;
            if (sizeChange2 != null) {
                return sizeChange2.alignment;
            }
        } else {
            ChangeSizeParams sizeChange3 = this.exitSpec.data.changeSize;
            if (sizeChange3 != null) {
                return sizeChange3.alignment;
            }
            ChangeSizeParams sizeChange4 = this.enterSpec.data.changeSize;
            if (sizeChange4 != null) {
                return sizeChange4.alignment;
            }
        }
        return null;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, LookaheadMeasurable measurable, int i) {
        return measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final LayoutResult measure(LayoutScope measureScope, LookaheadMeasurable measurable, long constraints) {
        if (this.targetState.getCurrentState() == this.targetState.targetValue.getValue()) {
            this.resolvedAlign = null;
        } else if (this.resolvedAlign == null) {
            BoxAlignment resolveAlignment = resolveAlignment();
            // Resolved once per transition, with TOP_START used when no spec gives an alignment.
            this.resolvedAlign = resolveAlignment == null ? Alignments.TOP_START : resolveAlignment;
        }
        boolean lookingAhead = measureScope.isLookingAhead();
        DefaultModels alignmentLines = DefaultModels.INSTANCE;
        if (lookingAhead) {
            DrawTarget placeable = measurable.measure(constraints);
            // For a 300 by 200 child this is 300 << 32 | 200, read back with >> 32 and &
            // 0xffffffff.
            long packedSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            this.lastOutgoingSize = packedSize;
            return measureScope.layout((int) (packedSize >> 32), (int) (packedSize & 0xffffffffL), alignmentLines, new PlacementBlock(placeable, (byte) 5));
        }
        if ((Boolean) this.isEnabled.invoke()) {
            TransitionAnimation transitionAnimation = this.snapshotSpec;
            StateRef stateRef = transitionAnimation.textAnimation;
            TransitionState transitionState = transitionAnimation.targetState;
            EnterSpec enter = transitionAnimation.focusCapture;
            ExitSpec exit = transitionAnimation.visibilityCallback;
            // The layer state is animated only when the snapshot spec has a textAnimation;
            // otherwise layerBlock gets null.
            DelegatedState layerState = stateRef != null ? stateRef.animate(new SpecSelector(enter, exit, (byte) 0), new SpecSelector(enter, exit, (byte) 1)) : null;
            transitionState.getCurrentState();
            LayerBlock layerBlock = new LayerBlock(layerState, null, null, (byte) 3);
            DrawTarget placeable = measurable.measure(constraints);
            long measuredSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            long targetSize;
            // Until lookahead has stored a size, the measured size serves as the target.
            if (!OffsetMath.isEqual(this.lastOutgoingSize, -9223372034707292160L)) {
                targetSize = this.lastOutgoingSize;
            } else {
                targetSize = measuredSize;
            }
            StateRef spec = this.spec;
            DelegatedState sizeState;
            if (spec != null) {
                SelectionOffsetMapper exitAnimation = new SelectionOffsetMapper(this, targetSize, (byte) 0);
                sizeState = spec.animate(this.enterTransform, exitAnimation);
            } else {
                sizeState = null;
            }
            // The animated size, or the measured size when spec is null, is clamped to the
            // constraints.
            long constrain = ConstraintUtils.constrain(constraints, sizeState != null ? ((TimeValue) sizeState.getValue()).value : measuredSize);
            StateRef sizeSpec = this.sizeSpec;
            // Without a sizeSpec the slide offset is 0.
            long slideOffset = sizeSpec != null ? ((PackedPoint) sizeSpec.animate(SharedLambdas.OFFSET_SPEC, new SelectionOffsetMapper(this, targetSize, (byte) 1)).getValue()).packed : 0L;
            BoxAlignment alignment = this.resolvedAlign;
            // The target size is aligned inside the constrained size, left to right, which gives
            // the child's offset.
            long alignOffset = OffsetMath.plus(alignment != null ? alignment.align(targetSize, constrain, LayoutDirection.Ltr) : 0L, 0L);
            return measureScope.layout((int) (constrain >> 32), (int) (constrain & 0xffffffffL), alignmentLines, new TransitionMeasure(placeable, alignOffset, slideOffset, layerBlock));
        }
        // With transitions disabled, the node lays out at exactly the child's size.
        DrawTarget placeable = measurable.measure(constraints);
        return measureScope.layout(placeable.width, placeable.height, alignmentLines, new PlacementBlock(placeable, (byte) 6));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, LookaheadMeasurable measurable, int i) {
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, LookaheadMeasurable measurable, int i) {
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, LookaheadMeasurable measurable, int i) {
        return measurable.minIntrinsicWidth(i);
    }
}
