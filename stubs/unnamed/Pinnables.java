// Stand-in for Compose ui's LocalPinnableContainer (renamed holder): the PinnableItem around the content, or null.
package unnamed;

public final class Pinnables {
    public static final LocalKey localParent = new LocalKey(() -> null);

    private Pinnables() {
    }
}
