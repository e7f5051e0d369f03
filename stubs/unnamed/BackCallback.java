// Stand-in for androidx.activity's OnBackPressedCallback (renamed): whether it is enabled, what it does on back, its registrations, and the dispatcher hook told when enabled changes.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class BackCallback {
    public boolean enabled;
    public final Runnable handler;
    public final CopyOnWriteArrayList<Cancellation> cancellables = new CopyOnWriteArrayList<>();
    public kotlin.jvm.functions.Function0 enabledChangedCallback;

    public BackCallback(boolean enabled, Runnable handler) {
        this.enabled = enabled;
        this.handler = handler;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke();
        }
    }
}
