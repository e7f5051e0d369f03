package unnamed;

/**
 * Where an HTTP download stands.
 */
public enum DownloadState {
    QUEUED,
    RUNNING,
    PAUSED,
    DONE,
    ERROR
}
