package unnamed;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;

import kotlin.Unit;

/**
 * Merged one-argument lambdas of the subtitle search, chosen by kind. Kind 0: a query parameter
 * (Map.Entry) as "key=value" with the value URL-encoded. Kind 1: the setup of the search GET.
 */
public final class Transform implements Callback {
    public final byte kind;

    public Transform(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) arg;
                try {
                    return entry.getKey() + "=" + URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 1:
                ((HttpURLConnection) arg).setRequestProperty("Accept", "application/json");
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Transform kind " + this.kind);
        }
    }
}
