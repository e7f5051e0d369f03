// Stand-in for Kotlin lambda classes (renamed, merged by kind) taking one argument. Kind 17: a vector group's child listener; kind 22: a scroll-by-offset action over a scroll-by (x, y).
package unnamed;

public final class Callback2 implements Callback {
    public final Object target;
    public final byte kind;

    public Callback2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 17: {
                // A child changed: the group's own observer hears of it.
                Callback observer = ((VectorNode) target).getObserver();
                if (observer != null) {
                    observer.invoke(value);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                // A scroll by an Offset (packed floats): the two-argument scroll-by action with x and y.
                long offset = (Long) value;
                return ((kotlin.jvm.functions.Function2) target).invoke(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) offset));
            }
            default:
                throw new IllegalStateException("Callback2 kind " + kind);
        }
    }
}
