// Stand-in for Compose animation's AnimationSpec (renamed): vectorize(converter) gives the spec an animation runs.
package unnamed;

public interface Spec {
    /** AnimationSpec.vectorize. */
    VectorizedAnimationSpec convert(Converter converter);
}
