// Stand-in for Compose ui.graphics' Paint() factory (renamed holder): a new AndroidPaint (r9).
package unnamed;

public final class SchedulerFactory {
    public static r9 createScheduler() {
        return new r9();
    }
}
