/*
 * A marker interface that adds nothing to ContentBase.
 */
package unnamed;

public interface ScopedContent extends ContentBase {
}
