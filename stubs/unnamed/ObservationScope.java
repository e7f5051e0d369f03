// Stand-in for a renamed Compose runtime internal: the scope whose state reads a recomposition records (a RecomposeScope's owner).
package unnamed;

public class ObservationScope {
    public final Object owner;

    public ObservationScope(Object owner) {
        this.owner = owner;
    }
}
