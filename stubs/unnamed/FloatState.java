// Stand-in for Compose runtime's MutableFloatState (mutableFloatStateOf; renamed): a float whose writes recompose its readers, over a StateHolder.
package unnamed;

public final class FloatState {
    private final StateHolder state;

    public FloatState(float value) {
        state = new StateHolder(value);
    }

    public float getValue() {
        return (Float) state.getValue();
    }

    public void set(float value) {
        state.setValue(value);
    }
}
