// Stand-in for a renamed library lambda: runs one SessionRequest for its SessionBridge.
package unnamed;

public final class BridgeTask implements Runnable {
    public final SessionRequest request;
    public final SessionBridge bridge;

    public BridgeTask(SessionRequest request, SessionBridge bridge) {
        this.request = request;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        request.execute(bridge);
    }
}
