package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that brings the torrent statuses up to date after an alert (kind 0 after a torrent
 * error, kind 1 after metadata whose hash could not be read).
 */
public final class NotifyCoroutine extends TypedContinuation implements Function2 {
    public final TorrentRepository repository;
    public final byte kind;

    public NotifyCoroutine(TorrentRepository repository, Continuation continuation, byte kind) {
        super(2, continuation);
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NotifyCoroutine) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new NotifyCoroutine(this.repository, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.repository.refreshStatuses();
        return Unit.INSTANCE;
    }
}
