// Stand-in for Compose ui.draw's DrawModifier: a modifier element that draws around (or instead of) what it wraps.
package unnamed;

import android.graphics.Canvas;

public interface DrawElement extends UiModifier {
    /** Draws in this element's bounds (0,0,width,height); drawInner draws the wrapped content. */
    void draw(Canvas canvas, int width, int height, Density density, Runnable drawInner);
}
