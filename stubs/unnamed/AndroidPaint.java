// Stand-in for Compose ui.graphics' AndroidPaint: the android Paint (internalPaint) and its shader (shader); setColor sets the color, setShader the shader, setAlpha the alpha.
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
