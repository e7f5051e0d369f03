package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Torrent jobs handed to TorrentRepository.launchAdd, one body per kind.
 * Kind 9 (ResumableTask label 1): adds the magnet link of an offered update.
 */
public final class PendingTask implements Function2<Object, Object, Object> {
    public final TorrentRepository repository;
    public final String magnet;
    public final byte kind;

    public PendingTask(TorrentRepository repository, String magnet, Object completion, byte kind) {
        this.repository = repository;
        this.magnet = magnet;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 9:
                if (this.magnet != null && !StringOps.isBlank(this.magnet)) {
                    TorrentRepository.addMagnet(this.repository, this.magnet, null, null, 6);
                }
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("PendingTask kind " + this.kind);
        }
    }
}
