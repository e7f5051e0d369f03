/*
 * Per-service record holding a ComponentName with its connection flag, a queue of pending items, a
 * callback and a retry count.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceBinding {

	public final ComponentName serviceName;
	public boolean connected = false;
	public final ArrayDeque pendingQueue = new ArrayDeque();
	public ServiceCallback callback;
	public int retryCount = 0;

	public ServiceBinding(ComponentName serviceName) {
		this.serviceName = serviceName;
	}
}
