package unnamed;

/**
 * TorrentRepository's companion object.
 */
public final class NameSanitizer {
}
