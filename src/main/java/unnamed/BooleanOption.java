/*
 * A semantics node that can be checked, built entirely by its parent class, which reports its own
 * public `enabled` flag as the SELECTED semantics property.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BooleanOption extends CheckableSemanticsNode {
    public boolean enabled;

    public BooleanOption(ComposeContext composeContext, EngineFactory engineFactory, boolean indicationEnabled, boolean interactive, String label, SemanticsProperty semanticsProperty, Function0 function0) {
        super(composeContext, engineFactory, indicationEnabled, interactive, label, semanticsProperty, function0);
    }

    @Override // unnamed.CheckableSemanticsNode
    public final void applyTo(SemanticsReceiver modifierState) {
        // The flag is read each time the node is applied, so changing `enabled` takes effect only
        // on the next call to applyTo.
        modifierState.set(SemanticsProps.SELECTED, this.enabled);
    }
}
