package unnamed;

/**
 * A .torrent file refused before the session is touched: INVALID_FILE when it does not read as a
 * torrent, SYMLINKS when it lists symbolic links.
 */
public enum AddRejection implements AddResultCode {
    INVALID_FILE,
    SYMLINKS
}
