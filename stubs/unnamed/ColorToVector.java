// Stand-in for Compose animation's Color.VectorConverter convertToVector lambda (renamed): a Color as an (alpha, red, green, blue) vector.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ColorToVector implements Function1 {
    public static final ColorToVector instance = new ColorToVector();

    @Override
    public Object invoke(Object color) {
        int argb = ColorOps.toArgb(((Color) color).value);
        return new float[] {(argb >>> 24) / 255f, (argb >> 16 & 0xFF) / 255f, (argb >> 8 & 0xFF) / 255f, (argb & 0xFF) / 255f};
    }
}
