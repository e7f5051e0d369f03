// Stand-in for Compose foundation.layout's SpacerKt (renamed holder): d is Spacer(modifier) (Layouts.Spacer).
package unnamed;

public final class Spacers {
    private Spacers() {
    }

    public static void d(ScopeState composer, UiModifier modifier) {
        Layouts.Spacer(modifier, composer, 0);
    }
}
