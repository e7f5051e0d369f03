/*
 * Writes audio buffers to an android AudioTrack and reports a playback position in microseconds.
 * The constructor derives the frame size and builds a PositionTracker. It registers a
 * routing-change listener only when a listener is given, and creates an OffloadTracker only for
 * offloaded playback. write() submits each buffer in non-blocking mode and advances a byte count
 * for PCM or a frame count otherwise, which getWrittenFrameCount() turns into frames.
 * getPositionUs() combines the tracker's head-position samples, reflective latency polling and an
 * AudioTimestamp mode machine, and never reports past the end of the written data.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class AudioTrackOutput {

    public static final Object lock = new Object();
    public static int instanceCount;
    public static ScheduledExecutorService scheduler;

    public final AudioTrack audioTrack;
    public final AudioConfig config;
    public final ListenerHolder listener;
    /**
     * Captured at construction; write() checks underruns only when it runs on this same thread.
     */
    public final ThreadRef callingThread;
    public final PositionTracker positionTracker;
    public final OffloadTracker offloadTracker;
    // True when the configured encoding is linear PCM.
    public final boolean encoded;
    /**
     * Sample size times the number of set bits in the channel mask, or -1 for non-PCM; e.g. 2
     * bytes per sample with two mask bits gives 4.
     */
    public final int bytesPerFrame;
    /**
     * Used only for PCM, where written frames are derived from bytes; framesWritten serves the
     * non-PCM case.
     */
    public long bytesWritten;
    public long framesWritten;
    public long writeTimestampUs;
    /**
     * Set from the first non-PCM buffer while it is still zero, so a zero count is computed again
     * on the next write.
     */
    public int encodedAccessUnitCount;
    /**
     * Last value read from AudioTrack.getUnderrunCount, compared on each write to detect new
     * underruns.
     */
    public int underrunCount;
    public boolean playing;
    public RoutingMonitor routingListener;

    public AudioTrackOutput(AudioTrack track, AudioConfig config, ListenerHolder listener, Clock clock) {
        this.audioTrack = track;
        this.config = config;
        this.listener = listener;
        this.callingThread = new ThreadRef(Thread.currentThread());
        int encoding = config.encoding;
        this.encoded = Constants.isPcmEncoding(encoding);
        this.bytesPerFrame = this.encoded ? Constants.bytesPerSample(encoding) * Integer.bitCount(config.channelMask) : -1;
        this.positionTracker = new PositionTracker(new ListenerHolder(this, (byte) 7), clock, track, config.encoding, this.bytesPerFrame, config.deviceDelayUs);
        // The routing monitor exists only when a listener is supplied; its handler from
        // Constants.createHandler(null) receives the routing callbacks.
        if (listener != null) {
            RoutingMonitor monitor = new RoutingMonitor();
            monitor.track = track;
            monitor.listener = listener;
            Handler handler = Constants.createHandler(null);
            monitor.handler = handler;
            RoutingChangedListener rl = new RoutingChangedListener(monitor);
            monitor.routingListener = rl;
            track.addOnRoutingChangedListener(rl, handler);
            this.routingListener = monitor;
        }
        // Null unless isOffloaded() holds, so code that reads offloadTracker must handle null.
        this.offloadTracker = isOffloaded() ? new OffloadTracker(this) : null;
    }

    /**
     * Samples only while the track plays: the head position for the offset average, then latency
     * via reflection, then the timestamp mode machine. Mode 2 extrapolates from the last
     * AudioTimestamp, and any other mode uses the tracker estimate. A result at or past the
     * written end resets the tracker, sets mode 0 and returns that end instead.
     */
    public final long getPositionUs() {
        long writtenFrames = getWrittenFrameCount();
        PositionTracker pt = this.positionTracker;
        int sampleRate = pt.sampleRate;
        TimestampState state = pt.state;
        AudioTrack at = pt.audioTrack;
        sample:
        {
            // 3 is AudioTrack.PLAYSTATE_PLAYING; paused or stopped tracks skip all sampling.
            if (at.getPlayState() == 3) {
                long[] buffers = pt.smoothingBuffer;
                long nowUs = System.nanoTime() / 1000L;
                // The head position is sampled at most every 30 ms.
                if (nowUs - pt.lastSampleTimeUs >= 30000L) {
                    long expected = Constants.framesToUs(sampleRate, pt.getPlaybackHeadPosition());
                    // A zero head position abandons the whole sampling block for this call, so
                    // latency and timestamp checks also wait.
                    if (expected == 0L) {
                        break sample;
                    }
                    // Each entry is the speed-scaled head time minus now; ten entries form a ring,
                    // and the count stops growing at 10.
                    buffers[pt.bufferIndex] = Constants.scale(pt.playbackSpeed, expected) - nowUs;
                    pt.bufferIndex = (pt.bufferIndex + 1) % 10;
                    int examined = pt.bufferCount;
                    if (examined < 10) {
                        pt.bufferCount = examined + 1;
                    }
                    pt.lastSampleTimeUs = nowUs;
                    pt.smoothedOffset = 0L;
                    // Divides before summing, so rounding happens per entry: entries 100, 200 and
                    // 300 with count 3 give 33 + 66 + 100 = 199.
                    for (int i = 0; i < pt.bufferCount; i++) {
                        pt.smoothedOffset += buffers[i] / pt.bufferCount;
                    }
                }
                long prevLatency = pt.latencyUs;
                if (pt.useLatencyMethod) {
                    Method latencyMethod = pt.latencyMethod;
                    // Polls the reflected latency method at most every 500 ms.
                    if (latencyMethod != null && nowUs - pt.lastLatencyPollUs >= 500000L) {
                        try {
                            Integer val = (Integer) latencyMethod.invoke(at, (Object[]) null);
                            String logTag = Constants.NAME;
                            // Milliseconds become microseconds minus deviceOffsetUs, floored at
                            // zero; e.g. 50 ms with an offset of 20000 gives 30000. Values above
                            // 10 s are logged and replaced by zero.
                            pt.latencyUs = val.intValue() * 1000L - pt.deviceOffsetUs;
                            pt.latencyUs = Math.max(pt.latencyUs, 0L);
                            if (pt.latencyUs > 10000000L) {
                                CoroutinesKt.log("AudioTrackAudioOutput", "Ignoring impossibly large audio latency: " + pt.latencyUs);
                                pt.latencyUs = 0L;
                            }
                        } catch (Exception e) {
                            // Any invocation failure drops the method, which ends latency polling
                            // for this tracker.
                            pt.latencyMethod = null;
                        }
                        pt.lastLatencyPollUs = nowUs;
                    }
                }
                // A changed latency forces a timestamp check now instead of waiting for
                // checkIntervalUs.
                boolean hasNewLatency = prevLatency != pt.latencyUs;
                float speed = pt.playbackSpeed;
                long estimatedUs = pt.estimatePosition(nowUs);
                TimestampPair pair = state.pair;
                int stateSampleRate = state.scale;
                if (hasNewLatency || nowUs - state.lastCheckUs >= state.checkIntervalUs) {
                    state.lastCheckUs = nowUs;
                    AudioTimestamp tsRef = pair.timestamp;
                    boolean hasTimestamp = pair.audioTrack.getTimestamp(tsRef);
                    if (hasTimestamp) {
                        long rawFrames = tsRef.framePosition;
                        long last = pair.lastRawFrames;
                        // A smaller raw position means the 32-bit counter wrapped or was reset.
                        if (last > rawFrames) {
                            // With wrapPending set, the drop is taken as a reset and the previous
                            // raw count is folded into wrapOffset; otherwise it counts as one more
                            // 2^32 wrap.
                            if (pair.wrapPending) {
                                pair.wrapOffset += last;
                                pair.wrapPending = false;
                            } else {
                                pair.wrapCount += 1L;
                            }
                        }
                        pair.lastRawFrames = rawFrames;
                        // E.g. raw 100 after one wrap with zero offset gives 100 + 4294967296.
                        pair.framePosition = rawFrames + pair.wrapOffset + (pair.wrapCount << 32);
                    }
                    if (hasTimestamp) {
                        ListenerHolder stateListener = state.listener;
                        long ts = tsRef.nanoTime / 1000L;
                        long pairFrames = pair.framePosition;
                        long pairUs = pair.timestamp.nanoTime / 1000L;
                        long sampledPos = Constants.framesToUs(stateSampleRate, pairFrames) + Constants.scaleDelta(speed, nowUs - pairUs);
                        // A timestamp more than 5 s from the system clock, or whose extrapolated
                        // position is more than 5 s from the tracker estimate, forces mode 4; a
                        // consistent one in mode 4 returns to mode 0.
                        if (Math.abs(ts - nowUs) > 5000000L) {
                            long frames = pair.framePosition;
                            String msg = "Spurious audio timestamp (system clock mismatch): " + frames + ", " + ts + ", " + nowUs
                                    + ", " + estimatedUs + ", " + ((AudioTrackOutput) stateListener.owner).getWrittenFrameCount();
                            HashSet allSet = EmptySets.EMPTY;
                            CoroutinesKt.log("AudioTrackAudioOutput", msg);
                            state.setMode(4);
                        } else if (Math.abs(sampledPos - estimatedUs) > 5000000L) {
                            long frames = pair.framePosition;
                            String msg = "Spurious audio timestamp (frame position mismatch): " + frames + ", " + ts + ", "
                                    + nowUs + ", " + estimatedUs + ", " + ((AudioTrackOutput) stateListener.owner).getWrittenFrameCount();
                            HashSet allSet = EmptySets.EMPTY;
                            CoroutinesKt.log("AudioTrackAudioOutput", msg);
                            state.setMode(4);
                        } else if (state.mode == 4) {
                            state.setMode(0);
                        }
                    }
                    // Mode 0 anchors the first timestamp not older than the last state change and
                    // moves to 1, or moves to 3 after 500 ms without one. Mode 1 moves to 2 when a
                    // later timestamp extrapolates within 1 ms of the anchor, re-anchors
                    // otherwise, gives up to 3 after 2 s, and drops to 0 on a failed read. Mode 2
                    // returns to 0 when a read fails, and mode 3 returns to 0 when one succeeds.
                    // Any other mode calls Failures.fail and yields 0.
                    byte curMode = state.mode;
                    if (curMode != 0) {
                        if (curMode != 1) {
                            if (curMode != 2) {
                                if (curMode != 3) {
                                    if (curMode != 4) {
                                        Failures.fail();
                                        return 0L;
                                    }
                                } else if (hasTimestamp) {
                                    state.setMode(0);
                                }
                            } else if (!hasTimestamp) {
                                state.setMode(0);
                            }
                        } else if (hasTimestamp) {
                            long framePosition = pair.framePosition;
                            long anchorFrames = state.anchorFrames;
                            // Only a timestamp past the anchor frame is compared; the two
                            // extrapolations to now must differ by less than 1000 µs.
                            if (framePosition > anchorFrames) {
                                long anchorEstimateUs = Constants.scaleDelta(speed, nowUs - state.anchorUs) + Constants.framesToUs(stateSampleRate, anchorFrames);
                                long currentFrames = pair.framePosition;
                                long currentTimeUs = pair.timestamp.nanoTime / 1000L;
                                long currentFramesUs = Constants.framesToUs(stateSampleRate, currentFrames);
                                if (Math.abs(Constants.scaleDelta(speed, nowUs - currentTimeUs) + currentFramesUs - anchorEstimateUs) < 1000L) {
                                    state.setMode(2);
                                    break sample;
                                }
                            }
                            // More than 2 s in mode 1 without agreement falls back to mode 3;
                            // before that, the newest timestamp becomes the anchor.
                            if (nowUs - state.lastStateChangeUs > 2000000L) {
                                state.setMode(3);
                            } else {
                                state.anchorFrames = pair.framePosition;
                                state.anchorUs = tsRef.nanoTime / 1000L;
                            }
                        } else {
                            state.setMode(0);
                        }
                    } else if (hasTimestamp) {
                        long nanoTime = tsRef.nanoTime;
                        // Timestamps taken before the last state change are not used as anchors.
                        if (nanoTime / 1000L >= state.lastStateChangeUs) {
                            state.anchorFrames = pair.framePosition;
                            state.anchorUs = nanoTime / 1000L;
                            state.setMode(1);
                        }
                    } else if (nowUs - state.lastStateChangeUs > 500000L) {
                        state.setMode(3);
                    }
                }
            }
        }
        long nowUs = System.nanoTime() / 1000L;
        boolean hasFullState = state.mode == 2;
        long position;
        if (hasFullState) {
            float speed = pt.playbackSpeed;
            TimestampPair pair = state.pair;
            long frames = pair.framePosition;
            long timerBase = pair.timestamp.nanoTime / 1000L;
            long convPos = Constants.framesToUs(state.scale, frames);
            position = Constants.scaleDelta(speed, nowUs - timerBase) + convPos;
        } else {
            position = pt.estimatePosition(nowUs);
        }
        // Written frames converted to microseconds cap the reported position.
        long endUs = Constants.framesToUs(sampleRate, writtenFrames);
        if (position >= endUs) {
            pt.reset();
            state.setMode(0);
        } else {
            int playState = at.getPlayState();
            if (playState == 3) {
                // The tracker position is updated in modes 2, 3 and 4 but not in 0 or 1.
                if (!hasFullState) {
                    byte stateCheckRaw = state.mode;
                    if (stateCheckRaw != 0 && stateCheckRaw != 1) {
                        pt.updatePosition(position);
                    }
                } else {
                    pt.updatePosition(position);
                }
                long lastPositionTimeUs = pt.lastPositionTimeUs;
                // Smoothing needs a previous reading; it is skipped while lastPositionTimeUs
                // equals Long.MIN_VALUE + 1.
                if (lastPositionTimeUs != -9223372036854775807L) {
                    long positionDelta = position - pt.lastPositionUs;
                    long scaledDelta = Constants.scaleDelta(pt.playbackSpeed, nowUs - lastPositionTimeUs);
                    long expectedPositionUs = pt.lastPositionUs + scaledDelta;
                    long positionDiff = Math.abs(expectedPositionUs - position);
                    // Limits small jumps to 10% of the elapsed playout time.
                    if (positionDelta != 0L && positionDiff < 1000000L) {
                        // E.g. a scaledDelta of 200000 gives a range of 20000, so an expected
                        // 1200000 and a measured 1250000 return 1220000.
                        long jitterRange = scaledDelta * 10L / 100L;
                        position = Constants.clamp(position, expectedPositionUs - jitterRange, expectedPositionUs + jitterRange);
                    }
                }
                pt.lastPositionTimeUs = nowUs;
                pt.lastPositionUs = position;
            } else if (playState == 1) {
                pt.updatePosition(position);
            }
            endUs = position;
        }
        return endUs;
    }

    /**
     * PCM derives frames from bytes; other encodings return the access-unit based framesWritten.
     */
    public final long getWrittenFrameCount() {
        if (this.encoded) {
            long bytes = this.bytesWritten;
            // E.g. 10 bytes at 4 bytes per frame gives (10 + 3) / 4 = 3 frames.
            long frameSize = this.bytesPerFrame;
            String name = Constants.NAME;
            // Rounds up to whole frames.
            return (bytes + frameSize - 1L) / frameSize;
        }
        return this.framesWritten;
    }

    public final boolean isOffloaded() {
        // isOffloadedPlayback exists from API 29, so this is false on older devices.
        return Build.VERSION.SDK_INT >= 29 && this.audioTrack.isOffloadedPlayback();
    }

    /**
     * Returns true only when AudioTrack accepted every remaining byte of data. Negative results
     * throw AudioWriteException; codes -6 and -32 set its flag and also move the sink to
     * SinkState.ERROR through the listener.
     */
    public final boolean write(int bytesRead, long writeTimeUs, ByteBuffer data) throws AudioWriteException {
        if (!this.encoded && this.encodedAccessUnitCount == 0) {
            this.encodedAccessUnitCount = PageSource.countAccessUnits(this.config.encoding, data);
        }
        ThreadRef thread = this.callingThread;
        Thread curThread = Thread.currentThread();
        Thread thread2 = (Thread) thread.thread;
        boolean correctThread = curThread == thread2;
        // Underrun detection runs only on the constructing thread; a rise in getUnderrunCount is
        // reported through callingThread.
        if (correctThread) {
            getWrittenFrameCount();
            AudioTrack track = this.audioTrack;
            int rawUnderruns = track.getUnderrunCount();
            boolean hasUnderrunChanged = rawUnderruns > this.underrunCount;
            this.underrunCount = rawUnderruns;
            if (hasUnderrunChanged) {
                thread.report(-1, new Assertions((byte) 10));
            }
        }
        boolean fullWrite = false;
        int remainingBytes = data.remaining();
        int result;
        AudioConfig optConfig = this.config;
        if (optConfig.hasWriteTimestamp) {
            // Long.MIN_VALUE reuses the last stored write time; the microsecond value is passed to
            // AudioTrack.write in nanoseconds.
            if (writeTimeUs == Long.MIN_VALUE) {
                writeTimeUs = this.writeTimestampUs;
            } else {
                this.writeTimestampUs = writeTimeUs;
            }
            result = this.audioTrack.write(data, data.remaining(), 1, writeTimeUs * 1000L);
        } else {
            // Mode 1 is AudioTrack.WRITE_NON_BLOCKING, so the result may be smaller than the
            // remaining byte count.
            result = this.audioTrack.write(data, data.remaining(), 1);
        }
        if (result < 0) {
            if (result == -6 || result == -32) {
                fullWrite = true;
            }
            if (fullWrite) {
                ListenerHolder outputListener = this.listener;
                if (outputListener != null) {
                    AudioSinkOwner sinkOwner = (AudioSinkOwner) outputListener.owner;
                    StateListener stateListener = sinkOwner.listener;
                    if (stateListener != null) {
                        stateListener.onStateChanged(sinkOwner.state = SinkState.ERROR);
                    }
                }
            }
            throw new AudioWriteException(result, fullWrite);
        }
        if (result == remainingBytes) {
            fullWrite = true;
        }
        if (this.encoded) {
            // PCM counts the accepted bytes even on a partial write.
            this.bytesWritten += (long) result;
            return fullWrite;
        }
        // Non-PCM frames advance only on a full write; e.g. 2 access units with bytesRead 1024 add
        // 2048.
        if (fullWrite) {
            this.framesWritten = (long) this.encodedAccessUnitCount * bytesRead + this.framesWritten;
        }
        return fullWrite;
    }
}
