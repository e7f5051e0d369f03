// Stand-in for Compose ui.layout's PlaceableKt.DefaultLayerBlock (renamed): the layer block of placeWithLayer's default.
package unnamed;

public final class PaintOptions {
    public static final PaintOptions DEFAULT = new PaintOptions();

    private PaintOptions() {
    }
}
