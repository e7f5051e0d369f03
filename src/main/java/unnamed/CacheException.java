/*
 * Abstract checked exception base that declares no members.
 */
package unnamed;

public abstract class CacheException extends Exception {
}
