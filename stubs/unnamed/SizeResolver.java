// Stand-in for Coil's SizeResolver (renamed): resolves the size an image is decoded at.
package unnamed;

public interface SizeResolver {
    /** SizeResolver.size(): suspends until the size is known; gives a PixelSize. */
    Object resolveSize(kotlin.coroutines.Continuation continuation);
}
