// Stand-in for kotlin.io.CloseableKt.closeFinally (renamed): closes after an error, keeping a close failure as suppressed; also CAM16's constants (Compose material3 CamUtils) under the same short name.
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Utils {
    private Utils() {
    }

    /** CAM16 (CamUtils.WHITE_POINT_D65): the D65 white point in XYZ, Y = 100. */
    public static final float[] referenceVector = {95.047f, 100.0f, 108.883f};

    /** CAM16 (CamUtils.XYZ_TO_CAM16RGB): XYZ to cone responses. */
    public static final float[][] transformMatrix = {
            {0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};

    /** CAM16: yFromLStar(50), the relative luminance (0..100) of the mid-grey background, L* = 50. */
    public static float referenceLevel() {
        float fy = (50.0f + 16.0f) / 116.0f;
        return fy * fy * fy * 100.0f;
    }

    public static void closeAfterError(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
