// Stand-in for Compose animation's VectorizedAnimationSpec (renamed): the vectorized spec an animation runs.
package unnamed;

public interface VectorizedAnimationSpec {
    /** VectorizedAnimationSpec.isInfinite. */
    boolean isChecked();
}
