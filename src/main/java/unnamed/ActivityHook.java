package unnamed;

import kotlin.jvm.functions.Function0;

import space.garsatro.android.MainActivity;

/**
 * Actions on the main activity that other parts keep and run later, one body per kind.
 * Kind 19 (the repository's sessionHandle, set in MainActivity.onCreate): closes the activity.
 */
public final class ActivityHook implements SessionHandle {
    public final MainActivity activity;
    public final byte kind;

    public ActivityHook(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 19:
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("ActivityHook kind " + this.kind);
        }
    }

    /** invoke under the name the session handle's callers use. */
    public void close() {
        invoke();
    }
}
