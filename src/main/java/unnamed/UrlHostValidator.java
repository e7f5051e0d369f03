/*
 * Checks that a URL is an http or https address whose host is neither local nor private, and
 * returns an error message or null. validateUrl first rejects bad syntax, other schemes, empty
 * hosts and localhost-style names. It then takes addresses either from an IP literal or from the
 * resolver function, and rejects the URL if any of them is private. isPrivateAddress judges four
 * IPv4 bytes; it is also applied to IPv6 addresses whose first ten bytes are zero and whose bytes
 * 10 and 11 are both 0 or both 255. A lookup failure rejects the URL, and so does an empty address
 * list.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class UrlHostValidator {
    public static final UrlHostValidator INSTANCE = new UrlHostValidator();

    public static final hd2 dnsResolver = new hd2((byte) 8);
    public static final RegexPattern ipv4Pattern = new RegexPattern("^\\d{1,3}(\\.\\d{1,3}){3}$");

    public static boolean isPrivateAddress(byte[] addr) {
        int a = addr[0] & 0xff;
        int b = addr[1] & 0xff;
        int c = addr[2] & 0xff;
        return a == 0
                || a == 10
                || a == 127
                || (a == 100 && b >= 64 && b < 128)
                || (a == 169 && b == 254)
                || (a == 172 && b >= 16 && b < 32)
                || (a == 192 && (b == 168 || (b == 0 && (c == 0 || c == 2))))
                || (a == 198 && (b == 18 || b == 19 || (b == 51 && c == 100)))
                || (a == 203 && b == 0 && c == 113)
                || a >= 224;
    }

    // Returns an error message, or null when the URL is a public http(s) address.
    public static String validateUrl(String url, Function1 resolver) {
        String trimmedUrl = StringsKt.trim(url).toString();

        Object parsed;
        try {
            // A syntax error or any other throwable becomes a RunCatchingFailure, which the next
            // line maps to the invalid-URL message.
            parsed = new URI(trimmedUrl);
        } catch (Throwable t) {
            parsed = new RunCatchingFailure(t);
        }

        URI uri = parsed instanceof RunCatchingFailure ? null : (URI) parsed;
        if (uri == null) return "URL must be a valid http:// or https:// address";

        Iterable protocols = (Iterable) kotlin.collections.CollectionsKt.listOf(new String[]{"http", "https"});
        String scheme = uri.getScheme();
        // A relative URL has no scheme; the resulting null fails the contains check below and
        // yields the invalid-URL message.
        String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;

        if (kotlin.collections.CollectionsKt.contains(protocols, lowerScheme)) {
            String rawHost = uri.getHost();
            // getHost is null for input such as "http:foo", which leads to the invalid-URL
            // message. Trailing dots are trimmed so that "localhost." and "printer.local." still
            // hit the name checks below.
            String trimmedHost = rawHost != null ? StringsKt.trimEnd(rawHost, '.') : null;
            String host = trimmedHost != null ? trimmedHost.toLowerCase(Locale.ROOT) : null;

            if (host != null && host.length() != 0) {
                // These names are rejected by their spelling alone, before any lookup. The
                // endsWith checks are case-sensitive, but host is already lowercase, so
                // "Printer.LOCAL" is caught too.
                if (!host.equals("localhost") && !StringsKt.endsWith(host, ".localhost", false) && !StringsKt.endsWith(host, ".local", false)) {
                    Object resolved;
                    try {
                        InetAddress literalAddr;
                        // Only dotted-digit strings and hosts containing ':' are parsed as
                        // addresses. If getByName throws, literalAddr stays null and the host goes
                        // to resolver as if it were a name.
                        if (ipv4Pattern.matches(host) || StringsKt.contains(host, ':', false)) {
                            Object literal;
                            try {
                                literal = InetAddress.getByName(host);
                            } catch (Throwable t) {
                                literal = new RunCatchingFailure(t);
                            }

                            literalAddr = literal instanceof RunCatchingFailure ? null : (InetAddress) literal;
                        } else {
                            literalAddr = null;
                        }

                        if (literalAddr != null) {
                            // A parsed literal bypasses resolver entirely; the value from sk.f0
                            // takes the place of the resolver's list.
                            resolved = sk.f0(literalAddr);
                        } else {
                            // Any throwable from resolver, including a failed cast of its result
                            // to List, is caught below and becomes a RunCatchingFailure.
                            resolved = (List) resolver.invoke(host);
                        }
                    } catch (Throwable t) {
                        resolved = new RunCatchingFailure(t);
                    }

                    // A failure here, such as a lookup exception, yields the resolve error with
                    // the host appended.
                    if (BoxedResult.exceptionOrNull(resolved) != null) {
                        return "Could not resolve URL host: ".concat(host);
                    }

                    List addresses = (List) resolved;
                    // An empty address list is rejected with the private-network message rather
                    // than allowed.
                    if (addresses.isEmpty()) {
                        return "Local and private network URLs are not allowed";
                    }

                    // Every address must pass, so one private address among several public ones
                    // rejects the URL.
                    for (InetAddress address : (List<InetAddress>) addresses) {
                        byte[] addr = address.getAddress();
                        // Four-byte addresses are judged by isPrivateAddress; any other length
                        // goes through the IPv6 checks below.
                        if (addr.length == 4) {
                            if (UrlHostValidator.isPrivateAddress(addr)) {
                                return "Local and private network URLs are not allowed";
                            }
                            continue;
                        }

                        // IPv6: unspecified, IPv4-mapped/compatible, unique local,
                        // link/site local, multicast and documentation ranges count as private
                        boolean isPrivate;
                        // Leaving the local block, either by break local or by running off its
                        // end, sets isPrivate to true, while break check carries a verdict that is
                        // already set. Each test below therefore either jumps straight to a
                        // verdict or falls through to private.
                        check: {
                            local: {
                                IndexRange allBytes = RangeUtils.until(0, 15);
                                if (!(allBytes instanceof Collection) || !((Collection) allBytes).isEmpty()) {
                                    Iterator allIterator = allBytes.iterator();
                                    IndexRangeIterator allCursor;
                                    // Stops at the first nonzero byte; if the iterator runs out
                                    // first, the address is all zeros and counts as private.
                                    do {
                                        allCursor = (IndexRangeIterator) allIterator;
                                        if (!allCursor.hasNext) {
                                            break local;
                                        }
                                    } while ((addr[allCursor.nextInt()] & 0xff) == 0);

                                    IndexRange prefixBytes = RangeUtils.until(0, 10);
                                    // A nonzero byte among the leading bytes skips the marker test
                                    // and goes straight to the prefix tests.
                                    notEmbedded: {
                                        if (!(prefixBytes instanceof Collection) || !((Collection) prefixBytes).isEmpty()) {
                                            Iterator prefixIterator = prefixBytes.iterator();
                                            while (true) {
                                                IndexRangeIterator prefixCursor = (IndexRangeIterator) prefixIterator;
                                                if (!prefixCursor.hasNext) {
                                                    break;
                                                }
                                                if ((addr[prefixCursor.nextInt()] & 0xff) != 0) {
                                                    break notEmbedded;
                                                }
                                            }
                                        }
                                        int marker = addr[10] & 0xff;
                                        if (marker == 255 && (addr[11] & 0xff) == 255
                                                || marker == 0 && (addr[11] & 0xff) == 0) {
                                            isPrivate = UrlHostValidator.isPrivateAddress(xh.m0(addr, 12, 16));
                                            break check;
                                        }
                                    }

                                    byte first = addr[0];
                                    int firstByte = first & 0xff;
                                    byte second = addr[1];
                                    int secondByte = second & 0xff;
                                    // A first byte of 0xfc or 0xfd skips this block and ends up
                                    // private. With a first byte of 254, a top-two-bit pattern of
                                    // 10 or 11 in byte 1 (fe80::/10, fec0::/10) breaks to private.
                                    if ((first & 0xfe) != 252) {
                                        if (firstByte == 254) {
                                            int scopeBits = second & 0xc0;
                                            if (scopeBits == 128 || scopeBits == 192) {
                                                break local;
                                            }
                                        }
                                        // Only first byte 255 and the prefix bytes 32, 1, 13, 184
                                        // stay private here; everything else is public. For
                                        // example, 2001:db9:: has 185 in byte 3 and gets false.
                                        if (firstByte != 255 && (firstByte != 32 || secondByte != 1
                                                || (addr[2] & 0xff) != 13 || (addr[3] & 0xff) != 184)) {
                                            isPrivate = false;
                                            break check;
                                        }
                                    }
                                }
                            }
                            isPrivate = true;
                        }

                        if (isPrivate) {
                            return "Local and private network URLs are not allowed";
                        }
                    }

                    // Reached only after every address has passed.
                    return null;
                } else {
                    return "Local and private network URLs are not allowed";
                }
            } else {
                return "URL must be a valid http:// or https:// address";
            }
        } else {
            return "URL must be a valid http:// or https:// address";
        }
    }
}
