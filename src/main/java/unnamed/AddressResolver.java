package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;

import kotlin.jvm.functions.Function1;

/**
 * Host resolvers for UrlHostValidator, by kind: 12 does no DNS lookup and answers one public
 * placeholder address, so only the URL's scheme, names and literal addresses are checked (the
 * browser's first check of agent-opened tabs, before any request leaves).
 */
public final class AddressResolver implements Function1 {
    public final byte kind;

    public AddressResolver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 12:
                try {
                    return Collections.singletonList(InetAddress.getByAddress((String) input, new byte[]{1, 1, 1, 1}));
                } catch (UnknownHostException e) {
                    throw new IllegalStateException(e);
                }
            default:
                throw new IllegalStateException("AddressResolver kind " + this.kind);
        }
    }
}
