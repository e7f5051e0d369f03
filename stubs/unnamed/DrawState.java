// Stand-in for Compose ui.graphics.drawscope's CanvasDrawScope drawContext (renamed): the scope's canvas, size and transform.
package unnamed;

public final class DrawState {
    private final DrawParams params;
    public final DrawHandle transform;

    public DrawState(DrawParams params) {
        this.params = params;
        this.transform = new DrawHandle(this);
    }

    public long getSize() {
        return params.size;
    }

    public void setSize(long size) {
        params.size = size;
    }

    public DrawCanvas getCanvas() {
        return params.canvas;
    }
}
