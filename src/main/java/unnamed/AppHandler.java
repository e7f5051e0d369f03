package unnamed;

import kotlin.jvm.functions.Function1;

import space.garsatro.android.GarsaTroApp;

/**
 * The application's handlers, one body per kind.
 * Kind 3: shows a status text to the user through the torrent repository's message sink.
 * Kind 4 (HTTP downloads' status text): the same.
 * Kind 5 (HTTP downloads' onItemCompleted, with the file name): the paused-downloads notice is
 * brought up to date.
 * Kind 6 (HTTP downloads' persistDirProvider): the folder their state file is kept in (filesDir).
 * Kind 2 (HTTP downloads' torrentExists, with an info hash): whether the torrent is listed.
 * Kind 7 (HTTP downloads' activeListener, with whether any runs): a download that starts running
 * starts the torrent service, as an added torrent does.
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
            case 3:
            case 4: {
                this.app.getRepository().messenger.send((String) arg);
                return UnitValue.INSTANCE;
            }
            case 5: {
                this.app.updateNotification();
                return UnitValue.INSTANCE;
            }
            case 6:
                return this.app.getFilesDir();
            case 2:
                return Boolean.valueOf(this.app.getRepository().entryFor((String) arg) != null);
            case 7:
                if ((Boolean) arg) {
                    this.app.getRepository().ensureServiceStarted();
                }
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("AppHandler kind " + this.kind);
        }
    }
}
