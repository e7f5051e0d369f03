/*
 * Estimates one axis's velocity from timed samples. addSample writes into a 20-slot ring buffer.
 * calculateVelocity walks back from the newest sample, keeping only samples that are recent and
 * close enough in time. It turns the kept samples into a rate, by a polynomial fit or by an
 * impulse (energy) sum chosen by the strategy's ordinal, then multiplies by 1000 and clamps to
 * plus or minus the given maximum. In differential mode each sample value is treated as the
 * movement itself, not as a position.
 */
package unnamed;

public final class VelocityTracker1D {

    public final boolean differential;
    public final VelocityStrategy strategy;
    /**
     * Fewest kept samples that give a non-zero result: 3 for ordinal 0 (polynomial fit) and 2 for
     * ordinal 1 (impulse).
     */
    public final byte degree;
    /**
     * Reused sample slots; a slot stays null until first written, and a null ends the backward
     * walk.
     */
    public final DataPointAtTime[] samples;
    /**
     * Scratch arrays filled by calculateVelocity, with the newest sample at index 0.
     */
    public final float[] positions;
    public final float[] times;
    /**
     * Receives the fitted polynomial; index 1 is its slope at time 0, the newest sample.
     */
    public final float[] coefficients;
    /**
     * Slot of the newest sample. It starts at 0, so the first sample lands in slot 1.
     */
    public int index;

    public VelocityTracker1D(boolean differential, VelocityStrategy strategy) {
        this.differential = differential;
        this.strategy = strategy;
        // Differential axes accept only the other strategy; fail reports the rejection.
        if (differential && strategy.equals(VelocityStrategy.Lsq2)) {
            ExceptionsKt.fail("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        byte b;
        switch (strategy.ordinal()) {
            case 0:
                b = 3;
                break;
            case 1:
                b = 2;
                break;
            default:
                ExceptionsKt.unreachable();
                throw null;
        }
        this.degree = b;
        this.samples = new DataPointAtTime[20];
        this.positions = new float[20];
        this.times = new float[20];
        this.coefficients = new float[3];
    }

    public final void addSample(float dataPoint, long time) {
        // The index moves before the write, so it always names the newest slot. Index 19 wraps to
        // 0, overwriting the oldest sample.
        int next = (index + 1) % 20;
        index = next;
        DataPointAtTime dataPointAtTime = this.samples[next];
        // Each slot is allocated once and then updated in place, so allocation happens only while
        // slots are first being filled.
        if (dataPointAtTime == null) {
            DataPointAtTime dataPointAtTime2 = new DataPointAtTime();
            dataPointAtTime2.time = time;
            dataPointAtTime2.dataPoint = dataPoint;
            this.samples[next] = dataPointAtTime2;
            return;
        }
        dataPointAtTime.time = time;
        dataPointAtTime.dataPoint = dataPoint;
    }

    public final float calculateVelocity(float maximumVelocity) {
        // A non-positive or NaN maximum is only logged; the method still runs and clamps with that
        // value.
        if (!(maximumVelocity > 0.0f)) {
            LogUtil.error("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int current = this.index;
        DataPointAtTime[] samples = this.samples;
        DataPointAtTime newest = samples[current];
        float velocity;
        if (newest != null) {
            int count = 0;
            DataPointAtTime previous = newest;
            VelocityStrategy strategy;
            float[] positions;
            float[] times;
            boolean differential;
            // Walk back through the ring buffer, newest first, until a sample is too old or too far apart.
            do {
                DataPointAtTime sample = samples[current];
                differential = this.differential;
                strategy = this.strategy;
                positions = this.positions;
                times = this.times;
                if (sample == null) {
                    break;
                }
                long newestTime = newest.time;
                long sampleTime = sample.time;
                // Age is measured from the newest sample and stored as -age, so samples at times
                // 100, 90 and 80 give times 0, -10 and -20. The walk stops at an age over 100 or a
                // gap over 40.
                float age = newestTime - sampleTime;
                float gap = Math.abs(sampleTime - previous.time);
                // With Lsq2 or a differential axis, previous becomes this sample, so the 40 limit
                // applies between neighbours. Otherwise it stays the newest sample, so the limit
                // applies to distance from the newest.
                previous = strategy != VelocityStrategy.Lsq2 && !differential ? newest : sample;
                if (age > 100.0f || gap > 40.0f) {
                    break;
                }
                positions[count] = sample.dataPoint;
                times[count] = -age;
                // Steps to the next older slot, wrapping from 0 to 19.
                current = (current == 0 ? 20 : current) - 1;
            } while (++count < 20);
            // Fewer kept samples than degree give a velocity of 0.
            if (count >= this.degree) {
                float rate;
                switch (strategy.ordinal()) {
                    case 0:
                        rate = 0.0f;
                        try {
                            float[] coefficients = this.coefficients;
                            // If the fit throws IllegalArgumentException, the rate stays 0.
                            PolynomialSolver.fit(times, positions, count, coefficients);
                            rate = coefficients[1];
                        } catch (IllegalArgumentException ignored) {
                        }
                        break;
                    case 1:
                        // Walks from the oldest kept sample toward the newest, adding each
                        // segment's signed energy to work. The first segment's work is halved, and
                        // segments with equal times are skipped. The rate is then
                        // sign(work)·sqrt(2|work|). Example: positions 10 and 20 at times -10 and
                        // 0 give segment velocity 1, work 0.5, rate 1 and velocity 1000.
                        int last = count - 1;
                        float nextTime = times[last];
                        int i = last;
                        float work = 0.0f;
                        while (i > 0) {
                            int prev = i - 1;
                            float prevTime = times[prev];
                            if (nextTime != prevTime) {
                                // The time difference is older minus newer, so it is negative. In
                                // differential mode the newer sample's value is the movement,
                                // hence the minus sign.
                                float currentVelocity = (differential ? -positions[prev] : positions[i] - positions[prev]) / (nextTime - prevTime);
                                float change = currentVelocity - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                                work += Math.abs(currentVelocity) * change;
                                if (i == last) {
                                    work *= 0.5f;
                                }
                            }
                            i--;
                            nextTime = prevTime;
                        }
                        rate = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                        break;
                    default:
                        ExceptionsKt.unreachable();
                        return 0.0f;
                }
                // Scales the per-unit rate by 1000, which is per second when sample times are
                // milliseconds.
                velocity = rate * 1000.0f;
            } else {
                velocity = 0.0f;
            }
        } else {
            velocity = 0.0f;
        }
        // If velocity is NaN (for example when there is no movement) return 0 for velocity to avoid propagating NaN up the
        // hierarchy unnecessarily.
        float result;
        // With maximum 500, 800 becomes 500, -800 becomes -500 and 300 is kept; 0 and NaN give 0.
        if (velocity != 0.0f && !Float.isNaN(velocity)) {
            if (velocity > 0.0f) {
                if (velocity > maximumVelocity) {
                    velocity = maximumVelocity;
                }
            } else {
                result = -maximumVelocity;
                if (velocity < result) {
                    return result;
                }
            }
            result = velocity;
        } else {
            result = 0.0f;
        }
        return result;
    }

    public VelocityTracker1D() {
        // Non-differential tracker using Lsq2.
        this(false, VelocityStrategy.Lsq2);
    }

    /**
     * Differential tracker using the Impulse strategy.
     */
    public VelocityTracker1D(int flags) {
        this(true, VelocityStrategy.Impulse);
    }
}
