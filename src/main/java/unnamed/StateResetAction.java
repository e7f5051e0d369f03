/*
 * When invoked, resets an AgentSession and sets a state holder to false, always returning the Unit
 * instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final byte order;
    public final AgentSession action;
    public final StateHolder flag;

    public StateResetAction(AgentSession action, StateHolder flag, byte order) {
        this.order = order;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        byte order = this.order;
        Unit unitValue = UnitValue.INSTANCE;
        StateHolder flag = this.flag;
        AgentSession session = this.action;
        // Order 0 resets the session before clearing the flag. Any other value clears the flag
        // first and then resets the session.
        switch (order) {
            case 0:
                session.resetSession();
                flag.setValue(Boolean.FALSE);
                return unitValue;
            default:
                flag.setValue(Boolean.FALSE);
                session.resetSession();
                return unitValue;
        }
    }
}
