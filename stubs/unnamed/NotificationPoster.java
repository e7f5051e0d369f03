// Stand-in for androidx.core's NotificationManagerCompat (renamed); hands on to android.app.NotificationManager.
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationPoster {
    public final Context context;
    public final NotificationManager manager;

    public NotificationPoster(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        this.manager.notify(null, id, notification);
    }

    /** notify under the name GarsaTroApp uses. */
    public void post(int id, Notification notification) {
        notify(id, notification);
    }
}
