// Stand-in for a renamed merged draw lambda over an Android Drawable (kind 10: draws the drawable over the whole draw area).
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;

public final class DrawableHolder implements Callback {
    public final Drawable drawable;
    public final byte kind;

    public DrawableHolder(Drawable drawable, byte kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (this.kind) {
            case 10: {
                DrawScope draw = (DrawScope) scope;
                drawable.setBounds(0, 0, draw.width, draw.height);
                drawable.draw(draw.canvas);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("DrawableHolder kind " + this.kind);
        }
    }
}
