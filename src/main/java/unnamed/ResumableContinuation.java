/*
 * Resumes TorrentRepository.mergeDuplicateEntries. Each invokeSuspend stores the incoming result,
 * sets the top bit of stateBits and calls that method again with this object as its continuation.
 */
package unnamed;

import java.util.List;

public final class ResumableContinuation extends BaseContinuation {
    public int stateBits;
    public String tag;
    public kotlinx.coroutines.sync.Mutex source;
    public TorrentEntry first;
    public TorrentEntry second;
    public List items;
    public Object result;
    public final TorrentRepository owner;

    public ResumableContinuation(TorrentRepository repository, BaseContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= 0x80000000;
        return owner.mergeDuplicateEntries(null, this);
    }
}
