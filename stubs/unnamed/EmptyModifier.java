// Stand-in for Compose ui's Modifier.Companion (renamed; also j32.a, ModifierCompanion.INSTANCE, Spacing.EMPTY in callers): the empty modifier.
package unnamed;

import java.util.List;

public final class EmptyModifier implements UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public UiModifier then(UiModifier other) {
        return other == null ? this : other;
    }

    @Override
    public void collect(List<UiModifier> out) {
    }
}
