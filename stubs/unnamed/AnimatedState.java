// Stand-in for Compose animation's AnimationState (renamed): what animate*AsState gives; value is the state of the animated value.
package unnamed;

public final class AnimatedState extends StateHolder {
    public final StateHolder value;

    public AnimatedState(Object initial) {
        super(null);
        this.value = new StateHolder(initial);
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }

    @Override
    public void setValue(Object newValue) {
        value.setValue(newValue);
    }
}
