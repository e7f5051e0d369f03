// Stand-in for Compose animation's alpha lambdas of an enter/exit graphics layer (renamed): kind 0 gives a segment's spec, kind 1 a state's alpha.
package unnamed;

public final class SpecSelector extends LambdaBase implements Callback {
    public final EnterSpec enter;
    public final ExitSpec exit;
    public final byte kind;

    public SpecSelector(EnterSpec enter, ExitSpec exit, byte kind) {
        super(1);
        this.enter = enter;
        this.exit = exit;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // The enter and exit data carry no fade (TransitionData holds the size change alone), so
        // every segment takes the default spec and every state is fully opaque.
        if (kind == 0) {
            return TransitionDefaults.DEFAULT_MOTION_SPEC;
        }
        return 1.0f;
    }
}
