// Stand-in for Compose's default no-op lambdas (renamed): kind 11 is a text field's onValueChange until one is set, and does nothing.
package unnamed;

public final class DefaultCallback implements Callback {
    public final byte kind;

    public DefaultCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return UnitValue.INSTANCE;
    }
}
