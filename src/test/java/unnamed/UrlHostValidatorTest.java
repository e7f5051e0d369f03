package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import org.junit.Test;

/**
 * The host guard of agent browser tabs, RSS feeds and guarded downloads. Literal addresses are
 * parsed without a lookup; names go to the resolver handed in, so nothing here touches the network.
 */
public class UrlHostValidatorTest {
    private static final String BAD_URL = "URL must be a valid http:// or https:// address";
    private static final String PRIVATE = "Local and private network URLs are not allowed";

    /** A resolver that must not be asked. */
    private static final Function1<Object, Object> NO_LOOKUP = host -> {
        throw new AssertionError("resolver asked for " + host);
    };

    private static Function1<Object, Object> answers(String... literals) {
        return host -> {
            InetAddress[] out = new InetAddress[literals.length];
            for (int i = 0; i < literals.length; i++) {
                try {
                    out[i] = InetAddress.getByName(literals[i]);
                } catch (UnknownHostException e) {
                    throw new AssertionError(e);
                }
            }
            return Arrays.asList(out);
        };
    }

    @Test
    public void refusesOtherSchemesAndLocalNamesWithoutLookup() {
        assertEquals(BAD_URL, UrlHostValidator.validateUrl("ftp://example.org/file", NO_LOOKUP));
        assertEquals(BAD_URL, UrlHostValidator.validateUrl("file:///sdcard/x", NO_LOOKUP));
        assertEquals(BAD_URL, UrlHostValidator.validateUrl("example.org/no-scheme", NO_LOOKUP));
        assertEquals(PRIVATE, UrlHostValidator.validateUrl("http://localhost:8080/", NO_LOOKUP));
        assertEquals(PRIVATE, UrlHostValidator.validateUrl("  HTTP://LocalHost./  ", NO_LOOKUP));
        assertEquals(PRIVATE, UrlHostValidator.validateUrl("http://api.localhost/", NO_LOOKUP));
        assertEquals(PRIVATE, UrlHostValidator.validateUrl("https://printer.local/", NO_LOOKUP));
    }

    @Test
    public void refusesPrivateIpv4AndIpv6Literals() {
        String[] hosts = {
            "127.0.0.1", "10.1.2.3", "172.16.0.9", "192.168.1.1", "169.254.1.1", "100.64.0.1", "0.0.0.0", "224.0.0.1",
            "[::1]", "[::]", "[fd12::1]", "[fe80::1]", "[ff02::1]", "[2001:db8::1]",
            "[::ffff:10.0.0.1]", "[::ffff:127.0.0.1]", "[::10.0.0.1]",
        };
        for (String host : hosts) {
            assertEquals(host, PRIVATE, UrlHostValidator.validateUrl("http://" + host + "/x", NO_LOOKUP));
        }
        // A public literal passes, also inside an IPv4-mapped IPv6 address.
        assertNull(UrlHostValidator.validateUrl("https://93.184.216.34/feed.xml", NO_LOOKUP));
        assertNull(UrlHostValidator.validateUrl("http://[2606:4700::1111]/", NO_LOOKUP));
        assertNull(UrlHostValidator.validateUrl("http://[::ffff:93.184.216.34]/", NO_LOOKUP));
    }

    @Test
    public void judgesNamesByEveryResolvedAddress() {
        assertNull(UrlHostValidator.validateUrl("https://feeds.example/rss", answers("93.184.216.34", "2606:4700::1111")));
        assertEquals(PRIVATE, UrlHostValidator.validateUrl("https://feeds.example/rss", answers("93.184.216.34", "192.168.0.10")));
        assertEquals(PRIVATE, UrlHostValidator.validateUrl("https://feeds.example/rss", host -> Collections.emptyList()));
        Function1<Object, Object> failing = host -> {
            throw new IllegalStateException("no DNS");
        };
        assertEquals("Could not resolve URL host: feeds.example",
                UrlHostValidator.validateUrl("https://Feeds.Example./rss", failing));
    }
}
