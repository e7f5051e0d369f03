/*
 * Coroutine block for the torrent repository's scope. It calls resumeAll synchronously and returns
 * Unit; it never suspends and does not keep the continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A job on the torrent repository's scope. Kind 2: Resume all (TorrentRepository.resumeAll). */
public final class ResumeAllAction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final TorrentRepository host;
    public final byte kind;

    public ResumeAllAction(TorrentRepository host, Continuation continuation, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Only kind 2 is defined; any other kind throws before the repository is touched.
        if (this.kind != 2) {
            throw new IllegalStateException("ResumeAllAction kind " + this.kind);
        }
        this.host.resumeAll();
        return Unit.INSTANCE;
    }
}
