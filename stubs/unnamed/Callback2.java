// Stand-in for Kotlin lambda classes (renamed, merged by kind) taking one argument. Kind 17: a vector group's child listener.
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
            default:
                throw new IllegalStateException("Callback2 kind " + kind);
        }
    }
}
