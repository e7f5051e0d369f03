// Stand-in for Coil's CrossfadeTransition.Factory (renamed; once the short name dc0): asks for a fade-in; the stand-in image (AsyncImage) shows the picture at once.
package unnamed;

public final class CrossfadeTransitionFactory {
}
