// Stand-in for Compose animation's ExitTransition (renamed): how content disappears.
package unnamed;

public final class ExitSpec {
    public final TransitionData data;

    public ExitSpec(TransitionData data) {
        this.data = data;
    }
}
