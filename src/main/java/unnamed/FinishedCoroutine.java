package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies for a torrent's progress alerts, chosen by kind: 0 records a finished download,
 * 1 handles arrived metadata (keeps the .torrent file and takes the torrent's name). Both end with
 * a sync pass so the statuses show the change.
 */
public final class FinishedCoroutine extends TypedContinuation implements Function2 {
    public final TorrentRepository repository;
    public final String hash;
    public final byte kind;

    public FinishedCoroutine(TorrentRepository repository, String hash, Continuation continuation, byte kind) {
        super(2, continuation);
        this.repository = repository;
        this.hash = hash;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FinishedCoroutine) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new FinishedCoroutine(this.repository, this.hash, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TorrentRepository repository = this.repository;
        String hash = this.hash;
        switch (this.kind) {
            case 0:
                // A finished alert without a readable hash still refreshes the statuses.
                if (hash != null) {
                    repository.finishedHashes.add(hash);
                }
                break;
            default:
                TorrentEngine engine = repository.getEngine();
                engine.keepMetadata(repository.torrentFileFor(hash), hash);
                repository.updateName(hash, engine.getTorrentName(hash));
                break;
        }
        repository.refreshStatuses();
        return Unit.INSTANCE;
    }
}
