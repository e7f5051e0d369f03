package unnamed;

import android.media.Spatializer;

/**
 * Runs the action whenever the spatializer's availability or enabled state changes.
 */
public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final Runnable action;

    public SpatializerStateListener(Runnable action) {
        this.action = action;
    }

    /**
     * Both callbacks ignore their arguments and run the same action.
     */
    public final void onSpatializerAvailableChanged(Spatializer s, boolean b) {
        this.action.run();
    }

    public final void onSpatializerEnabledChanged(Spatializer s, boolean in) {
        this.action.run();
    }
}
