/*
 * Gathers static helpers that share no state beyond the static fields, of which only playArrowIcon
 * is used here, as the cache for getPlayArrow. The larger groups are a two-pass weighted
 * measurement for row or column layouts, a web search that fetches an HTML page and turns it into
 * WebResult entries through parseSearchResults and stripHtml, and the pruning of a chat history
 * whose tool calls lack replies, which relies on parseToolIds. Byte-level readers walk an OpenType
 * font directory and a transport-stream packet header. heapInsert and heapSortInPlace keep the
 * same max-heap order in an IntHeap, and packFloatBits sets the bit that checkSpecified tests. The
 * composable functions all follow one protocol: open a restart group, work out change bits, run or
 * skip the body, then register a restarter that calls the function again.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Spannable;
import android.util.Log;
import android.view.inputmethod.ExtractedText;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import android.graphics.ColorSpace;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.RegexOption;

import space.garsatro.android.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class SharedUtils {
    public static SessionStore sessionStore;
    public static NetworkCache networkCache;
    public static LogSink logSink;
    /**
     * Holds the vector built by getPlayArrow on its first call; later calls return this instance
     * without rebuilding it.
     */
    public static ImageVector playArrowIcon;

    public abstract int readInto(int start, int end, byte[] bytes);

    public abstract String decodeString(int offset, int length, byte[] bytes) throws InvalidDataException;

    public abstract int encodeString(String text, byte[] out, int offset, int length);

    /**
     * Compares by identity, not equals, against wj1.CLOSED, the same object asSegment rejects, so
     * only that exact instance counts.
     */
    public static final boolean isClosedSegment(Object obj) {
        return obj == wj1.CLOSED;
    }

    /**
     * Subtracts padding from a payload length; when bit 8 of flags is set, one more byte is taken
     * off first. Example: payloadLength 10, flags 8 and padding 3 give n = 9 and a result of 6;
     * padding 9 gives 0.
     */
    public static int calcDataLength(int payloadLength, int flags, int padding) {
        int n = payloadLength;
        if (((flags & 8) != 0)) {
            n -= 1;
        }
        if ((padding <= n)) {
            return (n - padding);
        }
        // Padding longer than what remains is reported through Log2.fail with both numbers; if
        // that call returns, the method yields 0 rather than a negative length.
        Log2.fail((StringFormatter.format(padding, n, "PROTOCOL_ERROR padding ", " > remaining length ")));
        return 0;
    }

    /**
     * Measures the children in [start, useParentSize) along the main axis in two passes, then
     * hands placement to qx.placeHelper. Children with weight <= 0 are measured first against the
     * space still left. Weighted children then share whatever remains after fixed children and
     * gaps, in proportion to weight. layoutHeight is the main-axis maximum (Integer.MAX_VALUE
     * means unbounded), paddingAndInsets the main-axis minimum, layoutWidth the cross-axis
     * minimum, and lastPlaceable the gap between children. fjs holds placeables by absolute index
     * and is filled in place; a placeable already there is reused without measuring again.
     */
    public static final LayoutResult measureWeightedChildren(AxisMeasurePolicy qx, int paddingAndInsets, int layoutWidth, int layoutHeight, int firstPass, int lastPlaceable, LayoutScope ry, List measurables, DrawTarget[] fjs, int start, int useParentSize, int[] position, int outPosition) {
        long spacing = lastPlaceable;
        int n = useParentSize - start;
        // outSizes is indexed relative to start (i - start), while fjs and measurables use
        // absolute indices.
        int[] outSizes = new int[n];

        int crossAxisMax = 0;
        int weightedCount = 0;
        int fixedSpace = 0;
        int lastSpacing = 0;
        float totalWeight = 0.0F;

        for (int i = start; i < useParentSize; ++i) {
            LookaheadMeasurable child = (LookaheadMeasurable) measurables.get(i);
            float weight = WeightUtils.getWeight(WeightUtils.getParentData(child));
            if (weight > 0.0F) {
                totalWeight += weight;
                ++weightedCount;
            } else {
                // On an unbounded main axis the child gets Integer.MAX_VALUE; otherwise it gets
                // what earlier fixed children left, floored at 0.
                int remaining = layoutHeight - fixedSpace;
                DrawTarget fj = fjs[i];
                if (fj == null) {
                    fj = child.measure(qx.createConstraints(0, layoutHeight == Integer.MAX_VALUE ? Integer.MAX_VALUE : remaining < 0 ? 0 : remaining, firstPass, false));
                }
                int width = qx.mainAxisSize(fj);
                int height = qx.crossAxisSize(fj);
                outSizes[i - start] = width;
                int left = remaining - width;
                if (left < 0) {
                    left = 0;
                }
                // A gap follows each fixed child but is never larger than the space left after it,
                // so a child that fills or overflows the space adds no gap. The last gap is
                // remembered so it can be taken back if no weighted child follows.
                lastSpacing = Math.min(lastPlaceable, left);
                fixedSpace += width + lastSpacing;
                crossAxisMax = Math.max(crossAxisMax, height);
                fjs[i] = fj;
            }
        }

        int weightedSpace;
        if (weightedCount == 0) {
            // With no weighted children, the gap after the final fixed child trails the row and is
            // removed.
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            // Weighted children are separated by weightedCount - 1 gaps; the product is a long
            // because spacing is a long.
            long totalSpacing = (weightedCount - 1) * spacing;
            // On an unbounded main axis, the minimum size paddingAndInsets is the space that gets
            // divided.
            long remaining = (layoutHeight != Integer.MAX_VALUE ? layoutHeight : paddingAndInsets) - fixedSpace - totalSpacing;
            if (remaining < 0L) {
                remaining = 0L;
            }
            // Worked example: layoutHeight 100, gap 10, one fixed child 30 wide, and weights 1 and
            // 3. The fixed pass leaves fixedSpace 40, so remaining = 100 - 40 - 10 = 50 and
            // weightUnit = 50 / 4 = 12.5.
            float weightUnit = remaining / totalWeight;

            // Leaves in remaining only the rounding error of the per-child shares; weight-0
            // children subtract round(0) = 0. In the example round(12.5) = 13 and round(37.5) =
            // 38, so remaining = 50 - 51 = -1.
            for (int j = start; j < useParentSize; ++j) {
                remaining -= (long) Math.round(WeightUtils.getWeight(WeightUtils.getParentData((LookaheadMeasurable) measurables.get(j))) * weightUnit);
            }

            int weightedSize = 0;
            for (int k = start; k < useParentSize; ++k) {
                if (fjs[k] == null) {
                    LookaheadMeasurable gc2 = (LookaheadMeasurable) measurables.get(k);
                    ChildData parentData = WeightUtils.getParentData(gc2);
                    float weight = WeightUtils.getWeight(parentData);
                    if (!(weight > 0.0F)) {
                        // Pass one stored a placeable for every child with weight <= 0, so a null
                        // slot here should carry a positive weight; jp0.error reports any other
                        // case.
                        jp0.error("All weights <= 0 should have placeables");
                    }
                    // Spread the rounding remainder one pixel at a time
                    int signum = Long.signum(remaining);
                    // Each weighted child absorbs one unit of the leftover rounding error until
                    // none is left. In the example the first child gets 13 - 1 = 12 and remaining
                    // becomes 0, the second keeps 38, and the shares add back up to 50.
                    int size = Math.round(weight * weightUnit) + signum;
                    remaining -= (long) signum;
                    int max2 = Math.max(0, size);
                    // With fill, which is also assumed when the child has no parent data, the
                    // child is held to exactly max2; without it the child may take anything from 0
                    // to max2.
                    DrawTarget depthTarget = gc2.measure(qx.createConstraints((parentData != null ? parentData.fill : true) && max2 != Integer.MAX_VALUE ? max2 : 0, max2, firstPass, true));
                    int width = qx.mainAxisSize(depthTarget);
                    int height = qx.crossAxisSize(depthTarget);
                    outSizes[k - start] = width;
                    weightedSize += width;
                    crossAxisMax = Math.max(crossAxisMax, height);
                    fjs[k] = depthTarget;
                }
            }

            // Sums the measured weighted sizes and their gaps, then clamps the total into [0,
            // layoutHeight - fixedSpace]. In the example 12 + 38 + 10 = 60, which equals the 60
            // still available.
            weightedSpace = (int) (weightedSize + totalSpacing);
            int available = layoutHeight - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > available) {
                weightedSpace = available;
            }
        }

        int mainSize = weightedSpace + fixedSpace;
        // The main size never drops below paddingAndInsets, and the cross size never drops below
        // layoutWidth or the tallest child; the example ends at 40 + 60 = 100.
        int max4 = Math.max(mainSize < 0 ? 0 : mainSize, paddingAndInsets);
        int max5 = Math.max(crossAxisMax, Math.max(layoutWidth, 0));
        int[] sizes = new int[n];
        // qx.populateMainAxisPositions fills sizes from outSizes and the final main size before
        // placeHelper receives both arrays.
        qx.populateMainAxisPositions(max4, outSizes, sizes, ry);
        return qx.placeHelper(fjs, ry, sizes, max4, max5, position, outPosition, start, useParentSize);
    }

    /**
     * Puts the raw IEEE bits of n in the low 32 bits and ORs in floatLowerBits, which supplies the
     * high bits. Because & binds tighter than |, the float bits are masked to 32 bits first, so a
     * negative float's sign does not spread into the high word. Example: n = 1.0F (bits
     * 0x3F800000) with 4294967296L gives 0x13F800000.
     */
    public static final long packFloatBits(float n, long floatLowerBits) {
        final long unsigned32 = (floatLowerBits | (long) Float.floatToRawIntBits(n) & 0xFFFFFFFFL);
        final UnitType[] types = UnitTable.types;
        return unsigned32;
    }

    /**
     * Nulls array[from] through array[to - 1]. A call with from >= to does nothing, and an index
     * outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static final void clearRange(Object[] array, int from, int to) {
        for (; ; ) {
            if (from >= to) {
                return;
            }
            array[from] = null;
            from++;
        }
    }

    /**
     * Finds result links and snippet anchors by regex, with dot matching newlines so anchors that
     * span lines are found. Titles and snippets are paired only by position: the i-th snippet goes
     * with the i-th link, and a link with no snippet at that index gets "". Entries with a blank
     * title or URL are skipped but still use up their snippet index. At most maxResults entries
     * are returned, and 0 or less yields an empty list.
     */
    public static ArrayList parseSearchResults(int maxResults, String html) throws UnsupportedEncodingException {
        ArrayList list = new ArrayList();
        RegexOption dot_MATCHES_ALL = RegexOption.DOT_MATCHES_ALL;
        RegexPattern regexPattern = new RegexPattern("<a[^>]*class=\"result__a\"[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", dot_MATCHES_ALL);
        RegexPattern regexPattern2 = new RegexPattern("<a[^>]*class=\"result__snippet\"[^>]*>(.*?)</a>", dot_MATCHES_ALL);

        List list2 = ListUtils.toList(RegexPattern.findAll(regexPattern, html));
        List list3 = ListUtils.toList(RegexPattern.findAll(regexPattern2, html));

        int count = list2.size();

        for (int i = 0; i < count; ++i) {
            if (list.size() >= maxResults) break;

            String groupUrl = (String) ((List) ((RegexMatcher) list2.get(i)).getGroupValues()).get(1);

            // When the href has a uddg parameter, its value up to the next & is URL-decoded as
            // UTF-8 and used as the URL; otherwise the href is kept as written.
            Pattern uddgPattern = Pattern.compile("uddg=([^&]*)");
            Matcher matcher = uddgPattern.matcher(groupUrl);
            RegexMatcher matchResult = ValuesKt.findMatch(matcher, 0, groupUrl);
            String uddg = matchResult != null ? (String) ((List) matchResult.getGroupValues()).get(1) : null;

            String finalUrl;
            if (uddg != null) {
                String decoded = URLDecoder.decode(uddg, "UTF-8");
                finalUrl = decoded;
            } else {
                finalUrl = groupUrl;
            }

            // Markup is stripped from the anchor text before trimming, so a title made only of
            // tags ends up blank and its entry is dropped.
            String title = StringUtils2.trim(stripHtml((String) ((List) ((RegexMatcher) list2.get(i)).getGroupValues()).get(2))).toString();

            String snippet = "";
            if (i < list3.size()) {
                snippet = StringUtils2.trim(stripHtml((String) ((List) ((RegexMatcher) list3.get(i)).getGroupValues()).get(1))).toString();
            }

            if (!StringUtils2.isNullOrBlank(title) && !StringUtils2.isNullOrBlank(finalUrl)) {
                list.add(new WebResult(title, finalUrl, snippet));
            }
        }

        return list;
    }

    /**
     * Finds the 'meta' table through the big-endian table directory, then a data map whose tag is
     * one of the two accepted tags, and wraps the little-endian data it points at in a
     * FontMetadata. The buffer is duplicated, so the caller's position and byte order stay as they
     * were while the content is shared. Log2.fail is called, and null returned if it returns, when
     * the directory lists more than 100 tables, has no 'meta' table, or that table has no matching
     * entry.
     */
    public static FontMetadata readFontTable(MappedByteBuffer buffer) {
        ByteBuffer duplicate = buffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);

        ((Buffer) duplicate).position(duplicate.position() + 4);

        // The skipped 4 bytes are the version field; the table count is read as an unsigned 16-bit
        // number, and the 6 bytes skipped next are the three search fields of the directory
        // header.
        int tableCount = duplicate.getShort() & 0xffff;

        if (tableCount <= 100) {
            ((Buffer) duplicate).position(duplicate.position() + 6);
            int entryIndex = 0;
            int tableIndex = 0;

            long metaOffset;

            while (true) {
                if (tableIndex >= tableCount) {
                    // Running past the last record sets metaOffset to -1, which the check below
                    // treats as not found.
                    metaOffset = -1L;
                    break;
                }
                // Each 16-byte table record is a tag, a checksum (skipped), an offset and a length
                // (skipped); offsets are read as unsigned 32-bit values.
                int tag = duplicate.getInt();
                ((Buffer) duplicate).position(duplicate.position() + 4);
                metaOffset = duplicate.getInt() & 0xffffffffL;
                ((Buffer) duplicate).position(duplicate.position() + 4);

                // 'meta' table tag
                if (1835365473 == tag) {
                    break;
                }

                ++tableIndex;
            }

            if (metaOffset != -1L) {
                // Moves from the end of the last record read to the table's absolute offset, then
                // past the 12 bytes of version, flags and reserved fields that come before the
                // data-map count.
                int skip = (int) (metaOffset - duplicate.position());
                ((Buffer) duplicate).position(duplicate.position() + skip);
                ((Buffer) duplicate).position(duplicate.position() + 12);

                long itemCount = duplicate.getInt() & 0xffffffffL;

                // Each 12-byte map record holds a tag, a data offset measured from the start of
                // the meta table, and a length that is read and discarded.
                while (entryIndex < itemCount) {
                    int entryTag = duplicate.getInt();
                    long dataOffset = duplicate.getInt() & 0xffffffffL;
                    duplicate.getInt();

                    // 'Emji' or 'emji' data tags
                    if (1164798569 != entryTag && 1701669481 != entryTag) {
                        entryIndex++;
                        continue;
                    }

                    ((Buffer) duplicate).position((int) (dataOffset + metaOffset));

                    FontMetadata result = new FontMetadata();
                    // The payload is little-endian. Its first int is the offset to the root table,
                    // and the int stored at the root is subtracted from that position to reach the
                    // vtable, whose first short is kept in result.count. Example: a root offset of
                    // 12 at position p gives tablePosition p + 12, and a stored value of 8 there
                    // puts the vtable at p + 4.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN);

                    int rootOffset = duplicate.getInt(duplicate.position());
                    int tablePosition = duplicate.position() + rootOffset;
                    result.buffer = duplicate;
                    result.offset = tablePosition;
                    int vtablePosition = result.tableOffset = tablePosition - duplicate.getInt(tablePosition);
                    result.count = ((ByteBuffer) result.buffer).getShort(vtablePosition);
                    return result;
                }
            }

            Log2.fail("Cannot read metadata.");
        } else {
            Log2.fail("Cannot read metadata.");
        }
        return null;
    }

    /**
     * Seeks to startPosition, reads one transport-stream packet header and returns its 33-bit
     * clock base. Every failure path returns -9223372036854775807L: too few bytes, a damaged
     * packet, another PID, no adaptation field, or no clock value. Reads advance source, so its
     * position after the call depends on which path was taken.
     */
    public static long readPacketTimestamp(Event source, int startPosition, int targetPid) {
        source.seek(startPosition);

        // Minimum size check for the header
        if (source.remaining() < 5) return -9223372036854775807L;

        // The masks below apply to this int as a whole; the PID mask 0x1FFF00, shifted right by 8,
        // yields 13 bits in the range 0 to 8191.
        int header = source.readInt();

        // Transport error indicator
        if ((header & 0x800000) != 0) return -9223372036854775807L;

        // PID check (bits 8-20)
        int pid = (header & 0x1FFF00) >> 8;
        if (pid != targetPid) return -9223372036854775807L;

        // Adaptation field present
        if ((header & 0x20) != 0) {
            // The length byte counts the flags byte and everything after it; at least 7 such bytes
            // must be declared, and also still present, before the clock is read.
            int adaptationFieldLength = source.readByte();

            // One byte of flags plus six bytes of PCR
            if (adaptationFieldLength >= 7 && source.remaining() >= 7) {

                int flags = source.readByte();

                // PCR flag
                if ((flags & 0x10) == 16) {
                    byte[] pcrData = new byte[6];
                    // Only the first five of the six bytes feed the base: 8 + 8 + 8 + 8 + 1 = 33
                    // bits. Example: bytes 00 00 00 01 80 give (1 << 1) | (0x80 >> 7) = 3. The low
                    // seven bits of the fifth byte and the whole sixth byte are not returned.
                    source.readBytes(0, 6, pcrData);

                    // 33-bit PCR base
                    long pcrBase = ((long) (pcrData[0] & 0xFF) << 25) |
                            ((long) (pcrData[1] & 0xFF) << 17) |
                            ((long) (pcrData[2] & 0xFF) << 9) |
                            ((long) (pcrData[3] & 0xFF) << 1) |
                            ((long) (pcrData[4] & 0xFF) >> 7);

                    return pcrBase;
                }
            }
        }

        return -9223372036854775807L;
    }

    /**
     * Returns a copy of messages with entries removed from the end until the tail no longer leaves
     * a tool call unanswered; the input list is not changed. A trailing "tool" reply is dropped
     * when no assistant message lists its call id, or when the assistant that does has other ids
     * without a later reply. A trailing assistant is dropped when some id it lists has no tool
     * reply anywhere in the list. Any other tail, or an empty list, ends the loop. Example: [user,
     * assistant(a, b), tool(a)] loses tool(a), then the assistant, both because b is unanswered,
     * leaving [user].
     */
    public static ArrayList pruneUnmatchedMessages(List messages) {
        ArrayList sanitized = new ArrayList(messages);
        outer:
        while (!sanitized.isEmpty()) {
            WireMessage last = (WireMessage) CollectionOps.last(sanitized);

            if (Intrinsics.areEqual(last.role, "tool")) {
                String cid = last.toolCallId;
                // A reply without an id is matched as "", which is also what parseToolIds yields
                // for a call object without an "id", so the two can pair up.
                if (cid == null) cid = "";

                // Walks back from the tail; once previous() has returned the match, nextIndex() is
                // the match's own index.
                ListIterator idx = sanitized.listIterator(sanitized.size());
                int n;
                while (true) {
                    if (!idx.hasPrevious()) {
                        n = -1;
                        break;
                    }
                    WireMessage m2 = (WireMessage) idx.previous();
                    if (!Intrinsics.areEqual(m2.role, "assistant")) continue;
                    if (parseToolIds(m2).contains(cid)) {
                        n = idx.nextIndex();
                        break;
                    }
                }

                if (n < 0) {
                    sanitized.remove(sanitized.size() - 1);
                    continue;
                }

                Set a1 = CollectionOps.toSet(parseToolIds((WireMessage) sanitized.get(n)));

                // Only tool messages after the matched assistant count as its replies.
                n++;
                Iterable following = CollectionOps.drop(sanitized, n);
                ArrayList toolAfter = new ArrayList();
                for (Object o : following) {
                    if (Intrinsics.areEqual(((WireMessage) o).role, "tool")) toolAfter.add(o);
                }

                ArrayList ids2 = new ArrayList();

                for (Object msg : toolAfter) {
                    String cid2 = ((WireMessage) msg).toolCallId;
                    if (cid2 != null) {
                        ids2.add(cid2);
                    }
                }

                Set a2 = CollectionOps.toSet(ids2);

                for (Object id : a1) {
                    if (!a2.contains((String) id)) {
                        sanitized.remove(sanitized.size() - 1);
                        continue outer;
                    }
                }
            }

            // A tool tail that survives the checks above also stops the loop here, since its role
            // is not "assistant".
            if (!Intrinsics.areEqual(last.role, "assistant")) {
                break;
            }

            List ids3 = parseToolIds(last);
            if (ids3.isEmpty()) {
                break;
            }

            ArrayList toolAfter2 = new ArrayList();
            // Unlike the tool branch, replies here are gathered from the whole list, including
            // messages before this assistant.
            for (Object o : sanitized) {
                if (Intrinsics.areEqual(((WireMessage) o).role, "tool")) toolAfter2.add(o);
            }

            ArrayList ids4 = new ArrayList();

            for (Object msg : toolAfter2) {
                String cid = ((WireMessage) msg).toolCallId;
                if (cid != null) {
                    ids4.add(cid);
                }
            }

            Set afterSet = CollectionOps.toSet(ids4);

            if (ids3.isEmpty()) {
                break;
            }

            Iterator iter = ids3.iterator();
            while (iter.hasNext()) {
                if (!afterSet.contains((String) iter.next())) {
                    // Removing the last element drops this assistant itself, and the checks start
                    // over on the new tail.
                    sanitized.remove(sanitized.size() - 1);
                    continue outer;
                }
            }
            break;
        }
        return sanitized;
    }

    /**
     * Fetches the result page for query with a GET and returns at most n parsed results. A failure
     * inside, including a non-200 status or a parse error, is logged under "WebSearchClient" and
     * rethrown as IllegalStateException. Its message is "Web search failed: " followed by the
     * cause's message passed through StringUtils2.truncate(120, ...), or "null" when the cause has
     * no message. Once the connection is opened, it is disconnected on every path.
     */
    public static ArrayList searchWeb(int n, String query) {
        try {
            // The query is URL-encoded as UTF-8 before it is appended, so an & or space in it
            // cannot break the query string.
            String encoded = URLEncoder.encode(query, "UTF-8");
            URLConnection connInit = new URL(CommonOps.concat("https://html.duckduckgo.com/html/?q=", encoded)).openConnection();
            HttpURLConnection conn = (HttpURLConnection) connInit;

            try {
                conn.setRequestMethod("GET");
                // Allows 8 seconds to connect and 15 to read; exceeding either throws an exception
                // that the handler below wraps.
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(15000);
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Android; Mobile)");

                if (conn.getResponseCode() != 200) {
                    // This is thrown inside the try, so the handler below catches it and its text
                    // ends up in the wrapped message.
                    throw new IllegalStateException("DuckDuckGo HTTP " + conn.getResponseCode());
                }

                InputStream stream = conn.getInputStream();
                Charset charset = kotlin.text.Charsets.UTF_8;
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);

                String html;
                try {
                    html = TextUtil.readText(reader);
                } catch (Throwable exc) {
                    // On a read failure the reader is closed with that failure attached, and the
                    // failure goes on to the handler below; on success the reader is closed
                    // explicitly before parsing.
                    ComposeUtils.closeFinally(reader, exc);
                    throw exc;
                }
                reader.close();
                return parseSearchResults(n, html);
            } catch (Exception exc) {
                Log.w("WebSearchClient", "web search failed: " + exc.getMessage());
                String message = exc.getMessage();
                throw new IllegalStateException("Web search failed: " + (message != null ? StringUtils2.truncate(120, message) : null));
            } finally {
                conn.disconnect();
            }
        } catch (Throwable undeclared) {
            // rethrow passes whatever escaped unchanged, checked or not, without this method
            // having to declare it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Removes everything between < and >, then decodes only &amp;, &lt;, &gt;, &quot;, &#x27; and
     * &nbsp;. Other entities stay as written.
     */
    public static String stripHtml(String html) {
        Pattern pattern = Pattern.compile("<[^>]*>");
        String text = pattern.matcher(html).replaceAll("");
        // Tags are removed before entities are decoded, so an escaped tag such as &lt;b&gt;
        // survives as the literal text "<b>". &amp; is decoded first, so a double-escaped &amp;lt;
        // ends up as "<".
        return StringOps.replace(StringOps.replace(StringOps.replace(StringOps.replace(StringOps.replace(StringOps.replace(text, "&amp;", "&"), "&lt;", "<"), "&gt;", ">"), "&quot;", "\""),
                "&#x27;", "'"), "&nbsp;", " ");
    }

    /**
     * Formats array[offset] through array[offset + length - 1] as "[a, b]". An element that is the
     * owner collection itself prints as "(this Collection)" instead of calling its own toString
     * again. A length of 0 gives "[]", and length * 3 + 2 is only the builder's starting capacity.
     */
    public static final String rangeToString(Object[] array, int offset, int length, java.util.Collection owner) {
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object element = array[offset + index];
            if (element == owner) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        return builder.append("]").toString();
    }

    /**
     * Treats Integer.MAX_VALUE as unbounded and returns it unchanged. Any other value has amount
     * subtracted, floored at 0: 5 minus 8 gives 0, and 20 minus 8 gives 12.
     */
    public static final int subtractClamped(int value, int amount) {
        if (value == Integer.MAX_VALUE) {
            return value;
        }
        int result = value - amount;
        return result < 0 ? 0 : result;
    }

    // Removes every copy of the current maximum from the max-heap and returns it
    public static final int heapSortInPlace(IntHeap u) {
        int endIndex = u.size;

        // The heap must not be empty, because the root is read before any size check. Example: [9,
        // 9, 4] returns 9 and leaves [4]; the first pop moves 4 to the root and sifts to [9, 4],
        // and the second pop leaves [4].
        int firstValue = u.get(0);
        while (u.size != 0 && u.get(0) == firstValue) {
            // Pops the root by moving the last element into slot 0 and removing the last slot,
            // then sifts that element down.
            u.set(0, u.last());
            u.removeAt(u.size - 1);

            int heapSize = u.size;
            int parentIndex = 0;
            int lastParentIndex = heapSize >>> 1;
            while (parentIndex < lastParentIndex) {
                int parentValue = u.get(parentIndex);
                // The children of parent p sit at 2p + 1 (siblingIndex) and 2p + 2 (secondIndex);
                // the loop visits only parents below heapSize / 2, which have at least one child.
                int secondIndex = (parentIndex + 1) << 1;
                int siblingIndex = secondIndex - 1;
                int siblingValue = u.get(siblingIndex);
                if (secondIndex < heapSize) {
                    int secondSiblingValue = u.get(secondIndex);
                    // The right child is taken only when it is strictly larger than both the left
                    // child and the parent. If it beats the left child but not the parent, heap
                    // order already holds and sifting stops.
                    if (secondSiblingValue > siblingValue) {
                        if (secondSiblingValue > parentValue) {
                            u.set(parentIndex, secondSiblingValue);
                            u.set(secondIndex, parentValue);
                            parentIndex = secondIndex;
                            continue;
                        }
                        break;
                    }
                }

                // Otherwise the left child is compared; an equal value stops the sift, so ties are
                // never swapped.
                if (siblingValue <= parentValue) {
                    break;
                }
                u.set(parentIndex, siblingValue);
                u.set(siblingIndex, parentValue);
                parentIndex = siblingIndex;
            }
        }

        return firstValue;
    }

    public static final Rect toAndroidRect(RectData rectData) {
        return new Rect(
                rectData.left,
                rectData.top,
                rectData.right,
                rectData.bottom
        );
    }

    public static final RectF toAndroidRectF(RectFData rectF) {
        return new RectF(
                rectF.left,
                rectF.top,
                rectF.right,
                rectF.bottom
        );
    }

    /**
     * Copies the four edges of the platform Rect field by field, as the other three converters
     * here do in their own directions.
     */
    public static final RectFData fromRect(Rect rect) {
        return new RectFData(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
        );
    }

    public static final RectFData fromRectF(RectF rect) {
        return new RectFData(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
        );
    }

    /** The composable LambdaDispatcher kind 3 restarts: in no file of the app, so what it draws can't be worked out; it refuses. */
    public static void f(e93 content, Object second, Object third, ScopeState composer, int changed) {
        throw new IllegalStateException("SharedUtils.f is not in this build");
    }

    /**
     * Reports the whole text to the input method: startOffset 0 and partialStartOffset -1 mark the
     * full text as sent, and partialEndOffset is its length.
     */
    public static final ExtractedText toExtractedText(TextValue textState) {
        ExtractedText result = new ExtractedText();
        String text = textState.content.text;
        result.text = text;
        result.startOffset = 0;
        result.partialEndOffset = text.length();
        result.partialStartOffset = -1;
        long selection = textState.selection;
        // min and max put the packed selection in order, so a selection made backwards still gives
        // selectionStart <= selectionEnd.
        result.selectionStart = TextSpanRange.min(selection);
        result.selectionEnd = TextSpanRange.max(selection);
        // 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text contains no line break.
        result.flags = !StringUtils2.contains(textState.content.text, '\n') ? 1 : 0;
        return result;
    }

    /**
     * Composes a decorated text field that animates label progress, placeholder alpha, prefix and
     * suffix alpha, and the label style color as the field moves between three FieldState phases.
     * The phase is Focused while interactionSource reports focus, UnfocusedEmpty when charSequence
     * is empty, and UnfocusedNotEmpty otherwise. Colors for the label, placeholder, prefix and
     * supporting text are chosen in the order disabled, error, focused, unfocused. The slots it
     * builds go to FieldLayouts.NavigationBar along with suspendFunction2, and a restarter calls
     * this function again with the same arguments when its scope is invalidated.
     */
    public static final void TextFieldContent(
            CharSequence charSequence,
            Function2 suspendFunction2,
            TextAlignment alignment,
            ComposableBlock label,
            ComposableBlock placeholder,
            ComposableBlock prefix,
            ComposableBlock supporting,
            boolean singleLine,
            boolean enabled,
            boolean isError,
            InteractionSource interactionSource,
            FixedPadding contentPadding,
            FieldColors colors,
            ComposableBlock container,
            ScopeState composer,
            int changed,
            int changed1) {
        composer.startRestartGroup(546805032);
        int flags;
        // Each parameter owns a group of bits in changed or changed1. When the caller left a group
        // at 0, the composer is asked and one of two bits is set, depending on whether the value
        // changed, so the skip test below can compare the whole mask.
        if ((changed & 6) == 0) {
            flags = changed | (composer.changedInt(1) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedInstance(charSequence) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changedInstance(suspendFunction2) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changed(alignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changedInstance(label) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            flags |= composer.changedInstance(placeholder) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            flags |= composer.changedInstance(null) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            flags |= composer.changedInstance(prefix) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            flags |= composer.changedInstance(null) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0 ? flags | (composer.changedInstance(null) ? 536870912 : 268435456) : flags;
        int flags1;
        if ((changed1 & 6) == 0) {
            flags1 = changed1 | (composer.changedInstance(supporting) ? 4 : 2);
        } else {
            flags1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            flags1 |= composer.changedBoolean(singleLine) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            flags1 |= composer.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            flags1 |= composer.changedBoolean(isError) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            flags1 |= composer.changed(interactionSource) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            flags1 |= composer.changed(contentPadding) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            flags1 |= composer.changed(colors) ? 1048576 : 524288;
        }
        int dirty1 = (changed1 & 0xc00000) == 0 ? flags1 | (composer.changedInstance(container) ? 8388608 : 4194304) : flags1;
        // The body runs only when composer.shouldExecute agrees; otherwise the whole group is
        // skipped and the previous output stays.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
            boolean focused = (Boolean) InteractionStates.collectFocused(interactionSource, composer, dirty1 >> 12 & 0xe).getValue();
            FieldState unfocusedNotEmpty = FieldState.UnfocusedNotEmpty;
            FieldState unfocusedEmpty = FieldState.UnfocusedEmpty;
            FieldState focusedState = FieldState.Focused;
            FieldState phase = focused ? focusedState : charSequence.length() == 0 ? unfocusedEmpty : unfocusedNotEmpty;

            long labelColor;
            if (!enabled) {
                labelColor = colors.disabledLabelColor;
            } else if (isError) {
                labelColor = colors.errorLabelColor;
            } else if (focused) {
                labelColor = colors.focusedLabelColor;
            } else {
                labelColor = colors.unfocusedLabelColor;
            }
            ThemeStyles styles = (ThemeStyles) composer.consume(MaterialTheme.localTypography);
            TextStyle largeStyle = styles.bodyLarge;
            TextStyle smallStyle = styles.bodySmall;
            long largeValue = largeStyle.b();
            long unspecified = Color.UNSPECIFIED;
            // Only one of the two styles carries a color
            boolean overrideColors;
            // overrideColors is true when exactly one of bodyLarge and bodySmall has an
            // unspecified color; only then can a style color equal to 16L be replaced by
            // labelColor.
            if (ColorCompare.same(largeValue, unspecified) && !ColorCompare.same(smallStyle.b(), unspecified)
                    || !ColorCompare.same(largeStyle.b(), unspecified) && ColorCompare.same(smallStyle.b(), unspecified)) {
                overrideColors = true;
            } else {
                overrideColors = false;
            }

            long smallColor = smallStyle.b();
            if (overrideColors && smallColor == 16L) {
                smallColor = labelColor;
            }
            long largeColor = largeStyle.b();
            if (overrideColors && largeColor == 16L) {
                largeColor = labelColor;
            }
            boolean hasLabel = label != null;
            StateTransition transition = Defaults2.updateTransition(phase, "TextFieldInputState", composer, 48, 0);
            StateHolder target = transition.targetState;
            FloatRangeSpec spatialSpec = MathUtil.specFor(AnimationSpeed.FastSpatial, composer);
            Converter floatConverter = ComposeUtils.floatConverter;

            FieldState currentPhase = (FieldState) transition.currentState();
            composer.startReplaceGroup(-1436405362);
            int ordinal = currentPhase.ordinal();
            float prefixSuffixEnd = 0.0F;
            float labelStart;
            // For label progress, every ordinal maps to 1 except ordinal 1 when a label exists,
            // which maps to 0. The current and target phases go through the same mapping, so the
            // animation runs between them. Any ordinal outside 0 to 2 goes to
            // jp0.throwNoWhenBranchMatched.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        jp0.throwNoWhenBranchMatched();
                        return;
                    }
                    labelStart = 1.0F;
                } else if (hasLabel) {
                    labelStart = 0.0F;
                } else {
                    labelStart = 1.0F;
                }
            } else {
                labelStart = 1.0F;
            }
            composer.end(false);
            Float labelStartValue = labelStart;

            FieldState targetPhase = (FieldState) target.getValue();
            composer.startReplaceGroup(-1436405362);
            int ordinal1 = targetPhase.ordinal();
            float labelEnd;
            if (ordinal1 != 0) {
                if (ordinal1 != 1) {
                    if (ordinal1 != 2) {
                        jp0.throwNoWhenBranchMatched();
                        return;
                    }
                    labelEnd = 1.0F;
                } else if (hasLabel) {
                    labelEnd = 0.0F;
                } else {
                    labelEnd = 1.0F;
                }
            } else {
                labelEnd = 1.0F;
            }
            composer.end(false);
            Float labelEndValue = labelEnd;
            transition.segment();
            composer.startReplaceGroup(-709912974);
            composer.end(false);
            StateHolder labelProgress = Defaults2.animateValue(transition, labelStartValue, labelEndValue, spatialSpec, floatConverter, composer, 196608);

            AnimationSpeed fastEffects = AnimationSpeed.FastEffects;
            FloatRangeSpec fastSpec = MathUtil.specFor(fastEffects, composer);
            FloatRangeSpec slowSpec = MathUtil.specFor(AnimationSpeed.SlowEffects, composer);

            FieldState currentPhase2 = (FieldState) transition.currentState();
            composer.startReplaceGroup(-1093194547);
            int ordinal2 = currentPhase2.ordinal();
            float placeholderStart;
            // Placeholder alpha is 1 at ordinal 0 and 0 at ordinal 2; at ordinal 1 it is 1 only
            // when there is no label.
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        jp0.throwNoWhenBranchMatched();
                        return;
                    }
                    placeholderStart = 0.0F;
                } else if (!hasLabel) {
                    placeholderStart = 1.0F;
                } else {
                    placeholderStart = 0.0F;
                }
            } else {
                placeholderStart = 1.0F;
            }
            composer.end(false);
            Float placeholderStartValue = placeholderStart;

            FieldState targetPhase2 = (FieldState) target.getValue();
            composer.startReplaceGroup(-1093194547);
            int ordinal3 = targetPhase2.ordinal();
            float placeholderEnd;
            if (ordinal3 != 0) {
                if (ordinal3 != 1) {
                    if (ordinal3 != 2) {
                        jp0.throwNoWhenBranchMatched();
                        return;
                    }
                    placeholderEnd = 0.0F;
                } else if (!hasLabel) {
                    placeholderEnd = 1.0F;
                } else {
                    placeholderEnd = 0.0F;
                }
            } else {
                placeholderEnd = 1.0F;
            }
            composer.end(false);
            Float placeholderEndValue = placeholderEnd;
            TransitionSegment segment = transition.segment();
            composer.startReplaceGroup(-984009111);
            // The slow spec is used for UnfocusedEmpty to Focused and for UnfocusedNotEmpty to
            // UnfocusedEmpty, unless the segment is also Focused to UnfocusedEmpty; every other
            // change uses the fast spec.
            FloatRangeSpec placeholderSpec = !segment.isTransitioning(focusedState, unfocusedEmpty)
                    && (segment.isTransitioning(unfocusedEmpty, focusedState) || segment.isTransitioning(unfocusedNotEmpty, unfocusedEmpty)) ? slowSpec : fastSpec;
            composer.end(false);
            StateHolder placeholderAlpha = Defaults2.animateValue(transition, placeholderStartValue, placeholderEndValue, placeholderSpec, floatConverter, composer, 196608);

            FieldState currentPhase3 = (FieldState) transition.currentState();
            composer.startReplaceGroup(-1258455321);
            int ordinal4 = currentPhase3.ordinal();
            float prefixSuffixStart;
            if (ordinal4 != 0) {
                if (ordinal4 != 1) {
                    if (ordinal4 != 2) {
                        jp0.throwNoWhenBranchMatched();
                        return;
                    }
                    prefixSuffixStart = 1.0F;
                } else if (hasLabel) {
                    prefixSuffixStart = 0.0F;
                } else {
                    prefixSuffixStart = 1.0F;
                }
            } else {
                prefixSuffixStart = 1.0F;
            }
            composer.end(false);
            Float prefixSuffixStartValue = prefixSuffixStart;

            FieldState targetPhase3 = (FieldState) target.getValue();
            composer.startReplaceGroup(-1258455321);
            int ordinal5 = targetPhase3.ordinal();
            // prefixSuffixEnd starts at 0, so ordinal 1 with a label leaves it there. Ordinals 0
            // and 2, and ordinal 1 without a label, set it to 1, which matches the mapping of the
            // start value.
            if (ordinal5 != 0) {
                if (ordinal5 != 1) {
                    if (ordinal5 != 2) {
                        jp0.throwNoWhenBranchMatched();
                        return;
                    }
                    prefixSuffixEnd = 1.0F;
                } else if (!hasLabel) {
                    prefixSuffixEnd = 1.0F;
                }
            } else {
                prefixSuffixEnd = 1.0F;
            }
            composer.end(false);
            Float prefixSuffixEndValue = prefixSuffixEnd;
            transition.segment();
            composer.startReplaceGroup(2126293195);
            composer.end(false);
            StateHolder prefixSuffixAlpha = Defaults2.animateValue(transition, prefixSuffixStartValue, prefixSuffixEndValue, fastSpec, floatConverter, composer, 196608);

            FloatRangeSpec colorSpec = MathUtil.specFor(fastEffects, composer);

            FieldState targetPhase4 = (FieldState) target.getValue();
            composer.startReplaceGroup(-12973394);
            long styleColor;
            // The label style color is the small style's color in Focused and the large style's
            // color in any other phase. Start and end come from the current and target phases, so
            // the color animates between the two.
            switch (targetPhase4) {
                case Focused:
                    styleColor = smallColor;
                    break;
                default:
                    styleColor = largeColor;
                    break;
            }
            composer.end(false);
            ColorSpace styleColorSpace = Color.colorSpace(styleColor);
            // The converter is remembered and rebuilt only on first composition or when the color
            // space changes, since VectorToColor is built for one fixed color space.
            boolean styleSpaceChanged = composer.changed(styleColorSpace);
            Object cachedConverter = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.VALUE;
            if (styleSpaceChanged || cachedConverter == empty) {
                ColorToVector toVector = ColorToVector.instance;
                VectorToColor transform = new VectorToColor(styleColorSpace, (byte) 8);
                Converter animSpec = new Converter(toVector, transform);
                composer.updateRememberedValue(animSpec);
                cachedConverter = animSpec;
            }
            Converter styleConverter = (Converter) cachedConverter;

            FieldState currentPhase4 = (FieldState) transition.currentState();
            composer.startReplaceGroup(-12973394);
            long styleStartColor;
            switch (currentPhase4) {
                case Focused:
                    styleStartColor = smallColor;
                    break;
                default:
                    styleStartColor = largeColor;
                    break;
            }
            composer.end(false);
            Color styleStart = new Color(styleStartColor);

            FieldState targetPhase5 = (FieldState) target.getValue();
            composer.startReplaceGroup(-12973394);
            switch (targetPhase5) {
                case Focused:
                    break;
                default:
                    smallColor = largeColor;
                    break;
            }
            composer.end(false);
            Color styleEnd = new Color(smallColor);
            transition.segment();
            composer.startReplaceGroup(1954111929);
            composer.end(false);
            StateHolder labelStyleColor = Defaults2.animateValue(transition, styleStart, styleEnd, colorSpec, styleConverter, composer, 196608);

            target.getValue();
            composer.startReplaceGroup(-464752477);
            composer.end(false);
            ColorSpace labelColorSpace = Color.colorSpace(labelColor);
            boolean labelSpaceChanged = composer.changed(labelColorSpace);
            Object cachedLabelConverter = composer.rememberedValue();
            if (labelSpaceChanged || cachedLabelConverter == empty) {
                ColorToVector toVector2 = ColorToVector.instance;
                VectorToColor transform2 = new VectorToColor(labelColorSpace, (byte) 8);
                Converter animSpec2 = new Converter(toVector2, transform2);
                composer.updateRememberedValue(animSpec2);
                cachedLabelConverter = animSpec2;
            }
            Converter labelConverter = (Converter) cachedLabelConverter;

            transition.currentState();
            composer.startReplaceGroup(-464752477);
            composer.end(false);
            // Both endpoints use the same labelColor, so this animation's start and end values are
            // equal.
            Color labelStartColor = new Color(labelColor);
            target.getValue();
            composer.startReplaceGroup(-464752477);
            composer.end(false);
            Color labelEndColor = new Color(labelColor);
            transition.segment();
            composer.startReplaceGroup(1190923886);
            composer.end(false);
            StateHolder labelContentColor = Defaults2.animateValue(transition, labelStartColor, labelEndColor, colorSpec, labelConverter, composer, 196608);

            // LabelLayoutState is created on first composition and reused afterwards by the label
            // slot.
            Object cachedLayoutState = composer.rememberedValue();
            if (cachedLayoutState == empty) {
                cachedLayoutState = new LabelLayoutState();
                composer.updateRememberedValue(cachedLayoutState);
            }
            LabelLayoutState layoutState = (LabelLayoutState) cachedLayoutState;

            ComposableBlock labelSlot;
            TextStyle textStyle;
            if (label == null) {
                composer.startReplaceGroup(-1891724857);
                composer.end(false);
                labelSlot = null;
                textStyle = largeStyle;
            } else {
                composer.startReplaceGroup(-1891724856);
                // textStyle is assigned inside the argument list, so both branches leave it as
                // bodyLarge for the placeholder slot below.
                labelSlot = ComposeUtils.composableLambda(-1076580032, new LabelContent(textStyle = largeStyle, smallStyle, labelProgress, labelContentColor, overrideColors, labelStyleColor, label, layoutState), composer);
                composer.end(false);
            }

            long placeholderColor = !enabled ? colors.disabledPlaceholderColor : isError ? colors.errorPlaceholderColor : focused ? colors.focusedPlaceholderColor : colors.unfocusedPlaceholderColor;

            Object cachedPlaceholderVisible = composer.rememberedValue();
            if (cachedPlaceholderVisible == empty) {
                EqualityPolicy policy = EqualityPolicy.instance;
                // The visibility state reads placeholderAlpha through DerivedReader; it is created
                // once and reused on later compositions.
                DerivedReader reader = new DerivedReader(placeholderAlpha, (byte) 0);
                EqualityPolicy structural = EqualityPolicy.instance;
                DerivedState derived = new DerivedState(reader, policy);
                composer.updateRememberedValue(derived);
                cachedPlaceholderVisible = derived;
            }
            DerivedState placeholderVisible = (DerivedState) cachedPlaceholderVisible;

            ComposableBlock placeholderSlot;
            // The placeholder slot is built only when a placeholder was given, the text is empty
            // and the derived visibility reads true; otherwise null is passed.
            if (placeholder != null && charSequence.length() == 0 && (Boolean) placeholderVisible.getValue()) {
                composer.startReplaceGroup(-1890614312);
                placeholderSlot = ComposeUtils.composableLambda(1405547205, new PlaceholderContent(placeholderAlpha, placeholderColor, textStyle, placeholder), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1890217110);
                composer.end(false);
                placeholderSlot = null;
            }

            Object cachedPrefixVisible = composer.rememberedValue();
            if (cachedPrefixVisible == empty) {
                EqualityPolicy policy2 = EqualityPolicy.instance;
                DerivedReader reader2 = new DerivedReader(prefixSuffixAlpha, (byte) 1);
                EqualityPolicy structural2 = EqualityPolicy.instance;
                DerivedState derived2 = new DerivedState(reader2, policy2);
                composer.updateRememberedValue(derived2);
                cachedPrefixVisible = derived2;
            }
            DerivedState prefixVisible = (DerivedState) cachedPrefixVisible;
            composer.startReplaceGroup(-1889500886);
            composer.end(false);
            composer.startReplaceGroup(-1888924534);
            composer.end(false);
            composer.startReplaceGroup(-1888749663);
            composer.end(false);

            // The prefix slot takes the leading-icon color set, chosen in the same order as the
            // other colors.
            long prefixColor = !enabled ? colors.disabledLeadingIconColor : isError ? colors.errorLeadingIconColor : focused ? colors.focusedLeadingIconColor : colors.unfocusedLeadingIconColor;
            ComposableBlock prefixSlot;
            if (prefix == null) {
                composer.startReplaceGroup(-1888469888);
                composer.end(false);
                prefixSlot = null;
            } else {
                composer.startReplaceGroup(-1888469887);
                prefixSlot = ComposeUtils.composableLambda(1334518521, new PrefixContent(prefixColor, prefix), composer);
                composer.end(false);
            }

            long supportingColor = !enabled ? colors.disabledSupportingTextColor : isError ? colors.errorSupportingTextColor : focused ? colors.focusedSupportingTextColor : colors.unfocusedSupportingTextColor;
            ComposableBlock supportingSlot;
            if (supporting == null) {
                composer.startReplaceGroup(-1888176380);
                composer.end(false);
                supportingSlot = null;
            } else {
                composer.startReplaceGroup(-1888176379);
                // Supporting text is drawn with bodySmall.
                supportingSlot = ComposeUtils.composableLambda(837168720, new StyledContent(supportingColor, smallStyle, supporting, (byte) 1), composer);
                composer.end(false);
            }

            composer.startReplaceGroup(-1886778186);
            Object cachedSize = composer.rememberedValue();
            if (cachedSize == empty) {
                cachedSize = MathUtil.mutableStateOf(new PackedSize(0L));
                composer.updateRememberedValue(cachedSize);
            }
            StateHolder labelSize = (StateHolder) cachedSize;
            // The decoration and the placement callback both receive labelSize, a state that
            // starts at PackedSize(0L).
            ComposableBlock decoration = ComposeUtils.composableLambda(528115858, new DecorationContent(labelSize, alignment, contentPadding, container), composer);
            PropertyRef progressRef = new PropertyRef(labelProgress, StateHolder.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 4);
            ProgressProvider progressProvider = new ProgressProvider(progressRef);
            // The bitwise | evaluates composer.changed(labelProgress) even when the first test is
            // already true, so the composer is asked on every composition.
            boolean placementChanged = (dirty & 0x1c00) == 2048 | composer.changed(labelProgress);
            Object cachedPlacement = composer.rememberedValue();
            if (placementChanged || cachedPlacement == empty) {
                cachedPlacement = new PlacementCallback(alignment, labelProgress, labelSize, (byte) 2);
                composer.updateRememberedValue(cachedPlacement);
            }
            // Passes null for three slot arguments; the two packed ints move bits from dirty and
            // dirty1 to new positions for the callee.
            FieldLayouts.NavigationBar(suspendFunction2, placeholderSlot, labelSlot, null, prefixSlot, null, null, singleLine, alignment, progressProvider, (Function1) cachedPlacement, decoration, supportingSlot, contentPadding, composer,
                    dirty >> 3 & 0x70 | 6 | dirty1 << 21 & 0xe000000 | dirty << 18 & 0x70000000, dirty1 >> 3 & 0xe000 | 0x180);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the caller's original changed and changed1, not the dirty values
            // computed above.
            scope.block = new TextFieldRestarter(charSequence, suspendFunction2, alignment, label, placeholder, prefix, supporting, singleLine, enabled, isError, interactionSource, contentPadding, colors, container, changed, changed1);
        }
    }

    /**
     * Forwards color, style and content to FieldLayouts.publishProgress, or skips the call when
     * none of them changed. The composer is always asked about color and style, but about content
     * only when the caller left its bits at 0.
     */
    public static final void ContentBox(
            long color,
            TextStyle containerColor,
            ComposableBlock content,
            ScopeState state,
            int i
    ) {
        state.startRestartGroup(396611577);

        int h = (state.changed(color) ? 4 : 2) | i | (state.changed(containerColor) ? 32 : 16);
        if ((i & 384) == 0) {
            h |= (state.changedInstance(content) ? 256 : 128);
        }

        if (state.shouldExecute(h & 1, (h & 147) != 146)) {
            FieldLayouts.publishProgress(color, containerColor, content, state, h & 1022);
        } else {
            state.skipToGroupEnd();
        }

        RestartScope scopeUpdate = state.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ContentBoxRestarter(color, containerColor, content, i, (byte) 1);
        }
    }

    /**
     * Runs content with LocalContentColor provided as color, so content that reads that local sees
     * this color; the call is skipped when neither argument changed.
     */
    public static final void TintedIcon(
            long color,
            ComposableBlock content,
            ScopeState state,
            int i
    ) {
        state.startRestartGroup(590397809);

        int h = (state.changed(color) ? 4 : 2) | i | (state.changedInstance(content) ? 32 : 16);

        if (state.shouldExecute(h & 1, (h & 19) != 18)) {
            CompositionLocals.provide(
                    TextKt.LocalContentColor.provides(new Color(color)),
                    content,
                    state,
                    8 | h & 112);
        } else {
            state.skipToGroupEnd();
        }

        RestartScope scopeUpdate = state.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new TintedIconRestarter(color, content, i);
        }
    }

    /**
     * Shows snackbar items through a remembered FadeState that pairs each key with its own
     * transition lambda. When hostState differs from the stored key, the list is rebuilt: earlier
     * keys keep their order, hostState is appended if it is new, and nulls are removed. Each item
     * is then composed in a movable group keyed by its key. Example: keys [A] and a new host B
     * give [A, B]; a null host leaves [A].
     */
    public static final void snackbarHost(
            SnackbarItem hostState,
            UiModifier modifier,
            ComposableBlock snackbar,
            ScopeState state,
            int i) {
        state.startRestartGroup(-977568115);

        int h;
        if ((i & 6) == 0) {
            h = (state.changed(hostState) ? 4 : 2) | i;
        } else {
            h = i;
        }

        if ((i & 48) == 0) {
            h |= (state.changed(modifier) ? 32 : 16);
        }

        if ((i & 384) == 0) {
            h |= (state.changedInstance(snackbar) ? 256 : 128);
        }

        if (state.shouldExecute(h & 1, (h & 147) != 146)) {
            String accessibilityLabel = TextUtil.stringResource(R.string.m3c_snackbar_pane_title, state);
            Object cached = state.rememberedValue();
            if (cached == EmptyMarker.VALUE) {
                FadeState created = new FadeState();
                cached = created;
                // The initial key is a fresh Object, which an ordinary equals never matches, so
                // the first composition builds the list.
                created.current = new Object();
                created.items = new ArrayList<>();
                state.updateRememberedValue(cached);
            }

            FadeState snackbars = (FadeState) cached;
            Object previousKey = snackbars.current;
            ArrayList items = snackbars.items;

            // The item list is rebuilt only when Intrinsics.areEqual reports hostState differs from the stored
            // key.
            if (!Intrinsics.areEqual(hostState, previousKey)) {
                state.startReplaceGroup(1154891761);
                snackbars.current = hostState;

                ArrayList previousSnackbarData = new ArrayList<>(items.size());

                int size = items.size();
                for (int j = 0; j < size; j++) {
                    previousSnackbarData.add(((FadeItem) items.get(j)).key);
                }

                ArrayList combinedData = new ArrayList<>(previousSnackbarData);

                // A host already in the list keeps its earlier position rather than moving to the
                // end.
                if (!combinedData.contains(hostState)) {
                    combinedData.add(hostState);
                }

                items.clear();

                ArrayList list = new ArrayList<>(combinedData.size());
                int listSize = combinedData.size();
                for (int p = 0; p < listSize; p++) {
                    Object item = combinedData.get(p);
                    if (item != null) {
                        list.add(item);
                    }
                }
                int size1 = list.size();
                for (int t = 0; t < size1; t++) {
                    SnackbarItem key = (SnackbarItem) list.get(t);
                    items.add(new FadeItem(key, ComposeHelpers.composableLambda(-1952400805, new SnackbarTransition(key, hostState, snackbars, accessibilityLabel), state)));
                }

                state.end(false);
            } else {
                state.startReplaceGroup(1443908949);
                state.end(false);
            }

            // Emits a layout node with a TOP_START measure policy, the current composition locals,
            // the composite key hash and the materialized modifier. The hash is written only when
            // inserting or when it differs from the remembered value.
            BoxMeasurePolicy semanticsModifier = new BoxMeasurePolicy(Alignments.TOP_START, false);
            int currentCompositeKeyHash = Long.hashCode(state.compoundKeyHash);
            LocalMap currentCompositeLocalMap = state.currentCompositionLocalMap();

            UiModifier attachModifier = ComposeHelpers.materialize(state, modifier);
            NodeConstructor remeasureModifier = NodeConstructor.INSTANCE;
            state.startNode();

            if (state.inserting) {
                state.createNode(remeasureModifier);
            } else {
                state.useNode();
            }

            IntHelper.set(NodeSetter.SET_MEASURE_POLICY, state, semanticsModifier);
            IntHelper.set(NodeSetter.SET_LOCALS, state, currentCompositeLocalMap);
            NodeSetter setCompositeKeyHash = NodeSetter.SET_HASH;
            if (state.inserting || !Intrinsics.areEqual(state.rememberedValue(), currentCompositeKeyHash)) {
                state.updateRememberedValue(currentCompositeKeyHash); state.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }

            IntHelper.set(NodeSetter.SET_MODIFIER, state, attachModifier);

            RestartScope recomposeScope = state.currentRestartScope();
            if (recomposeScope == null) {
                jp0.error("no recompose scope found");
                return;
            }

            recomposeScope.flags |= 1;
            snackbars.scope = recomposeScope;

            state.startReplaceGroup(-1888182177);
            int len = items.size();
            for (int index = 0; index < len; index++) {
                FadeItem snackbarData = (FadeItem) items.get(index);
                SnackbarItem host = snackbarData.key;
                ComposableBlock currentContent = snackbarData.content;

                // Keying each group by its host item lets the composer move that item's state
                // along with it instead of matching groups by position.
                state.startMovableGroup(1325010085, host);
                currentContent.invoke(ComposeHelpers.composableLambda(-1893791890, new SnackbarSlot(snackbar, host, (byte) 6), state), state, 6);
                state.end(false);
            }

            state.end(false);
            state.end(true);
        } else {
            state.skipToGroupEnd();
        }

        RestartScope scopeUpdate2 = state.endRestartGroup();
        if (scopeUpdate2 != null) {
            scopeUpdate2.block = new GroupRestarter(hostState, modifier, snackbar, i, (byte) 9);
        }
    }

    /**
     * Makes a remembered PinnableItem the parent that content sees, linked to the PinnableItem
     * provided from above. The holder is recreated when observedState or effect changes, and its
     * index is refreshed from targetStateCode on every run. When the parent from above differs
     * from the stored one while this holder is pinned (pinCount > 0), the old parent handle is
     * released and the new parent is pinned, carrying the pin to the new parent. A
     * DisposableEffect keyed on the holder installs a ReleaseEffect for it.
     */
    public static final void observedValueEffect(Object observedState, int targetStateCode, PinnedList effect, ComposableBlock content, ScopeState state, int i) {
        state.startRestartGroup(872548579);
        int h = (state.changedInstance(observedState) ? 4 : 2) | i | (state.changedInt(targetStateCode) ? 32 : 16) | (state.changedInstance(effect) ? 256 : 128);

        if (state.shouldExecute(h & 1, (h & 1171) != 1170)) {
            boolean invalid = state.changed(observedState) | state.changed(effect);
            Object cached = state.rememberedValue();

            EmptyMarker empty = EmptyMarker.VALUE;
            if (invalid || cached == empty) {
                cached = new PinnableItem(observedState, effect);
                state.updateRememberedValue(cached);
            }
            PinnableItem effectHolder = (PinnableItem) cached;

            effectHolder.index = targetStateCode;

            StateHolder effectState = effectHolder.parentState;

            LocalKey localEffectForState = Pinnables.localParent;

            PinnableItem capturedEffect = (PinnableItem) state.consume(localEffectForState);

            Snapshot snapshot = Snapshots.current();
            kotlin.jvm.functions.Function1 observer;
            if (snapshot != null) {
                observer = snapshot.readObserver();
            } else {
                observer = null;
            }

            // The parent is swapped between Snapshots.makeCurrent and Snapshots.restore, and the
            // finally block runs restore even if setValue, release or pin throws.
            Snapshot previousSnapshot = Snapshots.makeCurrent(snapshot);
            try {
                if (capturedEffect != (PinnableItem) effectState.getValue()) {
                    effectState.setValue(capturedEffect);

                    if (effectHolder.pinCount > 0) {
                        PinnableItem oldHeldResult = effectHolder.parentHandle;
                        if (oldHeldResult != null) {
                            oldHeldResult.release();
                        }

                        if (capturedEffect != null) {
                            capturedEffect.pin();
                        } else {
                            capturedEffect = null;
                        }

                        effectHolder.parentHandle = capturedEffect;
                    }
                }
            } finally {
                Snapshots.restore(snapshot, previousSnapshot, observer);
            }

            boolean holderChanged = state.changed(effectHolder);
            Object cachedEffect = state.rememberedValue();
            if (holderChanged || cachedEffect == empty) {
                cachedEffect = new ReleaseEffect(effectHolder, (byte) 19);
                state.updateRememberedValue(cachedEffect);
            }

            Effects.DisposableEffect(effectHolder, (kotlin.jvm.functions.Function1) cachedEffect, state, 0);
            CompositionLocals.provide(localEffectForState.provides(effectHolder), content, state, 56);
        } else {
            state.skipToGroupEnd();
        }

        RestartScope scopeUpdate = state.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new GroupRestarter(observedState, targetStateCode, effect, content, i);
        }
    }

    /**
     * Launches an effect for the current snackbar item of state and passes that item to
     * snackbarHost. When the body runs, contentFactory is replaced by DefaultSnackbar.content and
     * modifier by EmptyModifier, and the restarter receives these replaced values. DismissEffect
     * is remembered for each pair of item and accessibility manager.
     */
    public static final void snackbarPaneFromState(
            HostState state,
            UiModifier modifier,
            ComposableBlock contentFactory,
            ScopeState composer,
            int programId
    ) {
        composer.startRestartGroup(-1077081618);
        int programIdVar = programId | 0x1B0;

        if (composer.shouldExecute(programIdVar & 1, (programIdVar & 0x93) != 146)) {
            contentFactory = DefaultSnackbar.content;
            SnackbarItem current = (SnackbarItem) state.current.getValue();
            android.view.accessibility.AccessibilityManager accessibility = (android.view.accessibility.AccessibilityManager) composer.consume(AccessibilityLocals.local);
            // The bitwise | asks the composer about both values on every run.
            boolean invalid = composer.changed(current) | composer.changedInstance(accessibility);
            Object cached = composer.rememberedValue();
            if (invalid || cached == EmptyMarker.VALUE) {
                cached = new DismissEffect(current, accessibility, null, (byte) 1);
                composer.updateRememberedValue(cached);
            }
            Effects.LaunchedEffect(current, (kotlin.jvm.functions.Function2) cached, composer, 0);
            // The current item is read again after the effect is registered, and this later value
            // is the one shown.
            SnackbarItem latest = (SnackbarItem) state.current.getValue();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            snackbarHost(latest, emptyModifier, contentFactory, composer, 432);
            modifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new PaneRestarter(state, modifier, contentFactory, programId);
        }
    }

    public static kotlinx.coroutines.CompletableJob createDefaultHolder() {
        // A SupervisorJob with no parent: a failing child cancels neither the job nor its other
        // children.
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }

    // Pushes a value onto the max-heap unless it already sits at either end
    public static final void heapInsert(IntHeap u, int pos) {
        // Only the root and the last slot are checked, so a duplicate deeper in the heap is still
        // inserted. Example: heap [9, 4] plus 7 appends at index 2, whose parent index (3 >>> 1) -
        // 1 = 0 holds 9, so 7 stays put; inserting 9 or 7 right after returns at once.
        if (!(u.size == 0) && (u.get(0) == pos))
            return;
        if (!(u.size == 0) && (u.get(u.size - 1) == pos))
            return;
        int i = u.size;
        u.add(pos);
        // Sift-up moves a parent down only while pos is strictly larger than it, and pos is
        // written once, into the final hole.
        while (i > 0) {
            int parentPos = (i + 1 >>> 1) - 1;
            int parentValue = u.get(parentPos);
            if (pos <= parentValue)
                break;
            u.set(i, parentValue);
            i = parentPos;
        }
        u.set(i, pos);
    }

    /**
     * Removes each span of tag's class that covers exactly start to end with flags 33
     * (SPAN_EXCLUSIVE_EXCLUSIVE), then sets tag there with the same flags. Repeated calls
     * therefore leave one such span instead of stacking copies, while spans with other bounds or
     * flags stay. If tag is already attached there, it is removed and set again.
     */
    public static void setExclusiveSpan(Spannable spannable, Object tag, int start, int end) {
        Object[] existingSpans = spannable.getSpans(start, end, tag.getClass());
        for (Object span : existingSpans) {
            if (spannable.getSpanStart(span) == start && spannable.getSpanEnd(span) == end && spannable.getSpanFlags(span) == 33) {
                spannable.removeSpan(span);
            }
        }

        spannable.setSpan(tag, start, end, 33);
    }

    public static final RelativeOrder resolveRelativeOrder(
            RelativeOrder first,
            RelativeOrder second,
            OrderingContext context,
            long l,
            Range range
    ) {
        // With a range, its key is compared with l through context.comparator: BEFORE when the key
        // sorts first, AFTER when it sorts later, ON when they are equal. first and second are
        // ignored on this path.
        if (range != null) {
            long endL = range.key;
            int compareResult = context.comparator.compare(endL, l);
            if (compareResult < 0) {
                return RelativeOrder.BEFORE;
            }
            if (compareResult > 0) {
                return RelativeOrder.AFTER;
            }
            return RelativeOrder.ON;
        }

        return PolynomialSolver.combine(first, second);
    }

    /**
     * Trims content and collapses every whitespace run to one space, so "a   b\n c" becomes "a b
     * c". Text of 48 characters or fewer is returned as is, and blank input returns "". Longer
     * text goes through StringUtils2.truncate(47, ...), loses any trailing whitespace and gets "…"
     * appended.
     */
    public static String collapseAndTruncate(String content) {
        String trimmed = StringUtils2.trim(content).toString();
        Pattern whitespace = Pattern.compile("\\s+");
        String collapsed = whitespace.matcher(trimmed).replaceAll(" ");
        CharSequence kept = "";
        if (collapsed.length() == 0) {
            return "";
        } else {
            String result;
            if (collapsed.length() <= 48) {
                result = collapsed;
            } else {
                String truncated = StringUtils2.truncate(47, collapsed);

                int end;
                // Scans back past trailing whitespace so the ellipsis follows the last kept word
                // directly.
                for (end = truncated.length() - 1; end >= 0 && Checks.isWhitespace(truncated.charAt(end)); --end) {
                }

                kept = truncated.subSequence(0, end + 1);
                result = CommonOps.concat(kept.toString(), "\u2026");
            }

            return result;
        }
    }

    /**
     * Reads toolCalls as a JSON array and returns the "id" of each object element in order,
     * skipping elements that are not objects. A null string or any parse failure yields the shared
     * EmptyItems.instance. org.json's optString returns "" for an object without "id", so such an
     * entry adds "" to the list rather than being skipped.
     */
    public static List parseToolIds(WireMessage c) {
        String toolCalls = c.toolCalls;
        EmptyItems empty = EmptyItems.instance;
        Object fallback = empty;
        if (toolCalls == null) {
            return empty;
        }
        Object result;
        try {
            JSONArray array = new JSONArray(toolCalls);
            IndexRange range = MathUtil.until(0, array.length());
            ArrayList list = new ArrayList<>();
            result = list;
            Iterator iterator = range.iterator();
            while (((IndexRangeIterator) iterator).hasNext) {
                JSONObject object = array.optJSONObject(((IndexRangeIterator) iterator).nextInt());
                String id;
                if (object != null) {
                    id = object.optString("id");
                } else {
                    id = null;
                }
                if (id != null) {
                    list.add(id);
                }
            }
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        return (List) (!(result instanceof FailureResult) ? result : fallback);
    }

    public static final void checkSpecified(long size) {
        UnitType[] bitMask = UnitTable.types;
        // The decimal mask equals 0xFFL << 32, the mask checkSameUnitSpecified uses for other; a
        // value whose bits 32 to 39 are all zero fails. Values from packIntAsFloat and
        // packDoubleAsFloat have bit 32 set and pass.
        if ((size & 1095216660480L) == 0) {
            Assertions.fail("Cannot perform operation for Unspecified type.");
        }
    }

    public static final void checkSameUnitSpecified(long value, long other) {
        UnitType[] types = UnitTable.types;
        if ((value & 1095216660480L) == 0 || (other & 0xFFL << 32) == 0) {
            Assertions.fail("Cannot perform operation for Unspecified type.");
        }

        // Once both values pass the specified check, their types must match; the failure message
        // names both types through UnitType.describe.
        if (!UnitType.same(UnitTable.typeOf(value), UnitTable.typeOf(other))) {
            StringBuilder str = new StringBuilder();
            str.append("Cannot perform operation for ");
            str.append(UnitType.describe(UnitTable.typeOf(value)));
            str.append(" and ");
            str.append(UnitType.describe(UnitTable.typeOf(other)));
            Assertions.fail(str.toString());
        }
    }

    /**
     * Example: value -3 with type "size" throws IllegalArgumentException with the message "size
     * (-3) must be >= 0"; zero passes.
     */
    public static void requireNonNegative(long value, String type) {
        if (value < 0L) {
            StringBuilder str = new StringBuilder();
            str.append(type);
            str.append(" (");
            str.append(value);
            str.append(") must be >= 0");
            throw new IllegalArgumentException(str.toString());
        }
    }

    /**
     * Throws ArithmeticException when mode is false and returns silently when it is true.
     */
    public static void checkRoundingNecessary(boolean mode) {
        if (!mode) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Maps a primitive class to its boxed class, void included; the default branch returns any
     * primitive not listed unchanged, and non-primitive classes are returned as they are.
     */
    public static final Class toWrapperClass(kotlin.jvm.internal.ClassBasedDeclarationContainer tw) {
        Class classValue = tw.getJClass();
        if (classValue.isPrimitive()) {
            return switch (classValue.getName()) {
                case "double" -> Double.class;
                case "int" -> Integer.class;
                case "byte" -> Byte.class;
                case "char" -> Character.class;
                case "long" -> Long.class;
                case "void" -> Void.class;
                case "boolean" -> Boolean.class;
                case "float" -> Float.class;
                case "short" -> Short.class;
                default -> classValue;
            };
        }

        return classValue;
    }

    /**
     * Returns layoutId when the measurable's parent data is a ChildData; any other parent data,
     * null included, gives null.
     */
    public static final Object getTagValue(LookaheadMeasurable measurable) {
        Object tag = measurable.getParentData();
        ChildData delegateValue = tag instanceof ChildData ? (ChildData) tag : null;
        return delegateValue != null ? delegateValue.layoutId : null;
    }

    public static final Alignment resolveAlignment(TextAlignment position) {
        // The parameter type makes this test true for every non-null position, so each one gets
        // START; only null reaches Log2.failWith, after which null is returned if that call
        // returns.
        if (position instanceof TextAlignment) {
            return Alignments.START;
        }
        Log2.failWith(position, "Unknown position: ");
        return null;
    }

    /**
     * Reads the low 32 bits of j as a float and clamps it: at or below 0 gives offset 0, at or
     * beyond the layout height gives the text length, and anything between goes to
     * layout.offsetForPosition with the full packed j. A NaN fails both comparisons and also goes
     * to offsetForPosition.
     */
    public static final int offsetToCharIndex(long j, TextLayoutHolder ul) {
        int lowerHalf = (int) (j & 0xFFFFFFFFL);
        if (Float.intBitsToFloat(lowerHalf) <= 0.0F) return 0;

        float lowerFloat = Float.intBitsToFloat(lowerHalf);
        TextLayout layout = ul.layout;
        if (lowerFloat >= layout.height) {
            return ul.input.content.text.length();
        }

        return layout.offsetForPosition(j);
    }

    public static final ImageVector getPlayArrow() {
        ImageVector cached = SharedUtils.playArrowIcon;
        if (cached != null) {
            return cached;
        }
        // Uses a 24 by 24 viewport; the path M 8,5, then relative l 0,14 and l 11,-7, closes a
        // triangle with corners (8,5), (8,19) and (19,12), filled black.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = Defaults2.fillType;
        Length fill = new Length(Color.black);
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new PathNode.Command('M', 8.0F, 5.0F));
        nodes.add(new PathNode.Command('l', 0.0F, 14.0F));
        nodes.add(new PathNode.Command('l', 11.0F, -7.0F));
        nodes.add(new PathNode.Command('Z'));
        ImageVectorBuilder.addPath(builder, nodes, fill, 14336);
        // The static field keeps the built vector, so every later call returns this same instance.
        return SharedUtils.playArrowIcon = builder.build();
    }

    /**
     * Casts obj unless it is wj1.CLOSED, the same value isClosedSegment tests for. That value goes to
     * jp0.error.
     */
    public static final kotlinx.coroutines.internal.Segment asSegment(Object obj) {
        if (obj != wj1.CLOSED) {
            return (kotlinx.coroutines.internal.Segment) obj;
        }
        jp0.error("Does not contain segment");
        return null;
    }

    /**
     * Narrows the double to float first, so precision beyond float is lost, then packs it with bit
     * 32 set through packFloatBits.
     */
    public static final long packDoubleAsFloat(double value) {
        return packFloatBits((float) value, 4294967296L);
    }

    /**
     * The int is widened to float, which can round values above 2^24. Example: 3 becomes 3.0F,
     * bits 0x40400000, packed as 0x140400000.
     */
    public static final long packIntAsFloat(int n) {
        return packFloatBits(n, 4294967296L);
    }

    /**
     * T is erased, so the cast does nothing at runtime and th is thrown as it is, while the
     * compiler treats it as an unchecked T; callers can therefore throw checked exceptions without
     * declaring them. It never returns normally, and the RuntimeException return type lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
