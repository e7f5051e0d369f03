package unnamed;

import java.net.URLDecoder;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas of the magnet parser, chosen by kind: 14 turns a byte into two lowercase hex
 * digits, 16 takes group 1 of a regex match, 17 URL-decodes a value (null when it does not decode).
 */
public final class DispatchFunction implements Function1 {
    public final byte kind;

    public DispatchFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 14:
                return String.format("%02x", (Byte) value);
            case 16:
                return ((RegexMatcher) value).groupValues().get(1);
            default:
                try {
                    return URLDecoder.decode((String) value, "UTF-8");
                } catch (Exception e) {
                    return null;
                }
        }
    }
}
