// Stand-in for media3's SystemHandlerWrapper.SystemMessage (renamed): a Message to send once.
package unnamed;

import android.os.Message;

public final class MessageRecord {
    public Message message;

    public MessageRecord(Message message) {
        this.message = message;
    }

    public void sendToTarget() {
        message.sendToTarget();
        recycle();
    }

    public void recycle() {
        message = null;
    }
}
