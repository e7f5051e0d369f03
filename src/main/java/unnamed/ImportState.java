package unnamed;

/**
 * The kind of torrent event a notification on the "events" channel reports.
 */
public enum ImportState {
    FAILED
}
