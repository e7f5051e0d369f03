package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.libtorrent4j.AnnounceEntry;
import org.libtorrent4j.Sha1Hash;
import org.libtorrent4j.TorrentHandle;

/** Queries that TorrentRepository.callOnEngine runs against the libtorrent session, one body per kind. */
public final class EngineCall implements Function0 {
    public final TorrentRepository repo;
    public final String hash;
    public final byte kind;

    public EngineCall(TorrentRepository repo, String hash, byte kind) {
        this.repo = repo;
        this.hash = hash;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3: {
                // The tracker URLs of the torrent, or null when the session holds no handle for it.
                TorrentHandle handle = this.repo.getEngine().session.find(Sha1Hash.parseHex(this.hash));
                if (handle == null || !handle.isValid()) {
                    return null;
                }
                List<String> urls = new ArrayList<>();
                for (AnnounceEntry entry : handle.trackers()) {
                    urls.add(entry.url());
                }
                return urls;
            }
            default:
                throw new IllegalStateException("EngineCall kind " + this.kind);
        }
    }
}
