package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies of the sync pass, chosen by kind: 4 retries keeping the .torrent file of an
 * entry whose metadata the session has, then releases the entry's claim in addingHashes.
 */
public final class TorrentFileSaveJob extends TypedContinuation implements Function2 {
    public final TorrentRepository repository;
    public final TorrentEntry entry;
    public final byte kind;

    public TorrentFileSaveJob(TorrentRepository repository, TorrentEntry entry, Continuation continuation, byte kind) {
        super(2, continuation);
        this.repository = repository;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TorrentFileSaveJob) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new TorrentFileSaveJob(this.repository, this.entry, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String hash = this.entry.hash;
        try {
            this.repository.getEngine().keepMetadata(this.repository.torrentFileFor(hash), hash);
        } finally {
            this.repository.addingHashes.remove(hash);
        }
        return Unit.INSTANCE;
    }
}
