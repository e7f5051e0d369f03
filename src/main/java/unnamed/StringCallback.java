/*
 * Stores the value a ValueCallback receives in results[0], writing the text "null" for null. It
 * then counts down latch so that a thread waiting on it can read the result.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.util.concurrent.CountDownLatch;

public final class StringCallback implements ValueCallback {
    public final String[] results;
    public final CountDownLatch latch;

    public StringCallback(String[] results, CountDownLatch latch) {
        this.results = results;
        this.latch = latch;
    }

    @Override
    public final void onReceiveValue(Object o) {
        String value = (String) o;
        if (value == null) {
            value = "null";
        }
        this.results[0] = value;
        this.latch.countDown();
    }
}
