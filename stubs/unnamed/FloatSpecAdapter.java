// Stand-in for Compose animation's VectorizedFloatAnimationSpec (renamed): runs a FloatAnimationSpec on each vector dimension.
package unnamed;

public final class FloatSpecAdapter implements NoopCheckable {
    public final FloatFunction spec;

    public FloatSpecAdapter(FloatFunction spec) {
        this.spec = spec;
    }
}
