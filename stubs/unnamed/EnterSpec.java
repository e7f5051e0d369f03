// Stand-in for Compose animation's EnterTransition (renamed): how content appears.
package unnamed;

public final class EnterSpec {
    public final TransitionData data;

    public EnterSpec(TransitionData data) {
        this.data = data;
    }
}
