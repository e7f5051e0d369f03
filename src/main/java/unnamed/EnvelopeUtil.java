package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the hub's wrapping of a drained message. */
public final class EnvelopeUtil {
    private EnvelopeUtil() {
    }

    /** The peer id the hub vouches sent this message (it checked the sender's signature). */
    public static String hubIdOf(JSONObject message) throws JSONException {
        String from = message.getString("from");
        if (from.length() == 0) {
            throw new JSONException("message without a sender");
        }
        return from;
    }
}
