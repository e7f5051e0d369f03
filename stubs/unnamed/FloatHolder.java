// Stand-in for Compose animation's AnimationVector1D (renamed): one animated float value.
package unnamed;

public final class FloatHolder {
    public float value;

    public FloatHolder(float value) {
        this.value = value;
    }
}
