/*
 * Drives a FrameScheduler both as a Choreographer frame callback and as a Runnable on the owner's
 * handler, and each path first runs the owner's pending work. The frame path takes the queued
 * callbacks under the owner's lock and runs them. The Runnable path unregisters the frame callback
 * once nothing is queued, and both paths clear the shared frameScheduled flag.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackRunner implements Choreographer.FrameCallback, Runnable {

    public final FrameScheduler owner;

    public FrameCallbackRunner(FrameScheduler owner) {
        this.owner = owner;
    }

    // Swaps the pending and spare callback lists under the lock, then runs each pending callback.
    @Override
    public final void doFrame(long frameTimeNanos) {
        // The frame does the pending work itself, so a posted run of this object is dropped.
        this.owner.handler.removeCallbacks(this);
        this.owner.runPending();
        FrameScheduler sourceOwner = this.owner;
        ArrayList callbacks;
        synchronized (sourceOwner.lock) {
            if (!sourceOwner.frameScheduled) {
                return;
            }
            sourceOwner.frameScheduled = false;
            callbacks = sourceOwner.callbacks;
            sourceOwner.callbacks = sourceOwner.spareCallbacks;
            sourceOwner.spareCallbacks = callbacks;
        }
        // Callbacks run outside the lock, so any queued meanwhile go to the swapped-in list and
        // wait for the next frame.
        int index = 0;
        int count = callbacks.size();
        while (index < count) {
            Choreographer.FrameCallback callback = (Choreographer.FrameCallback) callbacks.get(index);
            callback.doFrame(frameTimeNanos);
            index++;
        }
        callbacks.clear();
    }

    @Override
    public final void run() {
        this.owner.runPending();
        FrameScheduler sourceOwner = this.owner;
        synchronized (sourceOwner.lock) {
            if (sourceOwner.callbacks.isEmpty()) {
                sourceOwner.choreographer.removeFrameCallback(this);
                sourceOwner.frameScheduled = false;
            }
        }
    }
}
