// Stand-in for Compose ui.graphics' AndroidPaint (once the short name r9): the android Paint (internalPaint, once b) and its shader (shader, once c); setColor (once f) sets the color, setShader (once i) the shader, setAlpha (once d) the alpha.
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public class AndroidPaint {
    public final Object internalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Object shader;

    /** Paint.color = color (a ColorOps long). */
    public void setColor(long color) {
        ((Paint) internalPaint).setColor(ColorOps.toArgb(color));
    }

    /** Paint.shader = shader. */
    public void setShader(Shader shader) {
        this.shader = shader;
        ((Paint) internalPaint).setShader(shader);
    }

    /** Paint.alpha = alpha (0..1). */
    public void setAlpha(float alpha) {
        ((Paint) internalPaint).setAlpha(Math.round(alpha * 255f));
    }
}
