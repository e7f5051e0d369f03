// Stand-in for Compose ui's DrawResult (the block a cache-draw scope keeps) and drawscope's DrawTransform (translate, scale) (renamed; one name for both).
package unnamed;

public final class DrawHandle {
    /** As a DrawResult: the block that draws, given the DrawScope. */
    public final Callback block;
    /** As a DrawTransform: the draw context whose canvas it moves. */
    private final DrawState state;

    public DrawHandle(Callback block) {
        this.block = block;
        this.state = null;
    }

    public DrawHandle(DrawState state) {
        this.block = null;
        this.state = state;
    }

    public void translate(float left, float top) {
        state.getCanvas().nativeCanvas().translate(left, top);
    }

    /** Scales about pivot (a packed Offset). */
    public void scale(float scaleX, float scaleY, long pivot) {
        state.getCanvas().nativeCanvas().scale(scaleX, scaleY, DrawScope.x(pivot), DrawScope.y(pivot));
    }
}
