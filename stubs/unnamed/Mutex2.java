// Stand-in for Compose animation's VectorizedAnimationSpec (renamed): the vectorized spec an animation runs.
package unnamed;

public interface Mutex2 {
    /** VectorizedAnimationSpec.isInfinite. */
    boolean isChecked();
}
