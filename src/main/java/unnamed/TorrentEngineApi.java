package unnamed;

/**
 * The torrent engine as the repository holds it; TorrentEngine is the one implementation, and
 * callers cast to it for its calls.
 */
public interface TorrentEngineApi {
}
