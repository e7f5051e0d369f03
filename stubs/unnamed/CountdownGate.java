// Stand-in for a renamed library countdown (a count of pending parts that opens the gate at zero).
package unnamed;

import java.util.concurrent.CountDownLatch;

public class CountdownGate {
    public final Object lock = new Object();
    public boolean cancelled;
    public long count;
    public Throwable failure;
    public final CountDownLatch released = new CountDownLatch(1);

    public CountdownGate(long count) {
        this.count = count;
    }

    public void release() {
        released.countDown();
    }
}
