package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

/** Small builders the agent code shares. */
public final class Builders {
    private Builders() {
    }

    /** A JSON object of two key/value pairs, in order (a tool parameter's {"type", "description"}). */
    public static JSONObject jsonOf(String key1, Object value1, String key2, Object value2) throws JSONException {
        return new JSONObject().put(key1, value1).put(key2, value2);
    }

    /** StringBuilder.append(vararg values) from kotlin.text: each value in order. */
    public static StringBuilder appendAll(StringBuilder builder, String... values) {
        return StringsKt.append(builder, values);
    }
}
