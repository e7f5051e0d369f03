/*
 * One suspend-lambda class that serves two receivers, chosen by kind. Kind 0 moves a
 * LayoutHolder's position state to the given index with offset 0, and any other kind asks a
 * ScrollHost to scrollTo that index. invoke uses create to build a fresh instance bound to the
 * given continuation, keeping kind, receiver and position. It then runs invokeSuspend directly
 * with Unit and returns Unit; neither branch suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PositionedSuspend extends TypedContinuation implements Function2 {
    public final byte kind;
    public final ScrollableState receiver;
    public final int position;

    public PositionedSuspend(ScrollableState receiver, int position, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.position = position;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Both cases do the same work; kind matters only in create and invokeSuspend.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope flowScope = (CoroutineScope) coroutineScope;
        Continuation typedContinuation = (Continuation) continuation;
        switch (kind) {
            case 0:
                ((PositionedSuspend) create(typedContinuation, flowScope)).invokeSuspend(unit);
                break;
            default:
                PositionedSuspend positionedSuspend = (PositionedSuspend) create(typedContinuation, flowScope);
                unit = Unit.INSTANCE;
                positionedSuspend.invokeSuspend(unit);
                break;
        }
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        int kind = this.kind;
        ScrollableState receiver = this.receiver;
        switch (kind) {
            case 0:
                // The receiver is cast by kind, so a receiver of the other type fails here with a
                // ClassCastException.
                return new PositionedSuspend((LayoutHolder) receiver, this.position, continuation, (byte) 0);
            default:
                return new PositionedSuspend((ScrollHost) receiver, this.position, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                IntRanges.checkResult(result);
                LayoutHolder layoutHolder = (LayoutHolder) receiver;
                PositionState positionState = layoutHolder.positionState;
                // Cancel pending input when the target position or offset changes
                if (positionState.index.getIntValue() != this.position || positionState.offset.getIntValue() != 0) {
                    InputSession inputSession = layoutHolder.inputSession;
                    inputSession.cancel();
                    inputSession.pending = null;
                }
                positionState.update(this.position, 0);
                // pending is cleared after update, so no pending change outlives the new position.
                positionState.pending = null;
                LayoutNode layoutNode = layoutHolder.layoutNode;
                // A holder without a layout node only gets the stored position; nothing is
                // invalidated.
                if (layoutNode != null) {
                    layoutNode.invalidate();
                }
                return Unit.INSTANCE;
            default:
                break;
        }
        // Every kind other than 0 leaves the switch and reaches this path.
        IntRanges.checkResult(result);
        ((ScrollHost) receiver).scrollTo(this.position);
        return Unit.INSTANCE;
    }
}
