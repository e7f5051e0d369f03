// Stand-in for Coil's CrossfadeTransition.Factory (renamed): asks for a fade-in; the stand-in image (AsyncImage) shows the picture at once.
package unnamed;

public final class CrossfadeTransitionFactory {
}
