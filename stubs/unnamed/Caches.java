// Stand-in for Compose ui's per-Context cache of animator-duration-scale flows (renamed holder): one shared flow per Context.
package unnamed;

public final class Caches {
    public static final Table INSTANCE = new Table(1);
}
