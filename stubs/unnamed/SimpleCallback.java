// Stand-in for Compose ui's merged draw lambdas (renamed, by kind); kind 8 is drawWithContent { drawContent() }: the content draws itself here, nothing is added.
package unnamed;

public final class SimpleCallback implements Callback {
    public final byte kind;

    public SimpleCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return UnitValue.VALUE;
    }
}
