/*
 * A one-argument callback that sets a LayoutSpec's enabled flag from the negate field and the
 * predicate, then returns the unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Sets the enabled state of a LayoutSpec.
 */
public final class SetEnabledAction extends LambdaBase implements Callback {
    public final boolean negate;
    public final Function0 predicate;

    public SetEnabledAction(boolean negate, Function0 predicate) {
        super(1);
        this.negate = negate;
        this.predicate = predicate;
    }

    @Override
    public Object invoke(Object target) {
        LayoutSpec state = (LayoutSpec) target;
        // When negate is true the result is always false, and the predicate is never invoked
        // because && short-circuits. When negate is false the predicate's result is used directly.
        state.setEnabled(!this.negate && (boolean) this.predicate.invoke());
        return UnitValue.INSTANCE;
    }
}
