/*
 * Downloads an RSS or Atom feed over HTTP and turns it into a FeedResult of FeedEntry values.
 * fetchFeed first loops over redirect hops, consulting the cache function at each URL when asked
 * to, and reads the whole body into memory with a size cap. It then walks the bytes with a pull
 * parser. Per-item fields live in local variables that are cleared at each item or entry start tag
 * and combined into a FeedEntry at the matching end tag. The result is null on a cache hit or when
 * the body is empty or too large.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import kotlin.jvm.functions.Function1;

public abstract class FeedParser {

    /**
     * Matches a magnet URI with a btih hash of ASCII letters and digits, extending the match up to
     * the first whitespace, quote or angle bracket, so a link embedded in HTML stops at its
     * closing quote.
     */
    public static final RegexPattern MAGNET_PATTERN =
            new RegexPattern("magnet:\\?xt=urn:btih:[a-zA-Z0-9]+[^\\s\"'<>]*");

    /**
     * Throws IllegalStateException for a redirect without Location, a sixth redirect or a final
     * status other than 200; IOException and XmlPullParserException propagate from the connection
     * and the parser.
     */
    public static FeedResult fetchFeed(
            final String url,
            final boolean useCache,
            final Function1 cache) throws IOException, XmlPullParserException {
        // Fails with NullPointerException on a null cache, even when useCache is false.
        cache.getClass();

        // Fetch the raw XML bytes, following up to 5 redirects by hand.
        String currentUrl = url;
        byte[] xmlBytes;
        int redirectCount = 0;
        while (true) {
            // The cache is asked with the URL of every hop, redirect targets included; a hit is
            // passed to Log2 and yields null without opening a connection.
            if (useCache) {
                final String cached = (String) cache.invoke(currentUrl);
                if (cached != null) {
                    Log2.report(cached);
                    return null;
                }
            }

            final URLConnection rawConnection = new URL(currentUrl).openConnection();
            rawConnection.getClass();
            // A URL whose connection is not an HttpURLConnection, such as a file URL, fails here
            // with ClassCastException.
            final HttpURLConnection connection = (HttpURLConnection) rawConnection;
            try {
                connection.setRequestMethod("GET");
                // The outer loop follows redirects itself, so it can count hops, resolve each
                // Location and check the cache at each hop; it also follows hops between http and
                // https, which HttpURLConnection does not follow on its own.
                connection.setInstanceFollowRedirects(false);
                // Connecting may take up to 10 seconds and each read up to 20 seconds before an
                // IOException.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14) GarsaTro/1.2");
                connection.setRequestProperty("Accept", "application/rss+xml, application/atom+xml, application/xml, text/xml, */*");

                final int status = connection.getResponseCode();
                if (status >= 300 && status < 400) {
                    final String redirectLocation = connection.getHeaderField("Location");
                    final String location;
                    if (redirectLocation != null) {
                        location = redirectLocation;
                    } else {
                        throw new IllegalStateException("redirect without a location");
                    }
                    redirectCount++;
                    // The counter is raised before the check, so five redirects are followed and
                    // the sixth throws.
                    if (redirectCount > 5) {
                        throw new IllegalStateException("too many redirects");
                    }
                    // Resolving against the current URL turns a relative-path Location into an
                    // absolute URL on the same host.
                    currentUrl = new URL(new URL(currentUrl), location).toString();
                    currentUrl.getClass();
                } else {
                    if (status != 200) {
                        throw new IllegalStateException("HTTP " + status);
                    }
                    final InputStream inputStream = connection.getInputStream();
                    inputStream.getClass();
                    final InputStream input = inputStream;
                    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    final byte[] chunk = new byte[16384];
                    byte[] bodyBytes = null;
                    try {
                        while (true) {
                            final int bytesRead = input.read(chunk);
                            final int read = bytesRead;
                            if (read == -1) {
                                break;
                            }
                            // The check runs before writing, so a body of exactly 5242880 bytes is
                            // still accepted; with 5240000 bytes buffered, a 16384-byte read
                            // brings the total to 5256384 and trips it.
                            if (buffer.size() + read > 5242880) {
                                // Bodies over 5 MiB end up empty and are rejected below.
                                bodyBytes = new byte[0];
                                break;
                            }
                            buffer.write(chunk, 0, read);
                        }
                    } catch (final Throwable th) {
                        // On a read failure the stream is closed through Closeables.closeFinally,
                        // and the original throwable is rethrown.
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(input, th);
                        }
                    }
                    input.close();
                    if (bodyBytes == null) {
                        final byte[] result = buffer.toByteArray();
                        result.getClass();
                        bodyBytes = result;
                    }
                    xmlBytes = bodyBytes;
                    break;
                }
            } finally {
                // Runs for every hop, so each redirect response is released before the next URL is
                // opened.
                connection.disconnect();
            }
        }
        // Also catches a 200 response with an empty body.
        if (xmlBytes.length == 0) {
            ErrorReporter.report("feed body over 5 MiB or empty");
            return null;
        }

        // Walk the Atom/RSS document.
        final ByteArrayInputStream source = new ByteArrayInputStream(xmlBytes);
        final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        // With namespaces off, getName returns the prefixed name, so tags such as atom:link or
        // dc:date match none of the cases below.
        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
        parser.setInput(source, null);

        final ArrayList items = new ArrayList();
        String feedTitle = "";
        boolean inItem = false;
        String itemGuid = "";
        String itemTitle = "";
        String itemLink = "";
        String itemMagnet = "";
        String itemEnclosure = "";
        String itemDateRaw = "";
        // Collects text since the latest start tag and is cleared only at start tags, so at an end
        // tag it also holds text that follows nested end tags: a description holding a paragraph
        // "a" followed by " b" yields "a b".
        StringBuilder textBuffer = new StringBuilder();

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType != XmlPullParser.START_TAG) {
                if (eventType != XmlPullParser.END_TAG) {
                    if (eventType == XmlPullParser.TEXT) {
                        textBuffer.append(parser.getText());
                    }
                } else {
                    final String tagName = parser.getName();
                    tagName.getClass();
                    String lowerTagName = tagName.toLowerCase(Locale.ROOT);
                    // Lowercasing makes matching case-insensitive, so pubDate is recognized.
                    switch (lowerTagName) {
                        case "summary":
                        case "description":
                        case "content":
                            // The first magnet link found in the item's text is kept.
                            if (inItem && StringUtils2.isBlank(itemMagnet)) {
                                final RegexMatcher match = RegexPattern.find(MAGNET_PATTERN, textBuffer.toString());
                                if (match != null) {
                                    itemMagnet = match.getValue();
                                }
                            }
                            break;
                        // For dates, ids and guids, the last such element closed inside the item
                        // wins.
                        case "pubdate":
                        case "updated":
                        case "published":
                            if (inItem) {
                                itemDateRaw = StringUtils2.trim(textBuffer.toString()).toString();
                            }
                            break;
                        case "id":
                        case "guid":
                            if (inItem) {
                                itemGuid = StringUtils2.trim(textBuffer.toString()).toString();
                            }
                            break;
                        case "link":
                            // An Atom href set at the start tag is kept when the self-closing link
                            // ends with empty text; an RSS link takes its text here.
                            if (inItem && StringUtils2.isBlank(itemLink)) {
                                itemLink = StringUtils2.trim(textBuffer.toString()).toString();
                            }
                            break;
                        // Each title closed outside an item overwrites feedTitle, so the last one
                        // wins; item titles stay untrimmed until the entry is built.
                        case "title":
                            final String titleText = textBuffer.toString();
                            if (inItem) {
                                itemTitle = titleText;
                            } else {
                                feedTitle = StringUtils2.trim(titleText).toString();
                            }
                            break;
                        case "item":
                        case "entry":
                            String picked;
                            final String finalLink;
                            // Prefer the link when it is usable, otherwise the magnet found in the text.
                            if (StringUtils.startsWith(itemLink, "magnet:", false)
                                    || (StringUtils2.isBlank(itemMagnet)
                                    || StringUtils.startsWith(itemLink, "magnet:", true)
                                    || StringUtils.startsWith(itemLink, "http://", true)
                                    || StringUtils.startsWith(itemLink, "https://", true))
                                    && (!StringUtils2.isBlank(itemLink) || StringUtils2.isBlank(itemMagnet))) {
                                finalLink = itemLink;
                            } else {
                                finalLink = itemMagnet;
                            }
                            // The identifier falls back from the guid to the chosen link and then
                            // to the untrimmed title, so an item with none of them gets an empty
                            // string.
                            if (StringUtils2.isBlank(itemGuid)) {
                                if (StringUtils2.isBlank(finalLink)) {
                                    picked = itemTitle;
                                } else {
                                    picked = finalLink;
                                }
                            } else {
                                picked = itemGuid;
                            }
                            final String title = StringUtils2.trim(itemTitle).toString();
                            final String link = StringUtils2.trim(finalLink).toString();
                            // An item whose text holds no magnet link is downloaded through its enclosure.
                            final String magnet = !StringUtils2.isBlank(itemMagnet) ? itemMagnet
                                    : StringUtils2.isBlank(itemEnclosure) ? null : itemEnclosure;
                            // Items without a date get timestamp 0.
                            final long j = 0;
                            final long timestampMs;
                            if (!StringUtils2.isBlank(itemDateRaw)) {
                                final String raw = StringUtils2.trim(itemDateRaw).toString();
                                long rfc822 = 0;
                                try {
                                    // Formats are tried in order: RFC 822 style with English day
                                    // and month names, kept English by Locale.US; then ISO-8601
                                    // with an offset; then an ISO-8601 local date-time in the
                                    // device time zone. If all three fail, the timestamp is 0.
                                    final SimpleDateFormat format = new SimpleDateFormat(
                                            "EEE, dd MMM yyyy HH:mm:ss zzz",
                                            Locale.US);
                                    final Date parsed = format.parse(raw);
                                    rfc822 = parsed != null ? parsed.getTime() : 0;
                                } catch (final Throwable th2) {
                                    try {
                                        rfc822 = OffsetDateTime.parse(raw).toInstant().toEpochMilli();
                                    } catch (final Throwable th3) {
                                        try {
                                            rfc822 = LocalDateTime.parse(raw)
                                                    .atZone(ZoneId.systemDefault())
                                                    .toInstant()
                                                    .toEpochMilli();
                                        } catch (final Throwable th4) {
                                            rfc822 = 0;
                                        }
                                    }
                                }
                                timestampMs = rfc822;
                            } else {
                                timestampMs = j;
                            }
                            items.add(new FeedEntry(picked, title, link, magnet, timestampMs));
                            // The 200th entry ends parsing at once, so later items are never read.
                            if (items.size() >= 200) {
                                return new FeedResult(feedTitle, items);
                            }
                            inItem = false;
                            break;
                        default:
                            break;
                    }
                }
            } else {
                final String tagName = parser.getName();
                tagName.getClass();
                String lowerTagName = tagName.toLowerCase(Locale.ROOT);
                switch (lowerTagName) {
                    case "item":
                    case "entry":
                        // Clearing every per-item field keeps values from carrying over between
                        // entries.
                        inItem = true;
                        itemGuid = "";
                        itemTitle = "";
                        itemLink = "";
                        itemMagnet = "";
                        itemEnclosure = "";
                        itemDateRaw = "";
                        break;
                    case "enclosure":
                        if (inItem) {
                            // Only the url attribute of an enclosure is kept, and a later
                            // enclosure replaces an earlier one.
                            final String enclosure = parser.getAttributeValue((String) null, "url");
                            if (enclosure != null) {
                                itemEnclosure = StringUtils2.trim(enclosure).toString();
                            }
                        }
                        break;
                    case "link":
                        if (inItem) {
                            // A link with no rel or with rel alternate supplies its href; other
                            // rels are ignored, and a later alternate link overwrites an earlier
                            // one.
                            final String rel = parser.getAttributeValue((String) null, "rel");
                            final boolean isAlternateLink = rel == null || rel.equals("alternate");
                            if (isAlternateLink) {
                                final String href = parser.getAttributeValue((String) null, "href");
                                if (href != null) {
                                    itemLink = href;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // Value 2 is XmlPullParser.START_TAG. Clearing after the start-tag handling means the
            // buffer collects only text that follows the element just opened.
            if (eventType == 2) {
                textBuffer = new StringBuilder();
            }
            eventType = parser.next();
        }
        // Reached at the end of the document; the list is empty if no item or entry elements were
        // found.
        return new FeedResult(feedTitle, items);
    }
}
