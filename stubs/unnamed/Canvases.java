// Stand-in for Compose ui.graphics' EmptyCanvas holder (renamed): an android Canvas with no bitmap.
package unnamed;

public final class Canvases {
    public static final android.graphics.Canvas EMPTY = new android.graphics.Canvas();
}
