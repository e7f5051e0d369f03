// Stand-in for a renamed media3 inner listener: the outer object it belongs to.
package unnamed;

public class OwnerCallback {
    /** An UpdateOwner or a LoaderOwner. */
    public final Object owner;

    public OwnerCallback(Object owner) {
        this.owner = owner;
    }
}
