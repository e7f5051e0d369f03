// Stand-in for a renamed Compose ui event an Owner queues (e.g. a semantics or layout change), tagged by kind. Also Compose ui's CacheDrawScope (the name SwitchFunction kind 5 gives it): the density and size a cached drawing is built for, and drawWith.
package unnamed;

public class OwnerEvent implements DensityProvider {
    public final int kind;
    public final Object payload;

    public OwnerEvent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /** As a CacheDrawScope: the size, layout direction and density the cache is built for. */
    public DrawParams source;

    /** The density (the border's width in dp times it gives pixels). */
    public float size() {
        return getDensity();
    }

    @Override
    public float getDensity() {
        return source.density.getDensity();
    }

    @Override
    public float getFontScale() {
        return source.density.getFontScale();
    }

    /** onDrawWithContent: the result keeps block, which draws with the node's DrawScope. */
    public DrawHandle drawWith(Callback block) {
        return new DrawHandle(block);
    }
}
