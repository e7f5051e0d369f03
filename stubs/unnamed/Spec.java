// Stand-in for Compose animation's AnimationSpec (renamed): vectorize(converter) gives the spec an animation runs.
package unnamed;

public interface Spec {
    /** AnimationSpec.vectorize. */
    Mutex2 convert(Converter converter);
}
