/*
 * Single-method interface reporting whether an object is flagged.
 */
package unnamed;

public interface Flaggable {
   boolean isFlagged();
}
