/*
 * Callback whose invoke chooses a MotionSpec for a transition segment; mode selects between a
 * size-change rule and a shift rule.
 */
package unnamed;

public final class TransitionAction extends LambdaBase implements Callback {

    public final byte mode;

    public final TransitionModifier owner;

    public TransitionAction(TransitionModifier owner, byte mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            // Mode 0: an entering segment (PreEnter to Visible) uses the animation spec of the
            // enter side's changeSize, and an exiting one (Visible to PostExit) uses the exit
            // side's. Any other segment, or a side without changeSize, falls back to
            // DEFAULT_MOTION_SPEC.
            case 0: {
                ObjectPair segment = (ObjectPair) obj;
                EnterExitState postExit = EnterExitState.PostExit;
                EnterExitState visibleState = EnterExitState.Visible;
                EnterExitState preEnterState = EnterExitState.PreEnter;
                TransitionModifier owner = this.owner;
                MotionSpec animationSpec = null;
                if (segment.matches(preEnterState, visibleState)) {
                    ChangeSizeParams resize = owner.enterSpec.data.changeSize;
                    if (resize != null) {
                        animationSpec = resize.animationSpec;
                    }
                } else if (segment.matches(visibleState, postExit)) {
                    ChangeSizeParams resize2 = owner.exitSpec.data.changeSize;
                    if (resize2 != null) {
                        animationSpec = resize2.animationSpec;
                    }
                } else {
                    animationSpec = TransitionDefaults.DEFAULT_MOTION_SPEC;
                }
                // Covers a missing changeSize, or a null spec inside one, on either matched
                // segment.
                if (animationSpec == null) {
                    animationSpec = TransitionDefaults.DEFAULT_MOTION_SPEC;
                }
                return animationSpec;
            }
            // Every mode other than 0 returns DEFAULT_SHIFT_SPEC for every segment.
            default: {
                ObjectPair segment = (ObjectPair) obj;
                MotionSpec spec;
                if (segment.matches(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    TransitionData element = this.owner.enterSpec.data;

                    spec = TransitionDefaults.DEFAULT_SHIFT_SPEC;
                } else if (segment.matches(EnterExitState.Visible, EnterExitState.PostExit)) {
                    TransitionData element = this.owner.exitSpec.data;

                    spec = TransitionDefaults.DEFAULT_SHIFT_SPEC;
                } else {
                    spec = TransitionDefaults.DEFAULT_SHIFT_SPEC;
                }
                return spec;

            }
        }

    }
}
