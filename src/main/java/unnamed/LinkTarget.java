package unnamed;

/**
 * What a link in rendered text points at: a magnet link or a web address.
 */
public abstract class LinkTarget {
}
