// Stand-in for Compose foundation's AndroidFlingSpline tables (renamed holder): the spline positions of Android's fling, computed as the platform does.
package unnamed;

public final class FlingConstants {
    /** Position along the spline at 100 evenly spaced times (plus 1 at the end). */
    public static final float[] TABLE = new float[101];

    static {
        float inflexion = 0.35f, startTension = 0.5f, endTension = 1.0f;
        float p1 = startTension * inflexion, p2 = 1f - endTension * (1f - inflexion);
        float xMin = 0f;
        for (int i = 0; i < 100; i++) {
            float alpha = i / 100f;
            float xMax = 1f, x, coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2f;
                coef = 3f * x * (1f - x);
                float tx = coef * ((1f - x) * p1 + x * p2) + x * x * x;
                if (Math.abs(tx - alpha) < 1e-5f) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            TABLE[i] = coef * ((1f - x) * startTension + x) + x * x * x;
        }
        TABLE[100] = 1f;
    }
}
