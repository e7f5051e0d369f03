/*
 * Single-method interface that turns an Input into a Producer.
 */
package unnamed;

public interface ValueFactory {
    Producer create(Input input);
}
