// Stand-in for Compose foundation's FlingCalculator.FlingInfo (renamed): a fling's start velocity, distance (px) and duration (ms).
package unnamed;

public final class FlingInfo {
    public final float velocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float velocity, float distance, long duration) {
        this.velocity = velocity;
        this.distance = distance;
        this.duration = duration;
    }
}
