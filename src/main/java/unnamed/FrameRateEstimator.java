/*
 * Estimates a frame rate from a stream of timestamps and pushes changes to a listener. Each new
 * timestamp feeds the current jitter window. While that window is unstable, a second window is
 * built in parallel and swapped in once it becomes stable. After every timestamp, updateFrameRate
 * recomputes the rate from the current window and reports it only when it has moved enough.
 */
package unnamed;

public final class FrameRateEstimator {
    public final CallbackHolder listener;
    public JitterTracker currentWindow;
    public JitterTracker nextWindow;
    public boolean switching;
    public long frameCount;
    public long lastTimestamp;

    public float targetRate;
    public float reportedRate;
    public int sampleCount;

    public FrameRateEstimator(CallbackHolder listener) {
        this.listener = listener;
        this.currentWindow = new JitterTracker();
        this.nextWindow = new JitterTracker();
        this.lastTimestamp = -9223372036854775807L;
        this.targetRate = -1.0f;
        this.reportedRate = -1.0f;
    }

    public final void updateFrameRate() {
        boolean isStable = currentWindow.isStable();
        // The rate is 1e9 over the mean inlier interval, so a mean of 40,000,000 gives 25.0. While
        // the window is unstable, targetRate is used, and it starts at -1 for unknown.
        float frameRate = isStable
                ? (float) (1E09
                / (currentWindow.inlierCount != 0L ? currentWindow.intervalSum / currentWindow.inlierCount : 0L))
                : targetRate;
        if (frameRate != reportedRate) {
            boolean shouldReport;
            if (frameRate == -1.0f) {
                // An unknown rate is reported only after 30 consecutive timestamps with an
                // unstable window, so brief instability keeps the last value.
                shouldReport = sampleCount >= 30;
            } else if (reportedRate == -1.0f) {
                shouldReport = true;
            } else {
                // A stable window whose interval sum reaches 5,000,000,000 needs only a 0.1
                // change. From 30.0, a new value of 29.85 is reported but 29.95 is not.
                float threshold = isStable && currentWindow.intervalSum >= 5000000000L
                        ? 0.1f
                        : 1.0f;
                shouldReport = Math.abs(frameRate - reportedRate) >= threshold;
            }

            if (shouldReport) {
                reportedRate = frameRate;
                CallbackHolder listener = this.listener;
                // Kind 9 updates only the sink's release helper. Any other kind is treated as a
                // VideoRenderer, which also reapplies its output state after the helper update.
                switch (listener.kind) {
                    case 9: {
                        FrameReleaseHelper helper = ((FrameRateSink) listener.target).releaseHelper;
                        if (helper.frameRate != frameRate) {
                            helper.frameRate = frameRate;
                            helper.update(false);
                        }
                        break;
                    }
                    default: {
                        VideoRenderer renderer = (VideoRenderer) listener.target;
                        FrameReleaseHelper helper = renderer.releaseControl.releaseHelper;
                        if (helper.frameRate != frameRate) {
                            helper.frameRate = frameRate;
                            helper.update(false);
                        }
                        renderer.applyOutputState(renderer.outputState);
                        break;
                    }
                }
            }
        }
    }

    public final void onTimestamp(long timestamp) {
        // Repeated timestamps are dropped, so they neither count as frames nor add zero-length
        // intervals.
        if (timestamp == lastTimestamp) return;

        frameCount++;
        currentWindow.addSample(timestamp);

        if (currentWindow.isStable()) {
            switching = false;
        } else if (lastTimestamp != -9223372036854775807L) {
            // A fresh candidate window is seeded with the previous timestamp, so the sample added
            // next already forms an interval. An existing candidate restarts only when its latest
            // sample was flagged as an outlier in its 15-slot ring.
            if (!switching) {
                nextWindow.reset();
                nextWindow.addSample(lastTimestamp);
            } else {
                long frames = nextWindow.sampleCount;
                boolean isCurrentOutlier = (frames != 0) && nextWindow.outlierFlags[(int) ((frames - 1) % 15)];
                if (isCurrentOutlier) {
                    nextWindow.reset();
                    nextWindow.addSample(lastTimestamp);
                }
            }
            switching = true;
            nextWindow.addSample(timestamp);
        }

        if (switching && nextWindow.isStable()) {
            JitterTracker temp = currentWindow;
            currentWindow = nextWindow;
            nextWindow = temp;
            switching = false;
        }

        lastTimestamp = timestamp;
        if (!currentWindow.isStable()) sampleCount++; else sampleCount = 0;

        updateFrameRate();
    }

    public final long getAverageInterval() {
        if (!currentWindow.isStable()) return -9223372036854775807L;
        return currentWindow.inlierCount == 0 ? 0 : currentWindow.intervalSum / currentWindow.inlierCount;
    }
}
