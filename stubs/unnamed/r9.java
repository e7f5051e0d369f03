// Stand-in for Compose ui.graphics' AndroidPaint under its short name (r9): the android Paint (b) and its shader (c); f sets the color, i the shader, d the alpha.
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public class r9 {
    public final Object b = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Object c;

    /** Paint.color = color (a ColorOps long). */
    public void f(long color) {
        ((Paint) b).setColor(ColorOps.toArgb(color));
    }

    /** Paint.shader = shader. */
    public void i(Shader shader) {
        c = shader;
        ((Paint) b).setShader(shader);
    }

    /** Paint.alpha = alpha (0..1). */
    public void d(float alpha) {
        ((Paint) b).setAlpha(Math.round(alpha * 255f));
    }
}
