// Stand-in for media3's PlayerMessage (renamed): a message to a target, marked delivered once handled.
package unnamed;

public class PendingMessage {
    public MessageTarget target;
    public int messageType;
    public Object data;
    public boolean delivered;
    public boolean processed;

    public synchronized void markDelivered(boolean processed) {
        this.processed |= processed;
        this.delivered = true;
        notifyAll();
    }
}
