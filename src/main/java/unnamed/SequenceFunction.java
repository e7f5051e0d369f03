package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Sequence mapping lambdas, chosen by kind: 16 turns a magnet "x.pe" value ("host:port", with an
 * IPv6 host in brackets) into ValuePair(host, port).
 */
public final class SequenceFunction implements Function1 {
    public final byte kind;

    public SequenceFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return parsePeer((String) value);
    }

    /**
     * ValuePair(host, port) when the value is an IP host made of hex digits, ':' and '.', and a
     * port in 1..65535; otherwise null.
     */
    public static ValuePair parsePeer(String value) {
        if (value == null) {
            return null;
        }
        int colon = value.lastIndexOf(':');
        if (colon <= 0) {
            return null;
        }
        String host = value.substring(0, colon);
        if (host.startsWith("[") && host.endsWith("]")) {
            host = host.substring(1, host.length() - 1);
        }
        int port;
        try {
            port = Integer.parseInt(value.substring(colon + 1));
        } catch (NumberFormatException e) {
            return null;
        }
        if (port < 1 || port > 65535 || !MagnetLinkParser.HOST_CHARS_PATTERN.matches(host)) {
            return null;
        }
        return new ValuePair(host, port);
    }
}
