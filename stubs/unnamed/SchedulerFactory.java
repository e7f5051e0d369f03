// Stand-in for Compose ui.graphics' Paint() factory (renamed holder): a new AndroidPaint.
package unnamed;

public final class SchedulerFactory {
    public static AndroidPaint createScheduler() {
        return new AndroidPaint();
    }
}
