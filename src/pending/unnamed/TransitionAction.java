package unnamed;

public final class TransitionAction extends LambdaBase implements Callback {

    public final byte mode;

    public final TransitionOwner owner;

    public TransitionAction(TransitionOwner owner, byte mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 picks the resize spec of the element for this segment. Every other mode returns
        // DEFAULT_SHIFT_SPEC for any segment.
        switch (this.mode) {
            case 0: {
                ObjectPair segment = (ObjectPair) obj;
                EnterExitPhase postExit = EnterExitPhase.PostExit;
                EnterExitPhase visibleState = EnterExitPhase.Visible;
                EnterExitPhase preEnterState = EnterExitPhase.PreEnter;
                TransitionOwner owner = this.owner;
                MotionSpec animationSpec = null;
                // PreEnter to Visible uses the enter element, and Visible to PostExit uses the
                // exit element.
                if (segment.matches(preEnterState, visibleState)) {
                    ResizeSpec resize = owner.enterElement.data.resize;
                    if (resize != null) {
                        animationSpec = resize.animationSpec;
                    }
                } else if (segment.matches(visibleState, postExit)) {
                    ResizeSpec resize2 = owner.exitElement.data.resize;
                    if (resize2 != null) {
                        animationSpec = resize2.animationSpec;
                    }
                } else {
                    animationSpec = TransitionDefaults.DEFAULT_MOTION_SPEC;
                }
                // Falls back to the default spec when the element has no resize or its resize has
                // no spec.
                if (animationSpec == null) {
                    animationSpec = TransitionDefaults.DEFAULT_MOTION_SPEC;
                }
                return animationSpec;
            }
            default: {
                ObjectPair segment = (ObjectPair) obj;
                ShiftSpec spec;
                if (segment.matches(EnterExitPhase.PreEnter, EnterExitPhase.Visible)) {
                    TransitionData element = this.owner.enterElement.data;

                    spec = TransitionDefaults.DEFAULT_SHIFT_SPEC;
                } else if (segment.matches(EnterExitPhase.Visible, EnterExitPhase.PostExit)) {
                    TransitionData element = this.owner.exitElement.data;

                    spec = TransitionDefaults.DEFAULT_SHIFT_SPEC;
                } else {
                    spec = TransitionDefaults.DEFAULT_SHIFT_SPEC;
                }
                return spec;

            }
        }

    }
}
