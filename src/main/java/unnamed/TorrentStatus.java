package unnamed;

/**
 * Where a listed torrent stands, as the screens, the agent and the service read it (the engine's own
 * state, plus PAUSED, ERROR and STOPPED when the engine holds no handle for it).
 */
public enum TorrentStatus {
    METADATA,
    CHECKING,
    DOWNLOADING,
    FINISHED,
    SEEDING,
    PAUSED,
    ERROR,
    STOPPED
}
