// Stand-in for androidx.core's NotificationCompat.BigTextStyle (GarsaTroApp names it SeekParams, a name other code uses for codec classes).
package unnamed;

public final class BigTextStyle {
    public CharSequence bigText;

    public BigTextStyle() {
    }
}
