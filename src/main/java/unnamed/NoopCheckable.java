/*
 * Spec interface whose isChecked returns false unless an implementer overrides it.
 */
package unnamed;

public interface NoopCheckable
    extends VectorizedAnimationSpec {
    @Override
    default public boolean isChecked() {
        return false;
    }
}
