// Stand-in for Compose ui.graphics' Matrix value class (renamed): a 4x4 matrix in a float[16], values[row * 4 + column], translation in row 3.
package unnamed;

public final class Matrices {
    private Matrices() {
    }

    public static float[] create() {
        float[] m = new float[16];
        reset(m);
        return m;
    }

    /** Sets m to the identity. */
    public static void reset(float[] m) {
        java.util.Arrays.fill(m, 0f);
        m[0] = m[5] = m[10] = m[15] = 1f;
    }

    /** Pre-multiplies a translation by (x, y, 0). */
    public static void translate(float[] m, float x, float y) {
        for (int c = 0; c < 4; c++) {
            m[12 + c] = m[c] * x + m[4 + c] * y + m[12 + c];
        }
    }
}
