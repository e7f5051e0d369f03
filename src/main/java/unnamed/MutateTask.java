package unnamed;

import kotlin.jvm.functions.Function2;

/** Screen jobs launched on a screen's scope, one body per kind. Kind 0 (ResumableTask label 6): runs the model's edit hook on the state. */
public final class MutateTask implements Function2<Object, Object, Object> {
    public final ScreenModel model;
    public final StateHolder state;
    public final byte kind;

    public MutateTask(ScreenModel model, StateHolder state, Object completion, byte kind) {
        this.model = model;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind != 0) {
            throw new IllegalStateException("MutateTask kind " + this.kind);
        }
        if (this.model.onMutate != null) {
            this.model.onMutate.invoke(this.state);
        }
        return UnitValue.INSTANCE;
    }
}
