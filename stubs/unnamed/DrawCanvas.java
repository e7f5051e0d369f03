// Stand-in for Compose ui.graphics' Canvas interface (renamed): the canvas a draw scope draws on, with save and restore.
package unnamed;

public interface DrawCanvas {
    void save();

    void restore();

    /** The android Canvas it draws on. */
    android.graphics.Canvas nativeCanvas();
}
