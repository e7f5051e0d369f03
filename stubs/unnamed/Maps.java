// Stand-in for kotlin.collections' buildMap finish step (MapBuilder.build, renamed holder): makes the built map read-only.
package unnamed;

public final class Maps {
    private Maps() {
    }

    /** buildMap's end: the same map, now read-only. */
    public static HeaderMap build(HeaderMap map) {
        map.checkMutable();
        map.readOnly = true;
        return map;
    }
}
