package unnamed;

import android.view.ViewConfiguration;

// Holds the platform's scroll friction.
public abstract class ScrollDefaults {

    public static final float scrollFriction;

    static {
        // Read once at class initialization.
        scrollFriction = ViewConfiguration.getScrollFriction();
    }
}
