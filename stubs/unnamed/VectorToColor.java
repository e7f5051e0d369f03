// Stand-in for Compose animation's Color.VectorConverter convertFromVector lambda (renamed; kind 8 of a merged class): a vector back to a Color.
package unnamed;

import android.graphics.ColorSpace;
import kotlin.jvm.functions.Function1;

public final class VectorToColor implements Function1 {
    /** The target color's space; the ColorOps packing is sRGB, as ColorToVector's vectors are. */
    public final ColorSpace colorSpace;
    public final byte kind;

    public VectorToColor(ColorSpace colorSpace, byte kind) {
        this.colorSpace = colorSpace;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object vectorArg) {
        float[] vector = (float[]) vectorArg;
        return new Color(ColorOps.fromArgb(channel(vector[0]) << 24 | channel(vector[1]) << 16 | channel(vector[2]) << 8 | channel(vector[3])));
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
