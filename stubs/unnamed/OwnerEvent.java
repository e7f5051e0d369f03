// Stand-in for a renamed Compose ui event an Owner queues (e.g. a semantics or layout change), tagged by kind.
package unnamed;

public class OwnerEvent {
    public final int kind;
    public final Object payload;

    public OwnerEvent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
