// Stand-in for androidx.core's NotificationCompat.Builder (renamed); builds through android.app.Notification.Builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public final class NotificationBuilder {
    /** At most this many characters of a title or text are kept, as in NotificationCompat. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** Holds the small icon (notification.icon) and the flags set through addFlag. */
    public final Notification notification = new Notification();
    /**
     * Title and text are plain fields, so unlike NotificationCompat's setContentTitle and
     * setContentText they are never cut to MAX_CHARSEQUENCE_LENGTH.
     */
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public BigTextStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    /** limitCharSequenceLength under the name GarsaTroApp uses. */
    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** setFlag(mask, true). */
    public void addFlag(int mask) {
        this.notification.flags |= mask;
    }

    public NotificationBuilder setStyle(BigTextStyle style) {
        this.style = style;
        return this;
    }

    public Notification build() {
        int flags = this.notification.flags;
        // Uses Notification.Builder's channel constructor, present only from API 26, while
        // NotificationCompat also works below it; only the fields here are copied.
        Notification.Builder builder = new Notification.Builder(this.context, this.channelId)
                .setSmallIcon(this.notification.icon)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setContentIntent(this.contentIntent)
                .setProgress(this.progressMax, this.progress, this.progressIndeterminate)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0);
        for (NotificationAction action : this.actions) {
            Icon icon = action.icon != 0 ? Icon.createWithResource(this.context, action.icon) : null;
            builder.addAction(new Notification.Action.Builder(icon, action.title, action.actionIntent).build());
        }
        if (this.style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(this.style.bigText));
        }
        Notification built = builder.build();
        built.flags |= flags;
        return built;
    }
}
