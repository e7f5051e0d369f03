package unnamed;

import kotlin.jvm.functions.Function2;

import space.garsatro.android.GarsaTroApp;

/**
 * The application's two-argument listeners, one body per kind.
 * Kind 0 (HTTP downloads' onSizeResolved, the error reporter DispatchTask 6 calls with a failed
 * download's URL and error text): the paused-downloads notice is brought up to date.
 */
public final class AppListener implements Function2<Object, Object, Object> {
    public final GarsaTroApp app;
    public final byte kind;

    public AppListener(GarsaTroApp app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object id, Object size) {
        switch (this.kind) {
            case 0:
                this.app.updateNotification();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("AppListener kind " + this.kind);
        }
    }
}
