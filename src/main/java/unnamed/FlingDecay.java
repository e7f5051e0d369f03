package unnamed;

/**
 * Computes the distance and duration of a fling from its start velocity, using the given
 * friction and the screen density.
 *
 * @param friction The amount of friction applied to the fling.
 * @param density The density of the screen that the application is running on.
 */
public final class FlingDecay {
    public final float friction;

    public final float deceleration;

    public FlingDecay(float friction, Density density) {
        this.friction = friction;
        // Gravity in inches per second squared, at 160 dots per inch scaled by the density.
        this.deceleration = density.getDensity() * 386.0878f * 160.0f * 0.84f;
    }

    public final double getSplineDeceleration(float velocity) {
        float[] table = FlingConstants.TABLE;
        float scale = this.friction * this.deceleration;
        // Zero velocity gives log(0), negative infinity, which makes both distance and duration 0.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / scale);
    }

    public final FlingInfo getFlingInfo(float velocity) {
        // Holds the logarithm term from getSplineDeceleration, not a velocity.
        double initialVelocity = getSplineDeceleration(velocity);
        double scale = friction * deceleration;

        // 1.7362676463664735 is r / (r - 1) and 1.3582017421722412 is r - 1, for r = 2.3582017421722412.
        float distance = (float) (Math.exp(1.7362676463664735 * initialVelocity) * scale);

        // Duration is in milliseconds; when |velocity|·0.35 equals friction·deceleration, the term
        // is 0, the duration is 1000 ms and the distance equals friction·deceleration.
        long duration = (long) (Math.exp(initialVelocity / 1.3582017421722412) * 1000.0);
        // Velocity keeps its sign; distance is never negative.
        return new FlingInfo(velocity, distance, duration);
    }
}
