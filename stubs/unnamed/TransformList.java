// Stand-in for Coil's list of Transformations (renamed): the transforms, applied in order.
package unnamed;

public final class TransformList {
    public final Object[] transforms;

    public TransformList(Object[] transforms) {
        this.transforms = transforms;
    }
}
