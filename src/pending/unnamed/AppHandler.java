package unnamed;

import kotlin.jvm.functions.Function1;

import space.garsatro.android.GarsaTroApp;

/**
 * The application's handlers, one body per kind.
 * Kind 3: shows a status text to the user through the torrent repository's message sink.
 */
public final class AppHandler implements Function1 {
    public final GarsaTroApp app;
    public final byte kind;

    public AppHandler(GarsaTroApp app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 3: {
                this.app.getRepository().messenger.send((String) arg);
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalStateException("AppHandler kind " + this.kind);
        }
    }
}
