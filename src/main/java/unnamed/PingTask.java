/*
 * Times out a stream: onTimeout reports error code 9 on it, then, unless a ping is still
 * unanswered, counts one more ping on the connection's tracker, sets a pong deadline one second
 * ahead and queues a ping task. throwIfTimedOut turns a true exit() into SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTask extends TimeoutWatchdog {

	public final StreamHandle connection;

	public PingTask(StreamHandle connection) {
		this.connection = connection;
	}

	@Override
	public final void onTimeout() {
		this.connection.reportError(9);
		PingConnection pingTracker = this.connection.link;
		synchronized (pingTracker) {
			long elapsedNanos = pingTracker.receivedPongs;
			long timeoutNanos = pingTracker.sentPings;
			if (elapsedNanos < timeoutNanos) {
				return;
			}
			pingTracker.sentPings = timeoutNanos + 1;
			pingTracker.pongDeadline = System.nanoTime() + 1000000000;
		}
		TaskQueue taskQueue = pingTracker.taskQueue;
		String str = ContextRestorer.join(new StringBuilder(), pingTracker.name, " ping");
		taskQueue.schedule(new ConnectionTask(str, pingTracker, (byte) 0), 0L);
	}

	public final void throwIfTimedOut() throws SocketTimeoutException {
		if (exit()) {
			throw new SocketTimeoutException("timeout");
		}
	}
}
