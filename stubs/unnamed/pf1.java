// Stand-in for Compose ui.text's ImmutableBool under its short name (pf1): a State that never changes.
package unnamed;

public final class pf1 implements State {
    public final boolean value;

    public pf1(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
