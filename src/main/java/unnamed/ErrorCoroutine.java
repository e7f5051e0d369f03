package unnamed;

import android.util.Log;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies for torrent errors, chosen by kind: 3 handles libtorrent's duplicate_torrent
 * (error 19), which a torrent gets when its metadata shows it is the twin of a torrent already in
 * the session: each entry in that error is merged into its twin by dropping it from the engine, the
 * list and the kept .torrent files. Then the statuses are refreshed.
 */
public final class ErrorCoroutine extends TypedContinuation implements Function2 {
    public final TorrentRepository repository;
    public final byte kind;

    public ErrorCoroutine(TorrentRepository repository, Continuation continuation, byte kind) {
        super(2, continuation);
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorCoroutine) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ErrorCoroutine(this.repository, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TorrentRepository repository = this.repository;
        List duplicates = (List) new TorrentSyncJob(repository, null, (byte) 1).invokeSuspend(Unit.INSTANCE);
        for (Object item : duplicates) {
            TorrentEntry entry = (TorrentEntry) item;
            repository.getEngine().removeTorrent(entry.hash);
            repository.torrents.remove(entry);
            repository.torrentFileFor(entry.hash).delete();
            Log.i("TorrentRepository", "merged a duplicate torrent into its twin: " + entry.hash);
        }
        repository.refreshStatuses();
        return Unit.INSTANCE;
    }
}
