// Stand-in for Compose foundation's toggleable semantics onClick lambda (renamed, merged by kind): kind 1 clicks the node it was given and reports the click handled.
package unnamed;

public final class ToggleClickAction implements kotlin.jvm.functions.Function0 {
    private final Object target;
    private final byte kind;

    public ToggleClickAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (target instanceof CheckableSemanticsNode) {
            ((CheckableSemanticsNode) target).click();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
