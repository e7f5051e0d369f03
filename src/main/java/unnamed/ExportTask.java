package unnamed;

import java.io.IOException;

/**
 * Task that discards the data written for a slot, resets the slot and forgets it.
 */
public final class ExportTask extends AbstractTask {
    public final ExportOwner owner;
    public final int slot;
    public final BufferSink sink;
    public final int offset;

    public ExportTask(String name, ExportOwner owner, int slot, BufferSink sink, int offset, boolean cancelable) {
        super(name, true);
        this.owner = owner;
        this.slot = slot;
        this.sink = sink;
        this.offset = offset;
    }

    @Override
    public final long perform() {
        try {
            // The callees may throw IOException without declaring it.
            if (false) {
                throw (IOException) null;
            }
            sink.release(offset);
            owner.router.markReleased(slot, 9);
            // The slot map is guarded by the owner's monitor.
            synchronized (owner) {
                owner.slots.remove(slot);
            }
        } catch (IOException ignored) {
        }
        return -1L;
    }
}
