package unnamed;

import java.net.InetAddress;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Merged one-argument lambdas; the kind picks the body. */
public final class hd2 implements Function1 {
    public final byte kind;

    public hd2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 8:
                // UrlHostValidator.dnsResolver: every address the system resolver gives for the host.
                try {
                    return ArraysKt.toList(InetAddress.getAllByName((String) input));
                } catch (java.net.UnknownHostException e) {
                    // Passed on unchanged, as the Kotlin lambda does.
                    throw hd2.<RuntimeException>sneakyThrow(e);
                }
            default:
                throw new IllegalStateException("hd2 kind " + this.kind);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
