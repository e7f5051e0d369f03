/*
 * Declares one release operation taking no arguments and returning nothing.
 */
package unnamed;

public interface Releasable {
    void release();
}
