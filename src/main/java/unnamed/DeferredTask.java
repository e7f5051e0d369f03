/*
 * Deferred action run as a no-argument function; kind picks the action when invoke is called. Kind
 * 0 treats target as an AgentSession, saves a conversation from the four arguments through its
 * session store and then publishes the result. Every other kind passes target and the four
 * arguments to updateStoragePath. invoke returns Unit in both cases.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class DeferredTask implements Function0 {
    public final byte kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public DeferredTask(Object target, Object arg1, Object arg2, Object arg3, Object arg4, byte kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = UnitValue.INSTANCE;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;

        switch (kind) {
            case 0:
                AgentSession session = (AgentSession) target;
                // arg1 and arg2 must be Strings, arg3 a List and arg4 an ArrayList, or these casts
                // throw ClassCastException.
                session.sessionStore.saveConversation((String) arg1, (String) arg2, (List) arg3, (ArrayList) arg4);
                session.publishResult();
                break;
            default:
                StorageScreenKt.updateStoragePath((CommanderRepository) target, (StateHolder) arg1,
                        (StateHolder) arg2, (StateHolder) arg3, (StateHolder) arg4);
                break;
        }
        return unit;
    }
}
