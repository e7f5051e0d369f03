// Stand-in for Compose's polyFitLeastSquares (renamed): least-squares polynomial fit by QR decomposition.
package unnamed;

public final class PolynomialSolver {
    private PolynomialSolver() {
    }

    /**
     * Fits y = c0 + c1·x + c2·x² ... (degree coefficients.length - 1, lowered to sampleCount - 1
     * when there are fewer samples) to the first sampleCount points and writes the coefficients.
     * Throws IllegalArgumentException when the points give no solution.
     */
    public static float[] fit(float[] x, float[] y, int sampleCount, float[] coefficients) {
        int degree = coefficients.length - 1;
        if (degree < 1) {
            throw new IllegalArgumentException("The degree must be at positive integer");
        }
        if (sampleCount == 0) {
            throw new IllegalArgumentException("At least one point must be provided");
        }
        int n = (degree >= sampleCount ? sampleCount - 1 : degree) + 1;
        float[][] a = new float[n][sampleCount];
        for (int h = 0; h < sampleCount; h++) {
            a[0][h] = 1f;
            for (int i = 1; i < n; i++) {
                a[i][h] = a[i - 1][h] * x[h];
            }
        }
        float[][] q = new float[n][sampleCount];
        float[][] r = new float[n][n];
        for (int j = 0; j < n; j++) {
            float[] w = q[j];
            System.arraycopy(a[j], 0, w, 0, sampleCount);
            for (int i = 0; i < j; i++) {
                float dot = dot(w, q[i], sampleCount);
                for (int h = 0; h < sampleCount; h++) {
                    w[h] -= dot * q[i][h];
                }
            }
            float norm = (float) Math.sqrt(dot(w, w, sampleCount));
            if (norm < 0.000001f) {
                throw new IllegalArgumentException("Vectors are linearly dependent or zero so no solution.");
            }
            float inverseNorm = 1f / norm;
            for (int h = 0; h < sampleCount; h++) {
                w[h] *= inverseNorm;
            }
            for (int i = 0; i < n; i++) {
                r[j][i] = i < j ? 0f : dot(w, a[i], sampleCount);
            }
        }
        for (int i = n - 1; i >= 0; i--) {
            float c = dot(q[i], y, sampleCount);
            for (int j = n - 1; j > i; j--) {
                c -= r[i][j] * coefficients[j];
            }
            coefficients[i] = c / r[i][i];
        }
        return coefficients;
    }

    private static float dot(float[] a, float[] b, int count) {
        float sum = 0f;
        for (int i = 0; i < count; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    /** androidx.core TypefaceCompatUtil.mmap: maps a content Uri's file read-only, or null. */
    public static java.nio.MappedByteBuffer openFontBuffer(android.content.Context context, android.net.Uri uri) {
        // Unlike TypefaceCompatUtil.mmap, no CancellationSignal is taken and null is passed, so
        // the open can't be cancelled.
        try (android.os.ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (fd == null) {
                return null;
            }
            try (java.io.FileInputStream in = new java.io.FileInputStream(fd.getFileDescriptor())) {
                java.nio.channels.FileChannel channel = in.getChannel();
                return channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Compose selection's resolve2dDirection(x, y): the vertical direction wins unless it is ON. */
    public static RelativeOrder combine(RelativeOrder x, RelativeOrder y) {
        return y == RelativeOrder.ON ? x : y;
    }
}
