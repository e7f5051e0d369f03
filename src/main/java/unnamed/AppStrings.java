/*
 * Implements many app interfaces on one byte-tagged class: fixed localized UI strings, an equality
 * policy, magnifier and window-metric factories, and several Compose helpers. Static methods
 * search and download subtitles through the OpenSubtitles REST API, and convert a preferences map
 * to and from its protobuf form. A subtitle search runs searchSubtitles, then
 * computeOpenSubtitlesHash (which sums two 64 KiB chunks with computeHashChunk), then
 * querySubtitles, requestJson and readLimited; downloadSubtitle reuses requestJson and readLimited
 * for the file itself. parsePreferences and writePreferences are inverses over the same eight
 * value types. The Compose methods pack per-parameter change bits, skip work when nothing changed,
 * and register a restarter that calls them again with the same arguments.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.inputmethodservice.InputMethodService;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Magnifier;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function2;

/**
 * The kind byte changes behavior only in equalsByPolicy and toString. Every other method ignores
 * it, so all the shared instances below return the same strings and build the same objects.
 */
public final class AppStrings
        implements UiStrings, BufferEventListener, EqualityPolicy, ItemComparer, MagnifierFactory, ContextualFactory,
        SurfaceContract {
    /**
     * Public and mutable, but nothing in this class reads or assigns it, so whatever code sets it
     * controls its lifetime.
     */
    public static SharedPrefsSerializer sharedPrefsSerializer;
    /**
     * Shared instances, one per tag. kindNone's toString gives "NoDeclaredBrand" and kindTwo's
     * gives "coil.request.NullRequestData", as the switch in toString shows.
     */
    /** Compose's structuralEqualityPolicy: two values are the same when they are equal. */
    public static final SnapshotPolicy STRUCTURAL_POLICY = java.util.Objects::equals;
    public static final AppStrings kindNone = new AppStrings((byte) 0);
    public static final AppStrings kindOne = new AppStrings((byte) 1);
    public static final AppStrings kindTwo = new AppStrings((byte) 2);
    public static final AppStrings kindFour = new AppStrings((byte) 4);
    public static final AppStrings kindFive = new AppStrings((byte) 5);
    public static final AppStrings kindSix = new AppStrings((byte) 6);
    public static final AppStrings kindSeven = new AppStrings((byte) 7);
    public static final AppStrings kindNine = new AppStrings((byte) 9);
    /**
     * kindTen is the one instance whose equalsByPolicy compares by reference and whose toString
     * reports ReferentialEqualityPolicy.
     */
    public static final AppStrings kindTen = new AppStrings((byte) 10);
    public static final AppStrings kindEleven = new AppStrings((byte) 11);
    public static final AppStrings kindTwelve = new AppStrings((byte) 12);
    public static final AppStrings kindThirteen = new AppStrings((byte) 13);
    public static final SelectionResolver resolverDefault = new SelectionResolver((byte) 0);
    public static final SelectionResolver resolverOne = new SelectionResolver((byte) 1);
    public static final SelectionResolver resolverTwo = new SelectionResolver((byte) 2);
    public static final SelectionResolver resolverThree = new SelectionResolver((byte) 3);
    public static final AppStrings kindFifteen = new AppStrings((byte) 15);
    public static final TextBoundary DEFAULT_BOUNDARY = new TextBoundary((byte) 0), ALTERNATE_BOUNDARY = new TextBoundary((byte) 1); // word, paragraph
    /**
     * kindSixteen reports StructuralEqualityPolicy from toString and, like every kind other than
     * 10, compares values with Equality.areEqual.
     */
    public static final AppStrings kindSixteen = new AppStrings((byte) 16);
    public static final AppStrings kindSeventeen = new AppStrings((byte) 17);
    public static final SurfaceStyle styleTwelve = new SurfaceStyle((byte) 12);
    public static final SurfaceStyle styleThirteen = new SurfaceStyle((byte) 13);
    public static final AppStrings kindNineteen = new AppStrings((byte) 19);
    public static final AppStrings kindTwenty = new AppStrings((byte) 20);
    public static final AppStrings kindTwentyOne = new AppStrings((byte) 21);
    public static final SurfaceStyle styleTwentyOne = new SurfaceStyle((byte) 21);
    public static final AppStrings kindTwentyThree = new AppStrings((byte) 23);
    public static final EmptyHolder emptyHolder = new EmptyHolder();
    public static final AppStrings kindTwentyFive = new AppStrings((byte) 25);
    /** The Chinese strings table that ProviderNames.activeConfig() gives when useSecondary is set. */
    public static final AppStrings SECONDARY = kindNone;
    /**
     * Fixed at construction. The tags used here are not contiguous: 3, 8, 14, 18, 22 and 24 have
     * no AppStrings instance.
     */
    public final byte kind;

    public AppStrings(byte kind) {
        this.kind = kind;
    }

    /** The strings table in use; the same as ProviderNames.activeConfig(). */
    public static UiStrings get() {
        return ProviderNames.activeConfig();
    }

    // Sums 8192 little-endian 64-bit words (64 KiB) starting at the given offset
    public static final long computeHashChunk(RandomAccessFile file, long start)
            throws IOException, SubtitleException {
        // Seeking first means each call ignores where the previous chunk left the file pointer.
        // The caller guarantees that start plus 65536 stays within the file.
        file.seek(start);
        // One 8-byte buffer is reused and refilled for every word.
        byte[] b = new byte[8];
        long sum = 0;
        // 8192 iterations of 8 bytes read exactly 65536 bytes, the same minimum size that
        // computeOpenSubtitlesHash checks before calling this.
        for (int i = 0; i < 8192; i++) {
            // Any read that does not return exactly 8 bytes, including -1 at end of file, aborts
            // the whole hash rather than summing a partial word.
            if (file.read(b) != 8)
                throw new SubtitleException("short read while hashing");
            long word = 0;
            // Builds the word little-endian: the loop starts at b[7], so after eight shifts b[0]
            // sits in the lowest byte. Bytes 01 00 00 00 00 00 00 00 give 1, and 00 00 00 00 00 00
            // 00 01 give 2^56. The 0xFFL mask stops negative bytes from sign-extending into the
            // upper bits.
            for (int j = 7; j >= 0; j--)
                word = (word << 8) | (b[j] & 0xFFL);
            // Long addition wraps modulo 2^64 on overflow. The result is used as a 64-bit
            // checksum, not a count, so the wrap is expected.
            sum += word;
        }
        return sum;
    }

    /**
     * Reads a whole stream into memory, refuses more than max bytes, and closes the stream on both
     * the success and the failure path.
     */
    public static byte[] readLimited(InputStream in, int max) throws IOException, SubtitleException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        try {
            int n;
            while ((n = in.read(buf)) != -1) {
                // The size check runs before the write, so the buffer never holds more than max
                // bytes. With max 20000, a first 16384-byte read passes; a second full read would
                // make 32768 and throws before anything is appended. A body of exactly max bytes
                // is accepted.
                if (out.size() + n > max) {
                    throw new SubtitleException("subtitle response too large");
                }
                out.write(buf, 0, n);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                SharedHelpers.closeFinally(in, e);
            }
        }
        // On the normal path the stream is closed only after read has returned -1.
        in.close();
        return out.toByteArray();
    }

    /**
     * Decodes stored preference bytes into a PreferencesMap. Every failure, checked or unchecked,
     * leaves through sneakyThrow, so callers see the original exception type without a throws
     * clause.
     */
    public static PreferencesMap parsePreferences(RawPrefs rawPrefs) {
        try {
            PrefsStream prefsStream = new PrefsStream(rawPrefs, (byte) 1);
            PrefsProto prefsProto;
            try {
                // keeps the checked catch below valid for the compiler
                if (false) {
                    throw (ProtoParseException) null;
                }
                // A parse error becomes a ProtoException with a fixed message and the parser's
                // exception as its cause.
                prefsProto = PrefsProto.parseFrom(prefsStream);
            } catch (ProtoParseException e) {
                throw new ProtoException("Unable to parse preferences proto.", e);
            }

            PrefItem[] prefItemArray = new PrefItem[0];
            // The working map is built with false, and checkNotFrozen must pass on it before any
            // entry is set.
            PreferencesMap mutablePrefs = new PreferencesMap(false);
            PrefItem[] pairs = Arrays.copyOf(prefItemArray, 0);
            mutablePrefs.checkNotFrozen();
            if (pairs.length > 0) {
                throw null;
            }

            // Entries are copied in the iteration order of the proto map. Map keys are unique, so
            // each name is set at most once.
            Map<String, PrefValue> protoPrefs = prefsProto.preferencesMap();
            for (Map.Entry<String, PrefValue> entry : protoPrefs.entrySet()) {
                String name = entry.getKey();
                PrefValue value = entry.getValue();
                // Case number 0, meaning no value, is sent to -1 before the MAPPING lookup, so the
                // table is never indexed for it and that entry fails with "Value case is null."
                int casito = value.valueCaseNumber();
                // ordinalOf and MAPPING turn the proto case into the branch numbers 1 to 9 below.
                // Any other result reaches the default branch.
                switch (casito == 0 ? -1 : ValueCaseSwitch.MAPPING[StringConcat.ordinalOf(casito)]) {
                    case -1:
                        throw new ProtoException("Value case is null.", (Throwable) null);
                    case 1:
                        // Each branch wraps the entry name in a new PreferenceKey and stores the value
                        // as its Java type. writePreferences later tests those types with
                        // instanceof to choose the matching proto setter, so the two methods must
                        // stay in step.
                        mutablePrefs.set(new PreferenceKey(name), value.getBoolean());
                        break;
                    case 2:
                        mutablePrefs.set(new PreferenceKey(name), value.getFloat());
                        break;
                    case 3:
                        mutablePrefs.set(new PreferenceKey(name), value.getDouble());
                        break;
                    case 4:
                        mutablePrefs.set(new PreferenceKey(name), value.getInteger());
                        break;
                    case 5:
                        mutablePrefs.set(new PreferenceKey(name), value.getLong());
                        break;
                    case 6:
                        PreferenceKey k = new PreferenceKey(name);
                        String s = value.getString();
                        mutablePrefs.set(k, s);
                        break;
                    case 7:
                        PreferenceKey k2 = new PreferenceKey(name);
                        ProtoMessage n = value.getStringSet().strings();
                        // A string set is converted from its proto list form by
                        // CollectionOps.fromProto before being stored.
                        mutablePrefs.set(k2, CollectionOps.fromProto(n));
                        break;
                    case 8:
                        PreferenceKey k3 = new PreferenceKey(name);
                        ProtoBytes bytes = value.getBytes();
                        int size = bytes.size();
                        byte[] barr;
                        // An empty byte string maps to the shared EmptyBytes.EMPTY array rather
                        // than a new zero-length array, so callers cannot count on getting a
                        // distinct array. Otherwise the bytes are copied into a new array of the
                        // exact size.
                        if (size == 0) {
                            barr = EmptyBytes.EMPTY;
                        } else {
                            barr = new byte[size];
                            bytes.copyTo(barr, size);
                        }
                        mutablePrefs.set(k3, barr);
                        break;
                    // Mapped case 9 is rejected with "Value not set." instead of being stored.
                    case 9:
                        throw new ProtoException("Value not set.", (Throwable) null);
                    // An unexpected mapped case goes to Failures.noWhenBranch; if that call
                    // returns, the method returns null.
                    default:
                        Failures.noWhenBranch();
                        return null;
                }
            }

            // The finished entries are copied into a LinkedHashMap, which keeps their insertion
            // order, and wrapped in a new PreferencesMap built with true. The working map is
            // therefore not the object handed back.
            Map inner = mutablePrefs.asMap();
            LinkedHashMap toMapResult = new LinkedHashMap(inner);
            return new PreferencesMap(toMapResult, true);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Finds subtitle candidates. A hash lookup for movieFile is tried first, and a text query on
     * imdbId runs only when the hash lookup gave nothing.
     */
    public static List searchSubtitles(String apiKey, String imdbId, String movieFile)
            throws IOException, JSONException, SubtitleException {
        // A blank key fails at once, before any file is hashed or any request is made.
        if (StringUtils2.isBlank(apiKey)) {
            throw new SubtitleException("no OpenSubtitles API key \u2014 add one in Settings");
        }

        // Starts as the shared empty result and stays that way when movieFile is null.
        List list = EmptyResults.instance;

        Object movieHashResult;
        if (movieFile != null) {
            // The first query is made of the file hash, the file size in bytes and the language.
            // English is the only language asked for, in both queries.
            try {
                String hashedParam = computeOpenSubtitlesHash(movieFile);
                SizeEntry fileHash = new SizeEntry("moviehash", hashedParam);
                // File.length() would return 0 for a missing file, but computeOpenSubtitlesHash
                // has already thrown in that case.
                String fileSize = String.valueOf(new File(movieFile).length());
                SizeEntry fileSizeEntry = new SizeEntry("moviebytesize", fileSize);
                SizeEntry languages = new SizeEntry("languages", "en");
                Map params = MapUtils.mapOf(fileHash, fileSizeEntry, languages);
                // byHash true marks every result from this query as a hash match.
                movieHashResult = querySubtitles(apiKey, params, true);
            } catch (Throwable e) {
                movieHashResult = new FailureResult(e);
            }

            // A captured failure is turned back into the empty list, so the fallback check below
            // sees an empty result.
            if (movieHashResult instanceof FailureResult) {
                movieHashResult = list;
            }
            list = (List) movieHashResult;
        }

        // The fallback runs after a failed or empty hash search, or when no file was given. Its
        // exceptions are not caught and reach the caller. With movieFile null and imdbId blank,
        // the empty list is returned without any request.
        if (list.isEmpty() && !StringUtils2.isBlank(imdbId)) {
            SizeEntry imdbParam = new SizeEntry("query", imdbId);
            SizeEntry langEntry = new SizeEntry("languages", "en");
            Map params2 = MapUtils.mapOf(imdbParam, langEntry);
            // byHash false tags these results as text-query matches.
            list = querySubtitles(apiKey, params2, false);
        }
        return list;
    }

    /**
     * Runs one search request and turns the usable entries among the first 20 of the response's
     * data array into SubtitleResult objects.
     */
    public static List querySubtitles(String apiKey, Map params, boolean byHash)
            throws IOException, JSONException, SubtitleException {
        // Build query string: key=value pairs separated by '&'
        String kvJoined = CollectionOps.joinToString(
                (Iterable) params.entrySet(),
                "&",
                null,
                null,
                new Transform((byte) 0),
                30
        );
        // The joined pairs go after the question mark as Transform((byte) 0) renders them, in the
        // map's iteration order.
        String searchUrl = "https://api.opensubtitles.com/api/v1/subtitles?".concat(kvJoined);

        // This is a GET with the shared headers from requestJson. Transform((byte) 1) is the
        // callback that requestJson invokes on the connection before sending.
        JSONObject root = requestJson(apiKey, "GET", searchUrl, new Transform((byte) 1));
        // A missing data field, or one that is not an array, counts as no results rather than an
        // error.
        JSONArray items = root.optJSONArray("data");

        if (items == null) {
            return EmptyResults.instance;
        }

        List results = new ArrayList();
        // The cap counts raw entries, and skipped entries are not replaced: 20 entries of which 5
        // lack files give 15 results. A response with 50 entries still yields at most 20.
        int count = Math.min(items.length(), 20);

        for (int idx = 0; idx < count; idx++) {
            JSONObject item = items.optJSONObject(idx);
            // Entries that are not objects, have no attributes or files, or whose first file lacks
            // a positive file_id are skipped without error. file_id defaults to -1, so a missing
            // id falls into the <= 0 check.
            if (item == null) {
                continue;
            }
            JSONObject attr = item.optJSONObject("attributes");
            if (attr == null) {
                continue;
            }
            JSONArray fileArr = attr.optJSONArray("files");
            if (fileArr == null) {
                continue;
            }
            JSONObject firstFile = fileArr.optJSONObject(0);
            long fileId = firstFile != null ? firstFile.optLong("file_id", -1L) : -1L;
            if (fileId <= 0L) {
                continue;
            }
            JSONObject details = attr.optJSONObject("feature_details");
            // org.json's optString returns an empty string for a missing key, so a missing release
            // is blank and falls back to the first file's name. rFile is non-null here, because a
            // positive fileId required a first file object.
            String release = attr.optString("release");
            if (StringUtils2.isBlank(release)) {
                JSONObject rFile = fileArr.optJSONObject(0);
                String fname = rFile != null ? rFile.optString("file_name") : null;
                release = fname != null ? fname : "";
            }
            String lang = attr.optString("language");
            int dlCount = attr.optInt("download_count", 0);
            double rating = attr.optDouble("ratings", 0.0);
            // title is null only when feature_details is absent, since optString returns "" rather
            // than null for a missing key. Both cases end up as an empty string.
            String title = details != null ? details.optString("title") : null;
            if (title == null) {
                title = "";
            }
            String year = null;
            if (details != null) {
                // A year that is 0, negative or missing becomes an empty string rather than "0".
                int yearValue = details.optInt("year", 0);
                if (yearValue > 0) {
                    year = String.valueOf(yearValue);
                }
            }
            if (year == null) {
                year = "";
            }
            // The arguments follow the constructor's order: file id, release, language, download
            // count, rating, title, year, and whether the hash query found it.
            results.add(new SubtitleResult(fileId, release, lang, dlCount, rating, title, year, byHash));
        }

        return results;
    }

    /**
     * Serializes a PreferencesMap to the proto format through scope, mirroring parsePreferences
     * type by type.
     */
    public static void writePreferences(Object value, ScopeRef scope) throws IOException {
        // value must be a PreferencesMap; any other object fails this cast with ClassCastException
        // before anything is written.
        PreferencesMap prefs = (PreferencesMap) value;
        Map asMap = prefs.asMap();
        PrefBuilder protoBuilder = PrefsProto.newBuilder();

        for (Map.Entry entry : (Set<Map.Entry>) asMap.entrySet()) {
            PreferenceKey key = (PreferenceKey) entry.getKey();
            Object valAny = entry.getValue();
            String name = key.name;
            PrefValue pv;
            // The instanceof chain checks exact boxed types. A Short, a Byte, a List or any other
            // type matches none of them and ends in the unsupported-type branch.
            if (valAny instanceof Boolean) {
                PrefBuilder vv = PrefValue.newBuilder();
                boolean b = (Boolean) valAny;
                // copyOnWrite is called before each change to the builder's instance, so the
                // builder edits its own message rather than one that an earlier build already
                // handed out.
                vv.copyOnWrite();
                PrefValue pvInstance = ((PrefValue) vv.instance);
                pvInstance.setBoolean(b);
                pv = (PrefValue) vv.build();
            } else if (valAny instanceof Float) {
                PrefBuilder vv = PrefValue.newBuilder();
                float f = ((Number) valAny).floatValue();
                vv.copyOnWrite();
                ((PrefValue) vv.instance).setFloat(f);
                pv = (PrefValue) vv.build();
            } else if (valAny instanceof Double) {
                PrefBuilder vv = PrefValue.newBuilder();
                double d2 = ((Number) valAny).doubleValue();
                vv.copyOnWrite();
                ((PrefValue) vv.instance).setDouble(d2);
                pv = (PrefValue) vv.build();
            } else if (valAny instanceof Integer) {
                PrefBuilder vv = PrefValue.newBuilder();
                int i = ((Number) valAny).intValue();
                vv.copyOnWrite();
                ((PrefValue) vv.instance).setInteger(i);
                pv = (PrefValue) vv.build();
            } else if (valAny instanceof Long) {
                PrefBuilder vv = PrefValue.newBuilder();
                long l = ((Number) valAny).longValue();
                vv.copyOnWrite();
                ((PrefValue) vv.instance).setLong(l);
                pv = (PrefValue) vv.build();
            } else if (valAny instanceof String) {
                PrefBuilder vv = PrefValue.newBuilder();
                vv.copyOnWrite();
                ((PrefValue) vv.instance).setString((String) valAny);
                pv = (PrefValue) vv.build();
            } else if (valAny instanceof Set) {
                PrefBuilder vv = PrefValue.newBuilder();
                PrefBuilder ss = StringSetValue.newBuilder();
                Set set = (Set) valAny;
                Iterable iterable = (Iterable) set;
                ss.copyOnWrite();
                ((StringSetValue) ss.instance).addAllStrings(iterable);
                vv.copyOnWrite();
                ((PrefValue) vv.instance).setStringSet((StringSetValue) ss.build());
                pv = (PrefValue) vv.build();
            } else if (valAny instanceof byte[]) {
                PrefBuilder vv = PrefValue.newBuilder();
                byte[] arr = (byte[]) valAny;
                // The arguments here are the offset, the length and the array, so the whole array
                // is copied into the proto bytes.
                ProtoBytes bs = ProtoBytes.copyFrom(0, arr.length, arr);
                vv.copyOnWrite();
                ((PrefValue) vv.instance).setBytes(bs);
                pv = (PrefValue) vv.build();
            } else {
                // An unsupported value stops the write after Failures.illegalState. Entries
                // already added are dropped with the builder, and nothing reaches scope.
                Failures.illegalState(HashHelper.withPrefix(valAny, "PreferencesSerializer does not support type: "));
                return;
            }
            // Entries are put into the proto map under the key's name, so two PrefKeys with the
            // same name would overwrite each other.
            protoBuilder.copyOnWrite();
            ((PrefsProto) protoBuilder.instance).mutablePreferencesMap().put(name, pv);
        }
        PrefProtoResult result = (PrefsProto) protoBuilder.build();
        ChunkWriter writer = new ChunkWriter(scope);
        // The exact serialized size sets the buffer size: a 100-byte message gets a 100-byte
        // buffer, and anything over 4096 bytes gets 4096, so small preference sets don't allocate
        // a full block.
        int size = result.serializedSize(null);
        Logger logger = LogBuffer.logger;
        int bufferSize = size > 4096 ? 4096 : size;
        LogBuffer logBuffer = new LogBuffer(writer, bufferSize);
        // writeTo streams the message through logBuffer into the ChunkWriter that wraps scope.
        result.writeTo(logBuffer);
        // Bytes still held in the buffer are flushed only when position shows that some are
        // pending.
        if (logBuffer.position > 0) {
            logBuffer.flush();
        }
    }

    /**
     * Turns a media file path into a display title taken from its file name.
     */
    public static String extractTitle(String filePath) {
        String baseName = (new File(filePath)).getName();

        // Everything from the last dot onward, the extension, is dropped.
        int dotIndex = baseName.lastIndexOf('.');
        if (dotIndex != -1) {
            baseName = baseName.substring(0, dotIndex);
        }

        String s = baseName;
        // Dots and underscores become spaces, so the usual file-name separators split words.
        for (int i = 0; i < 2; i++) {
            char oldChar = new char[]{'.', '_'}[i];
            s = s.replace(oldChar, ' ');
        }

        // Splitting on single spaces yields empty tokens wherever spaces repeat, and they are
        // filtered out so the join leaves exactly one space between words. For example,
        // "My__Movie.mkv" becomes "My__Movie", then "My  Movie", then the tokens "My", "" and
        // "Movie", and finally "My Movie".
        Iterable tokens = StringUtils2.split(s, new char[]{' '});
        ArrayList result = new ArrayList();
        for (Object elem : tokens) {
            String token = (String) elem;
            if (!StringUtils2.isBlank(token)) {
                result.add(token);
            }
        }

        // A name made only of separators gives an empty string.
        return CollectionOps.joinToString(result, " ", null, null, null, 62);
    }

    /**
     * Returns text-field colors for the current theme and caches them on the ThemeColors object,
     * so later calls reuse one instance until the selection colors change.
     */
    public static FieldColors fieldColors(ScopeState composer) {
        ThemeColors theme = (ThemeColors) composer.consume(ThemeColorLookup.LOCAL_THEME_COLORS);
        // Each branch below opens a replace group with its own key, so the composer can tell the
        // cached and uncached paths apart between recompositions.
        FieldColors cached = theme.cachedFieldColors;
        if (cached == null) {
            composer.startReplaceGroup(390452338);
            composer.end(false);
        } else {
            SelectionColors selection = cached.textSelectionColors;
            composer.startReplaceGroup(390452339);
            // The ambient selection colors are read on every call. current may be null, and the
            // rebuild then keeps the cached selection colors.
            SelectionColors current = (SelectionColors) composer.consume(SelectionColorsLocal.LOCAL);
            // Rebuild the cached colors when the ambient selection colors differ
            if (!Equality.areEqual(selection, current)) {
                // The rebuilt copy changes only textSelectionColors and replaces the cache, so the
                // next call with the same ambient colors takes the path that does not rebuild.
                cached = theme.cachedFieldColors = new FieldColors(
                        cached.focusedTextColor, cached.unfocusedTextColor, cached.disabledTextColor,
                        cached.errorTextColor, cached.focusedContainerColor, cached.unfocusedContainerColor,
                        cached.disabledContainerColor, cached.errorContainerColor, cached.cursorColor,
                        cached.errorCursorColor, current == null ? selection : current,
                        cached.focusedIndicatorColor, cached.unfocusedIndicatorColor, cached.disabledIndicatorColor,
                        cached.errorIndicatorColor, cached.focusedLeadingIconColor, cached.unfocusedLeadingIconColor,
                        cached.disabledLeadingIconColor, cached.errorLeadingIconColor, cached.focusedTrailingIconColor,
                        cached.unfocusedTrailingIconColor, cached.disabledTrailingIconColor,
                        cached.errorTrailingIconColor, cached.focusedLabelColor, cached.unfocusedLabelColor,
                        cached.disabledLabelColor, cached.errorLabelColor, cached.focusedPlaceholderColor,
                        cached.unfocusedPlaceholderColor, cached.disabledPlaceholderColor,
                        cached.errorPlaceholderColor, cached.focusedSupportingTextColor,
                        cached.unfocusedSupportingTextColor, cached.disabledSupportingTextColor,
                        cached.errorSupportingTextColor, cached.focusedPrefixColor, cached.unfocusedPrefixColor,
                        cached.disabledPrefixColor, cached.errorPrefixColor, cached.focusedSuffixColor,
                        cached.unfocusedSuffixColor, cached.disabledSuffixColor, cached.errorSuffixColor);
            }
            composer.end(false);
        }
        // cached is null here only when the theme had no cache at all. The defaults are then built
        // once and stored.
        if (cached == null) {
            composer.startReplaceGroup(-1788321191);
            // All four container colors are transparent.
            long transparent = ColorOps.TRANSPARENT;
            // The disabled text, icon, label, placeholder, supporting-text, prefix and suffix
            // colors are theme tokens at 38% alpha, and the disabled outline is at 12%.
            // Placeholder, prefix and suffix use one token for the focused, unfocused and error
            // states.
            FieldColors defaults = new FieldColors(
                    ThemeColorLookup.resolve(theme, TokenSet.FOCUSED_INPUT_TEXT),
                    ThemeColorLookup.resolve(theme, TokenSet.INPUT_TEXT),
                    ColorOps.withAlpha(0.38F, ThemeColorLookup.resolve(theme, TokenSet.DISABLED_CONTENT)),
                    ThemeColorLookup.resolve(theme, TokenSet.ERROR_INPUT_TEXT),
                    transparent, transparent, transparent, transparent,
                    ThemeColorLookup.resolve(theme, TokenSet.CURSOR),
                    ThemeColorLookup.resolve(theme, TokenSet.ERROR_CURSOR),
                    (SelectionColors) composer.consume(SelectionColorsLocal.LOCAL),
                    ThemeColorLookup.resolve(theme, TokenSet.FOCUSED_OUTLINE),
                    ThemeColorLookup.resolve(theme, TokenSet.OUTLINE),
                    ColorOps.withAlpha(0.12F, ThemeColorLookup.resolve(theme, TokenSet.DISABLED_OUTLINE)),
                    ThemeColorLookup.resolve(theme, TokenSet.ERROR_OUTLINE),
                    ThemeColorLookup.resolve(theme, TokenSet.FOCUSED_LEADING_ICON),
                    ThemeColorLookup.resolve(theme, TokenSet.LEADING_ICON),
                    ColorOps.withAlpha(0.38F, ThemeColorLookup.resolve(theme, TokenSet.DISABLED_LEADING_ICON)),
                    ThemeColorLookup.resolve(theme, TokenSet.ERROR_LEADING_ICON),
                    ThemeColorLookup.resolve(theme, TokenSet.FOCUSED_TRAILING_ICON),
                    ThemeColorLookup.resolve(theme, TokenSet.TRAILING_ICON),
                    ColorOps.withAlpha(0.38F, ThemeColorLookup.resolve(theme, TokenSet.DISABLED_TRAILING_ICON)),
                    ThemeColorLookup.resolve(theme, TokenSet.ERROR_TRAILING_ICON),
                    ThemeColorLookup.resolve(theme, TokenSet.FOCUSED_LABEL),
                    ThemeColorLookup.resolve(theme, TokenSet.LABEL),
                    ColorOps.withAlpha(0.38F, ThemeColorLookup.resolve(theme, TokenSet.DISABLED_LABEL)),
                    ThemeColorLookup.resolve(theme, TokenSet.ERROR_LABEL),
                    ThemeColorLookup.resolve(theme, TokenSet.PLACEHOLDER),
                    ThemeColorLookup.resolve(theme, TokenSet.PLACEHOLDER),
                    ColorOps.withAlpha(0.38F, ThemeColorLookup.resolve(theme, TokenSet.DISABLED_CONTENT)),
                    ThemeColorLookup.resolve(theme, TokenSet.PLACEHOLDER),
                    ThemeColorLookup.resolve(theme, TokenSet.FOCUSED_SUPPORTING_TEXT),
                    ThemeColorLookup.resolve(theme, TokenSet.SUPPORTING_TEXT),
                    ColorOps.withAlpha(0.38F, ThemeColorLookup.resolve(theme, TokenSet.DISABLED_SUPPORTING_TEXT)),
                    ThemeColorLookup.resolve(theme, TokenSet.ERROR_SUPPORTING_TEXT),
                    ThemeColorLookup.resolve(theme, TokenSet.PREFIX),
                    ThemeColorLookup.resolve(theme, TokenSet.PREFIX),
                    ColorOps.withAlpha(0.38F, ThemeColorLookup.resolve(theme, TokenSet.PREFIX)),
                    ThemeColorLookup.resolve(theme, TokenSet.PREFIX),
                    ThemeColorLookup.resolve(theme, TokenSet.SUFFIX),
                    ThemeColorLookup.resolve(theme, TokenSet.SUFFIX),
                    ColorOps.withAlpha(0.38F, ThemeColorLookup.resolve(theme, TokenSet.SUFFIX)),
                    ThemeColorLookup.resolve(theme, TokenSet.SUFFIX));
            // Stored before returning, so the next call finds a cache and only rechecks the
            // selection colors.
            theme.cachedFieldColors = defaults;
            composer.end(false);
            return defaults;
        }
        // The cached path also opens and closes a keyed group, so each outcome leaves its own
        // group in the composition.
        composer.startReplaceGroup(-1788515437);
        composer.end(false);
        return cached;
    }

    /**
     * Exchanges a file id for a download link with a POST, then fetches that link directly and
     * returns at most 2 MiB of subtitle bytes.
     */
    public static byte[] downloadSubtitle(long fileId, String apiKey)
            throws IOException, JSONException, SubtitleException {
        // FileIdBody is the callback that requestJson runs before sending, so the id goes out with
        // the POST. Key, quota, rate-limit and other status errors are raised inside requestJson.
        JSONObject reqJson = requestJson(apiKey, "POST", "https://api.opensubtitles.com/api/v1/download",
                new FileIdBody(fileId, (byte) 4));
        String link = reqJson.optString("link");

        // A response without a link is an error even though its HTTP status was 200.
        if (StringUtils2.isBlank(link)) {
            throw new SubtitleException("download request returned no link");
        }

        // This second request goes to the returned link and carries only the User-Agent header,
        // not the Api-Key.
        URLConnection urlConnection = (new URL(link)).openConnection();
        HttpURLConnection dlConn = (HttpURLConnection) urlConnection;

        try {
            dlConn.setConnectTimeout(20000);
            dlConn.setReadTimeout(20000);
            dlConn.setRequestProperty("User-Agent", "GarsaTro v1.4.16");

            int dlResponse = dlConn.getResponseCode();
            // Any status other than 200 fails, with the code included in the message.
            if (dlResponse != 200) {
                throw new SubtitleException("subtitle fetch failed: HTTP " + dlConn.getResponseCode());
            }

            InputStream in = dlConn.getInputStream();

            // 2097152 bytes is 2 MiB; a larger subtitle file fails in readLimited.
            return readLimited(in, 2097152);
        } finally {
            // disconnect runs on success and on failure alike, and only after the body has been
            // read.
            dlConn.disconnect();
        }
    }

    /**
     * Shared request helper: it sets the method, timeouts and headers, lets configure finish the
     * connection, then maps status codes to messages and parses the JSON body.
     */
    public static JSONObject requestJson(String apiKey, String method, String url, Callback configure)
            throws IOException, JSONException, SubtitleException {
        HttpURLConnection streamConn;
        URLConnection urlConnection = (new URL(url)).openConnection();
        streamConn = (HttpURLConnection) urlConnection;

        try {
            streamConn.setRequestMethod(method);
            // 20000 ms each for connecting and for reading, so a stalled server raises a timeout
            // instead of blocking forever.
            streamConn.setConnectTimeout(20000);
            streamConn.setReadTimeout(20000);
            streamConn.setRequestProperty("Api-Key", apiKey);
            streamConn.setRequestProperty("User-Agent", "GarsaTro v1.4.16");
            // configure runs after the standard headers and before getResponseCode, which is the
            // call that actually sends the request. Anything configure must add, such as a POST
            // body, has to happen here.
            configure.invoke(streamConn);

            int respCode = streamConn.getResponseCode();

            // 401, 406 and 429 get specific messages for the user. They are checked before the
            // generic non-200 case, so that case never sees them.
            if (respCode == 401) {
                throw new SubtitleException("OpenSubtitles rejected the API key \u2014 check Settings");
            }
            if (respCode == 406) {
                throw new SubtitleException("download quota exhausted \u2014 try again tomorrow");
            }
            if (respCode == 429) {
                throw new SubtitleException("OpenSubtitles rate limit hit \u2014 try again later");
            }
            // getResponseCode is called again here; HttpURLConnection caches the status, so no
            // second request is sent.
            if (streamConn.getResponseCode() != 200) {
                String errMsg = "OpenSubtitles error: HTTP " + streamConn.getResponseCode();
                throw new SubtitleException(errMsg);
            }

            InputStream in = streamConn.getInputStream();
            // JSON bodies are capped at 4 MiB (4194304 bytes) and decoded as UTF-8. A body that is
            // not a JSON object, such as a top-level array, makes the JSONObject constructor throw
            // JSONException.
            byte[] bytes = readLimited(in, 4194304);
            String jsonCharset = new String(bytes, TextCharsets.UTF_8);
            return new JSONObject(jsonCharset);

        } finally {
            streamConn.disconnect();
        }
    }

    // OpenSubtitles movie hash: file size plus the word sums of the first and last 64 KiB
    public static String computeOpenSubtitlesHash(String path) throws IOException, SubtitleException {
        File file = new File(path);

        // The size check guarantees that both 64 KiB chunks exist. A file of exactly 65536 bytes
        // passes, and its two chunks then cover the same bytes, so the same sum is added twice.
        if (!file.isFile() || file.length() < 65536L) {
            throw new SubtitleException("file too small to hash");
        }

        RandomAccessFile raf = new RandomAccessFile(file, "r");
        String result;
        try {
            // The file length and the two chunk sums are added with wrapping long arithmetic. For
            // a 100000-byte file the second chunk starts at 34464, so the two chunks overlap by
            // 31072 bytes.
            long hash = file.length() + computeHashChunk(raf, 0L) + computeHashChunk(raf, file.length() - 65536L);
            result = String.format("%016x", Arrays.copyOf(new Object[]{hash}, 1));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                SharedHelpers.closeFinally(raf, th);
            }
        }
        raf.close();
        return result;
    }

    /**
     * Each string getter returns a fixed literal and reads no state and no kind, so every
     * AppStrings instance gives identical text.
     */
    @Override
    public final String later() { return "\u7a0d\u540e"; }
    @Override
    public final String tvRemoteControl() { return "\u7535\u89c6\uff08\u9065\u63a7\u5668\uff09"; }
    @Override
    public final String passphrasesDoNotMatch() { return "\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4"; }
    /**
     * %1$s is a positional format argument, so callers must fill it, for example with
     * String.format, before the text is shown.
     */
    @Override
    public final String apiKeyFor() { return "%1$s \u7684 API \u5bc6\u94a5"; }
    @Override
    public final String openInSystemBrowser() { return "\u5728\u7cfb\u7edf\u6d4f\u89c8\u5668\u6253\u5f00"; }
    @Override
    public final String homepage() { return "\u4e3b\u9875"; }
    @Override
    public final String thinkingLevel() { return "\u601d\u8003\u5f3a\u5ea6"; }
    @Override
    public final String passphrase() { return "\u5bc6\u7801"; }
    @Override
    public final String noChannelsMatchFilter() { return "\u6ca1\u6709\u7b26\u5408\u6b64\u7b5b\u9009\u6761\u4ef6\u7684\u9891\u9053"; }
    @Override
    public final String installPermissionExplanation() { return "\u8981\u5b89\u88c5\u66f4\u65b0\uff0c\u9700\u8981\u5148\u83b7\u5f97 Android \u7684\u8bb8\u53ef\u3002\u8bf7\u5728\u4e0b\u4e00\u4e2a\u9875\u9762\u5f00\u542f\u201c\u5141\u8bb8\u6765\u81ea\u6b64\u6765\u6e90\u201d\uff0cGarsaTro \u4f1a\u81ea\u52a8\u7ee7\u7eed\u3002"; }
    @Override
    public final String pause() { return "\u6682\u505c"; }
    @Override
    public final String storageAccessExplanation() { return "Android \u4fdd\u62a4\u5176\u4ed6\u5e94\u7528\u7684\u79c1\u6709\u5b58\u50a8\u548c\u7cfb\u7edf\u533a\u57df\u3002\u4e0b\u8f7d\u5185\u5bb9\u3001\u516c\u5171\u5a92\u4f53\u5e93\u548c\u4f60\u9009\u62e9\u7684\u6587\u4ef6\u5939\u662f\u5e94\u7528\u80fd\u83b7\u5f97\u7684\u5168\u90e8\u8bbf\u95ee\u8303\u56f4\u3002"; }
    @Override
    public final String bufferingLabel() { return "\u7f13\u51b2\u4e2d\u2026"; }
    @Override
    public final String disabledTrackLabel() { return "\u5173\u95ed"; }
    @Override
    public final String getCompatFallbackTitle() { return "\u517c\u5bb9\u64ad\u653e\u5668"; }
    @Override
    public final String getEmptyFirstListMessage() { return "\u8fd8\u6ca1\u6709\u4e66\u7b7e \u2014 \u70b9\u661f\u6807\u6536\u85cf\u9875\u9762"; }
    @Override
    public final String baseUrlHint() { return "\u586b\u5230\u7248\u672c\u90e8\u5206\u4e3a\u6b62\uff0c\u4f8b\u5982 https://api.example.com/v1 \u2014 \u5e94\u7528\u4f1a\u81ea\u52a8\u52a0\u4e0a /chat/completions\u3002"; }
    @Override
    public final String importLabel() { return "\u5bfc\u5165"; }
    @Override
    public final String okLabel() { return "\u786e\u5b9a"; }
    @Override
    public final String language() { return "\u8bed\u8a00 / Language"; }
    @Override
    public final String torrentFileTooLargeOrEmpty() { return "\u79cd\u5b50\u6587\u4ef6\u8fc7\u5927\u6216\u4e3a\u7a7a"; }
    @Override
    public final String couldNotSaveStorageFull() { return "\u65e0\u6cd5\u4fdd\u5b58\u2014\u2014\u8bbe\u5907\u5b58\u50a8\u7a7a\u95f4\u5df2\u6ee1\uff1f"; }
    @Override
    public final String wifiOnly() { return "\u4ec5 Wi-Fi"; }
    @Override
    public final String delete() { return "\u5220\u9664"; }
    @Override
    public final String addMagnetOrFileUrl() { return "\u6dfb\u52a0\u78c1\u529b\u94fe\u63a5\u6216\u6587\u4ef6\u94fe\u63a5"; }
    @Override
    public final String forward() { return "\u524d\u8fdb"; }
    @Override
    public final String noSafFolder() { return "\u8fd8\u6ca1\u6709\u9009\u62e9\u6587\u4ef6\u5939 \u2014 \u6dfb\u52a0\u8bbe\u5907\u4e0a\u7684\u4efb\u610f\u6587\u4ef6\u5939\u5373\u53ef\u5728\u6b64\u6d4f\u89c8\u3002"; }
    @Override
    public final String videosOnThisPage() { return "\u672c\u9875\u89c6\u9891"; }
    @Override
    public final String serverUrl() { return "\u670d\u52a1\u5668\u5730\u5740\uff08\u4f8b\u5982 http://provider.com:8080\uff09"; }
    /**
     * %1$d needs an integer argument; passing a String to String.format throws
     * IllegalFormatConversionException.
     */
    @Override
    public final String itemsDeleted() { return "\u5df2\u5220\u9664 %1$d \u9879"; }
    @Override
    public final String leave() { return "\u79bb\u5f00"; }
    @Override
    public final String movies() { return "\u7535\u5f71"; }
    @Override
    public final String nickname() { return "\u6635\u79f0"; }
    @Override
    public final String openRouterKeyHint() { return "\u5728 https://openrouter.ai/keys \u83b7\u53d6"; }
    @Override
    public final String addedFetchingMetadata() { return "\u5df2\u6dfb\u52a0 \u2014 \u6b63\u5728\u83b7\u53d6\u5143\u6570\u636e"; }
    @Override
    public final String errorMessage() { return "\u65e0\u6cd5\u8bfb\u53d6 .torrent \u6587\u4ef6"; }
    /**
     * Uses plain %s rather than the positional %1$s used elsewhere; both consume the first
     * argument.
     */
    @Override
    public final String removeFromListConfirm() { return "\u4ece\u5217\u8868\u4e2d\u79fb\u9664\u201c%s\u201d\uff1f\u5df2\u4e0b\u8f7d\u7684\u6587\u4ef6\u4f1a\u4fdd\u7559\u3002"; }
    @Override
    public final String downloadsStayInAppInfo() { return "\u4e0b\u8f7d\u5b8c\u6210\u7684\u6587\u4ef6\u4fdd\u5b58\u5728\u5e94\u7528\u5185\u3002\u53ef\u9009\u62e9\u6587\u4ef6\u5939\uff0c\u5c06\u5b83\u4eec\u590d\u5236\u5230\u65b9\u4fbf\u6253\u5f00\u7684\u4f4d\u7f6e\u3002"; }
    @Override
    public final String aiAndServices() { return "AI \u4e0e\u670d\u52a1"; }
    @Override
    public final String nameLabel() { return "\u540d\u79f0"; }
    @Override
    public final String searchChannels() { return "\u641c\u7d22\u9891\u9053"; }
    @Override
    public final String chosenFolders() { return "\u5df2\u9009\u6587\u4ef6\u5939"; }
    @Override
    public final String couldNotStartStreamServer() { return "\u65e0\u6cd5\u542f\u52a8\u4e32\u6d41\u670d\u52a1\u5668"; }
    @Override
    public final String getRestartDescription() { return "\u65cb\u8f6c"; }
    @Override
    public final String unsupportedVideoUrl() { return "\u4e0d\u652f\u6301\u7684\u89c6\u9891\u5730\u5740"; }
    @Override
    public final String nameField() { return "\u540d\u79f0"; }
    @Override
    public final String play() { return "\u64ad\u653e"; }
    @Override
    public final String localNetworkRedirectBlocked() { return "\u672a\u8ddf\u968f\uff1a\u8be5\u7f51\u9875\u8bd5\u56fe\u5c06\u6b64\u6807\u7b7e\u9875\u8f6c\u5411\u672c\u5730\u7f51\u7edc\u5730\u5740"; }
    @Override
    public final String room() { return "\u623f\u95f4"; }
    @Override
    public final String providerNeedsOwnKey() { return "\u6b64\u670d\u52a1\u5546\u9700\u8981\u60a8\u81ea\u5df1\u7684 API \u5bc6\u94a5 \u2014 \u5185\u7f6e\u5bc6\u94a5\u4ec5\u9002\u7528\u4e8e Venice\u3002"; }
    @Override
    public final String audioLabel() { return "\u97f3\u8f68"; }
    @Override
    public final String fetchingInfo() { return "\u83b7\u53d6\u4fe1\u606f"; }
    @Override
    public final String backup() { return "\u5907\u4efd"; }
    @Override
    public final String queued() { return "\u6392\u961f\u4e2d"; }
    @Override
    public final String couldNotAddMagnet() { return "\u65e0\u6cd5\u6dfb\u52a0\u78c1\u529b\u94fe\u63a5"; }

    /**
     * Wraps a platform Magnifier created with the single-argument View constructor, which needs
     * API 28 or later.
     */
    @Override
    public final Magnifier_Wrapper createMagnifier(View view, boolean zoom, long sz, float elevation,
            float elementHeight, boolean cornerRounded, Density density, float initialZoom) {
        Magnifier m = new Magnifier(view);
        return new Magnifier_Wrapper(m);
    }

    @Override
    public final String noVideoTrackLabel() { return "\u65e0\u753b\u9762\uff1a\u6b64\u8bbe\u5907\u65e0\u6cd5\u89e3\u7801\u8be5\u89c6\u9891\u683c\u5f0f"; }
    @Override
    public final String details() { return "\u8be6\u60c5"; }
    @Override
    public final String tasks() { return "\u4efb\u52a1"; }
    @Override
    public final String invalidMagnetLink() { return "\u4e0d\u662f\u6709\u6548\u7684\u78c1\u529b\u94fe\u63a5"; }
    @Override
    public final String checking() { return "\u68c0\u67e5\u4e2d"; }
    @Override
    public final String clearSearch() { return "\u6e05\u9664\u641c\u7d22"; }
    /**
     * Takes one string argument through %1$s.
     */
    @Override
    public final String unsupportedDownload() { return "\u4e0d\u652f\u6301\u7684\u4e0b\u8f7d\uff1a%1$s"; }
    @Override
    public final String noFeedsHint() { return "\u6dfb\u52a0\u79cd\u5b50 RSS \u8ba2\u9605\uff0cGarsaTro \u4f1a\u81ea\u52a8\u5173\u6ce8\u65b0\u8d44\u6e90"; }
    @Override
    public final String sequentialStreamFirst() { return "\u987a\u5e8f\u4e0b\u8f7d\uff08\u4f18\u5148\u6d41\u5f0f\u64ad\u653e\uff09"; }
    @Override
    public final String inAppStorage() { return "\u5e94\u7528\u5b58\u50a8\u5185"; }
    @Override
    public final String leaveEmptyForDefault() { return "\u7559\u7a7a\u5219\u4f7f\u7528\u8be5\u670d\u52a1\u5546\u7684\u9ed8\u8ba4\u6a21\u578b\uff1a%1$s"; }
    @Override
    public final String liveTv() { return "\u76f4\u64ad"; }
    @Override
    public final String chargingOnly() { return "\u4ec5\u5145\u7535\u65f6"; }
    @Override
    public final String closeTab() { return "\u5173\u95ed\u6807\u7b7e\u9875"; }
    @Override
    public final String highLabel() { return "\u9ad8"; }
    @Override
    public final String couldNotCopyFile() { return "\u65e0\u6cd5\u5c06 %s \u590d\u5236\u5230\u60a8\u7684\u6587\u4ef6\u5939\u2014\u2014\u4e0b\u8f7d\u7684\u6587\u4ef6\u4ecd\u4fdd\u5b58\u5728\u5e94\u7528\u4e2d\u3002"; }
    @Override
    public final String stopReplyFirst() { return "\u8bf7\u5148\u505c\u6b62\u56de\u590d\uff0c\u518d\u6253\u5f00\u3001\u91cd\u547d\u540d\u6216\u5220\u9664\u4efb\u52a1\u3002"; }
    @Override
    public final String customKeyHint() { return "\u81ea\u5b9a\u4e49\u5bc6\u94a5\uff08\u53ef\u9009 \u2014 Venice AI \u5bc6\u94a5\uff1b\u4f1a\u8986\u76d6\u5185\u7f6e\u5bc6\u94a5\uff09"; }
    @Override
    public final String newTask() { return "\u65b0\u4efb\u52a1"; }
    @Override
    public final String browser() { return "\u6d4f\u89c8\u5668"; }
    @Override
    public final String liveTvTab() { return "\u76f4\u64ad"; }
    @Override
    public final String downloadsCopiedTo() { return "\u4e0b\u8f7d\u5b8c\u6210\u540e\u4f1a\u590d\u5236\u5230\uff1a%s"; }
    @Override
    public final String loadingText() { return "\u52a0\u8f7d\u4e2d\u2026"; }
    @Override
    public final String addFeed() { return "\u6dfb\u52a0\u8ba2\u9605"; }
    @Override
    public final String addPlaylist() { return "\u6dfb\u52a0\u64ad\u653e\u5217\u8868"; }
    @Override
    public final String playlistUrl() { return "\u64ad\u653e\u5217\u8868\u5730\u5740 (.m3u / .m3u8)"; }
    @Override
    public final String trySamplePlaylist() { return "\u8bd5\u8bd5\u793a\u4f8b\uff08iptv-org \u6fb3\u95e8\uff0c7 \u4e2a\u9891\u9053\uff09"; }
    @Override
    public final String size() { return "\u5927\u5c0f"; }
    @Override
    public final String chatFailedPrefix() { return "\u5bf9\u8bdd\u5931\u8d25\uff1a"; }
    @Override
    public final String copy() { return "\u590d\u5236"; }
    @Override
    public final String started() { return "\u79cd\u5b50\u5df2\u6dfb\u52a0"; }
    @Override
    public final String closeLabel() { return "\u5173\u95ed"; }
    @Override
    public final String providerNeedsOwnKeyFor() { return "%1$s \u9700\u8981\u60a8\u81ea\u5df1\u7684 API \u5bc6\u94a5 \u2014 \u8bbe\u7f6e \u2192 AI \u4e0e\u670d\u52a1\u3002\u5185\u7f6e\u5bc6\u94a5\u4ec5\u9002\u7528\u4e8e Venice\u3002"; }
    @Override
    public final String itemsLabel() { return "\u9879"; }

    /**
     * Any event just empties the buffer; nothing is read from it first.
     */
    @Override
    public final void onEvent(EventBuffer buffer) {
        buffer.clear();
    }

    @Override
    public final String appDownloads() { return "\u4e0b\u8f7d\uff08\u5e94\u7528\u5185\uff09"; }
    @Override
    public final String symlinkTorrentNotAdded() { return "\u672a\u6dfb\u52a0\uff1a\u8be5\u79cd\u5b50\u5305\u542b\u7b26\u53f7\u94fe\u63a5\uff0c\u53ef\u80fd\u6307\u5411\u672c\u8bbe\u5907\u4e0a\u7684\u4efb\u610f\u6587\u4ef6"; }
    @Override
    public final String tablet() { return "\u5e73\u677f"; }
    @Override
    public final String publicCollection() { return "\u516c\u5171\u6536\u85cf"; }
    @Override
    public final String fileIsGone() { return "\u6587\u4ef6\u5df2\u4e0d\u5b58\u5728\uff1a%1$s"; }
    @Override
    public final String streamFirstPieceOrder() { return "\u65b0\u4e0b\u8f7d\u4f18\u5148\u83b7\u53d6\u6587\u4ef6\u5934\u90e8\uff08\u6d41\u5f0f\u4f18\u5148\uff09"; }
    @Override
    public final String autoCheckForUpdates() { return "\u81ea\u52a8\u68c0\u67e5\u66f4\u65b0"; }
    @Override
    public final String stop() { return "\u505c\u6b62"; }
    @Override
    public final String backupDescription() { return "\u52a0\u5bc6\u5bfc\u51fa\u8bbe\u7f6e\u3001\u8ba2\u9605\u3001\u4e66\u7b7e\u548c\u8bb0\u5fc6 \u2014 \u4e0e\u684c\u9762\u7248\u5171\u7528 .dfc \u6587\u4ef6\u683c\u5f0f"; }
    @Override
    public final String resumed() { return "\u5df2\u7ee7\u7eed"; }
    @Override
    public final String custom() { return "\u81ea\u5b9a\u4e49"; }
    @Override
    public final String refresh() { return "\u5237\u65b0"; }
    @Override
    public final String resumeLabel() { return "\u4ece %s \u7ee7\u7eed"; }
    @Override
    public final String deleteConfirmTitle() { return "\u5220\u9664\uff1f"; }
    @Override
    public final String reasoningEffortHint() { return "\u4ec5\u5f53\u60a8\u7684\u63a5\u53e3\u652f\u6301 reasoning_effort \u5b57\u6bb5\u65f6\u5f00\u542f\u3002"; }
    @Override
    public final String pauseAll() { return "\u5168\u90e8\u6682\u505c"; }
    @Override
    public final String removeDownloadConfirm() { return "\u79fb\u9664\u6b64\u4e0b\u8f7d\uff1f"; }
    @Override
    public final String seeding() { return "\u505a\u79cd\u4e2d"; }
    @Override
    public final String removeFeed() { return "\u5220\u9664\u8ba2\u9605"; }

    /**
     * Reports the two items as different for every input, whatever their content.
     */
    @Override
    public final boolean sameContent(Object first, Object second) {
        return false;
    }

    @Override
    public final String mobile() { return "\u624b\u673a"; }
    @Override
    public final String agent() { return "\u667a\u80fd\u52a9\u624b"; }
    @Override
    public final String siteCouldNotBeLoaded() { return "\u7f51\u7ad9\u52a0\u8f7d\u5931\u8d25\u3002\u8bf7\u68c0\u67e5\u7f51\u5740\u6216\u7f51\u7edc\u8fde\u63a5\u540e\u91cd\u8bd5\u3002"; }
    @Override
    public final String updateCheckFailed() { return "\u68c0\u67e5\u66f4\u65b0\u5931\u8d25\uff1a%s"; }
    @Override
    public final String defaultLabel() { return "\u6700\u9ad8"; }
    @Override
    public final String pageUnavailable() { return "\u9875\u9762\u65e0\u6cd5\u52a0\u8f7d"; }
    @Override
    public final String getFailureMessage() { return "\u65e0\u6cd5\u91cd\u547d\u540d \u2014 \u6587\u4ef6\u7cfb\u7edf\u6216 Android \u62d2\u7edd\u4e86\u6b64\u64cd\u4f5c"; }
    @Override
    public final String partialFileWillBeDeleted() { return "\u5df2\u4e0b\u8f7d\u7684\u90e8\u5206\u6587\u4ef6\u5c06\u88ab\u5220\u9664\u3002"; }
    @Override
    public final String noAudioTrackLabel() { return "\u65e0\u58f0\u97f3\uff1a\u6b64\u8bbe\u5907\u65e0\u6cd5\u89e3\u7801\u8be5\u97f3\u9891\u683c\u5f0f"; }
    @Override
    public final String share() { return "\u5206\u4eab"; }
    @Override
    public final String chosenFolderUnavailable() { return "\u65e0\u6cd5\u518d\u6253\u5f00\u6240\u9009\u6587\u4ef6\u5939\uff0c\u4e0b\u8f7d\u5b8c\u6210\u7684\u6587\u4ef6\u4e0d\u4f1a\u590d\u5236\u5230\u8be5\u6587\u4ef6\u5939\u3002\u8bf7\u91cd\u65b0\u9009\u62e9\u3002"; }
    @Override
    public final String fromAnotherApp() { return "\u6765\u81ea\u5176\u4ed6\u5e94\u7528"; }
    @Override
    public final String save() { return "\u4fdd\u5b58"; }
    @Override
    public final String roomIntro() { return "\u8f93\u5165\u6635\u79f0\u548c\u623f\u95f4\u8bcd\u3002\u8f93\u5165\u540c\u4e00\u4e2a\u623f\u95f4\u8bcd\u7684\u4eba\u4f1a\u8fdb\u5165\u540c\u4e00\u4e2a\u7aef\u5230\u7aef\u52a0\u5bc6\u623f\u95f4\u3002"; }
    @Override
    public final String getEmptySecondListMessage() { return "\u8fd8\u6ca1\u6709\u5386\u53f2\u8bb0\u5f55"; }
    @Override
    public final String pauseOnBattery() { return "\u4f7f\u7528\u7535\u6c60\u65f6\u6682\u505c\u6240\u6709\u4f20\u8f93"; }
    @Override
    public final String rendererCrashedText() { return "\u8be5\u9875\u9762\u53cd\u590d\u5bfc\u81f4\u6d4f\u89c8\u5668\u5d29\u6e83\u3002\u91cd\u65b0\u52a0\u8f7d\u53ef\u518d\u8bd5\u4e00\u6b21\u3002"; }
    @Override
    public final String unsupportedMediaText() { return "\u8fd9\u79cd\u6d41\u6682\u65f6\u65e0\u6cd5\u4e0b\u8f7d"; }
    @Override
    public final String switchingToCompatibilityPlayer() { return "\u6b64\u8bbe\u5907\u65e0\u6cd5\u89e3\u7801\u8be5\u89c6\u9891\u6d41\uff0c\u6b63\u5728\u6253\u5f00\u517c\u5bb9\u64ad\u653e\u5668\u2026"; }
    @Override
    public final String autoDetected() { return "\u81ea\u52a8\uff08\u68c0\u6d4b\uff09"; }
    /**
     * The %1$s argument follows a literal symbol prefix.
     */
    @Override
    public final String agentEventFormat() { return "\u26a1 \u5de5\u5177\uff1a%1$s"; }
    /**
     * Takes two positional string arguments, %1$s and then %2$s, and the call must pass them in
     * that order.
     */
    @Override
    public final String nextItem() { return "\u63a5\u4e0b\u6765\uff1a%1$s\uff08%2$s\uff09"; }
    @Override
    public final String folderAccessNotKept() { return "\u65e0\u6cd5\u4fdd\u7559\u8be5\u6587\u4ef6\u5939\u7684\u8bbf\u95ee\u6743\u9650\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u6587\u4ef6\u5939\u3002"; }
    /**
     * %d takes an integer count.
     */
    @Override
    public final String itemCount() { return "%d \u6761"; }
    @Override
    public final String content() { return "\u5185\u5bb9"; }
    @Override
    public final String sectionsModeHint() { return "\u5f53\u6b64\u6765\u6e90\u7684\u5206\u533a\u4e0d\u6b63\u786e\u65f6\uff0c\u5728\u6b64\u66f4\u6539\u3002"; }
    @Override
    public final String searchOrAddress() { return "\u641c\u7d22\u6216\u8f93\u5165\u7f51\u5740"; }
    @Override
    public final String tooManyTabs() { return "\u6807\u7b7e\u9875\u592a\u591a \u2014 \u8bf7\u5148\u5173\u95ed\u4e00\u4e2a"; }
    @Override
    public final String startFailedText() { return "\u517c\u5bb9\u64ad\u653e\u5668\u65e0\u6cd5\u5728\u6b64\u8bbe\u5907\u4e0a\u542f\u52a8\u3002"; }
    @Override
    public final String couldNotCopyFiles() { return "\u6709 %d \u4e2a\u4e0b\u8f7d\u5b8c\u6210\u7684\u6587\u4ef6\u65e0\u6cd5\u590d\u5236\u5230\u60a8\u7684\u6587\u4ef6\u5939\u2014\u2014\u5b83\u4eec\u4ecd\u4fdd\u5b58\u5728\u5e94\u7528\u4e2d\u3002"; }
    @Override
    public final String downloadsCopiedToDownloadsFolder() { return "\u4e0b\u8f7d\u5b8c\u6210\u540e\u4f1a\u590d\u5236\u5230\u60a8\u7684\u201c\u4e0b\u8f7d\u201d\u6587\u4ef6\u5939\u3002\u53ef\u9009\u62e9\u5176\u4ed6\u6587\u4ef6\u5939\u66f4\u6539\u3002"; }
    @Override
    public final String linksOnThisPage() { return "\u9875\u9762\u4e0a\u7684\u94fe\u63a5"; }
    @Override
    public final String startNewTaskTitle() { return "\u5f00\u59cb\u65b0\u4efb\u52a1\uff1f"; }
    @Override
    public final String pages() { return "\u9875\u9762"; }
    @Override
    public final String finishedFileKept() { return "\u5df2\u5b8c\u6210\u7684\u6587\u4ef6\u4f1a\u4fdd\u7559\u3002"; }
    @Override
    public final String export() { return "\u5bfc\u51fa"; }
    @Override
    public final String upToDate() { return "GarsaTro \u5df2\u662f\u6700\u65b0\u7248\u672c"; }
    @Override
    public final String connecting() { return "\u8fde\u63a5\u4e2d\u2026"; }
    @Override
    public final String cancelLabel() { return "\u53d6\u6d88"; }
    @Override
    public final String pauseOnMetered() { return "\u5728\u8ba1\u8d39\u7f51\u7edc\u6682\u505c\u6240\u6709\u4f20\u8f93"; }
    @Override
    public final String restartNow() { return "\u7acb\u5373\u91cd\u542f"; }
    /**
     * %d takes an integer, shown before the literal KB unit.
     */
    @Override
    public final String backupSizeFormat() { return "\u5df2\u5bfc\u51fa %d KB"; }
    @Override
    public final String subtitlesLabel() { return "\u5b57\u5e55"; }
    @Override
    public final String liveTvSetup() { return "\u76f4\u64ad\u8bbe\u7f6e"; }
    @Override
    public final String verifying() { return "\u6821\u9a8c\u4e2d\u2026"; }

    /**
     * Window info for an activity: bounds from BoundsProvider.current() and density from
     * densitySource, both for the same activity.
     */
    @Override
    public final ContextComponent createForActivity(Activity activity, ComponentObserver densitySource) {
        Rect bounds = BoundsProvider.current().boundsOf(activity);
        RectInfo rectInfo = new RectInfo(bounds);
        float f = densitySource.densityOf(activity);
        return new ContextComponent(rectInfo, f);
    }

    @Override
    public final String torrents() { return "\u79cd\u5b50"; }
    @Override
    public final String openSubtitlesKeyHint() { return "\u53ef\u9009\uff1aopensubtitles.com \u7684 API key\uff0c\u7528\u4e8e\u64ad\u653e\u5668\u5b57\u5e55\u641c\u7d22"; }
    @Override
    public final String liveTvTitle() { return "\u76f4\u64ad"; }
    @Override
    public final String thinkingLevelHint() { return "\u7ea7\u522b\u8d8a\u9ad8\uff0c\u5f00\u53e3\u524d\u7684\u601d\u8003\u8d8a\u4e45\u3002\u4f4e\u53ef\u8ba9\u56de\u590d\u66f4\u5feb\u3002"; }
    @Override
    public final String noTorrentsHint() { return "\u6253\u5f00\u78c1\u529b\u94fe\u63a5\u3001\u5206\u4eab\u5230 GarsaTro\uff0c\u6216\u70b9\u51fb\u300c\u6dfb\u52a0\u78c1\u529b\u300d\u3002"; }
    @Override
    public final String closeDialog() { return "\u5173\u95ed"; }
    @Override
    public final String messageRoomHint() { return "\u53d1\u9001\u6d88\u606f\u2026"; }
    @Override
    public final String copied() { return "\u5df2\u590d\u5236"; }
    @Override
    public final String networkError() { return "\u7f51\u7edc\u9519\u8bef"; }
    @Override
    public final String updateFileIncomplete() { return "\u66f4\u65b0\u6587\u4ef6\u5df2\u4e0d\u5b8c\u6574\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d\u3002"; }
    @Override
    public final String symlinkTorrentRemoved() { return "\u5df2\u79fb\u9664\uff1a\u8be5\u79cd\u5b50\u5305\u542b\u7b26\u53f7\u94fe\u63a5\uff0c\u53ef\u80fd\u6307\u5411\u672c\u8bbe\u5907\u4e0a\u7684\u4efb\u610f\u6587\u4ef6"; }
    @Override
    public final String bookmarksAndHistory() { return "\u4e66\u7b7e\u548c\u5386\u53f2"; }
    @Override
    public final String alreadyListed() { return "\u5df2\u5728\u5217\u8868\u4e2d"; }
    @Override
    public final String torrentRequestsThrottled() { return "\u8be5\u7f51\u9875\u4e0d\u65ad\u8bf7\u6c42\u6dfb\u52a0\u79cd\u5b50\u2014\u2014\u4e00\u5206\u949f\u5185\u7684\u66f4\u591a\u8bf7\u6c42\u5c06\u88ab\u5ffd\u7565"; }
    @Override
    public final String paused() { return "\u5df2\u6682\u505c"; }
    @Override
    public final String noFileDownloadsYet() { return "\u6682\u65e0\u6587\u4ef6\u4e0b\u8f7d"; }
    @Override
    public final String skipThisVersion() { return "\u8df3\u8fc7\u6b64\u7248\u672c"; }
    @Override
    public final String torrentDownloadFailed() { return "\u79cd\u5b50\u4e0b\u8f7d\u5931\u8d25 \u2014 %1$s"; }
    @Override
    public final String roomWord() { return "\u623f\u95f4\u8bcd"; }
    @Override
    public final String clearHistory() { return "\u6e05\u9664\u5386\u53f2"; }
    @Override
    public final String chooseFolder() { return "\u9009\u62e9\u6587\u4ef6\u5939"; }
    @Override
    public final String send() { return "\u53d1\u9001"; }
    @Override
    public final String download() { return "\u4e0b\u8f7d"; }
    @Override
    public final String commander() { return "\u6587\u4ef6\u7ba1\u7406"; }
    @Override
    public final String bookmarks() { return "\u4e66\u7b7e"; }
    @Override
    public final String getRetryLabel() { return "\u91cd\u8bd5"; }
    @Override
    public final String downloadingFile() { return "\u6b63\u5728\u4e0b\u8f7d %1$s"; }

    /**
     * Returns false for every kind, so zoom updates are reported as unsupported.
     */
    @Override
    public final boolean canUpdateZoom() {
        return false;
    }

    @Override
    public final String addDownload() { return "\u6dfb\u52a0\u4e0b\u8f7d"; }
    @Override
    public final String noAiKeyAvailable() { return "\u6ca1\u6709\u53ef\u7528\u7684 AI \u5bc6\u94a5\u3002\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u6dfb\u52a0\u60a8\u81ea\u5df1\u7684\u5bc6\u94a5\u3002"; }
    @Override
    public final String nameAfterMetadata() { return "\u83b7\u53d6\u5230\u5143\u6570\u636e\u540e\u624d\u4f1a\u663e\u793a\u540d\u79f0"; }
    @Override
    public final String checkForUpdates() { return "\u68c0\u67e5\u66f4\u65b0"; }
    @Override
    public final String messageAgentHint() { return "\u7ed9 GarsaTro \u53d1\u6d88\u606f\u2026"; }
    @Override
    public final String downloadsAndStorage() { return "\u4e0b\u8f7d\u4e0e\u5b58\u50a8"; }
    @Override
    public final String installsNotAllowed() { return "\u672a\u5b89\u88c5\u66f4\u65b0\u2014\u2014\u4e0d\u5141\u8bb8\u4ece GarsaTro \u5b89\u88c5\u5e94\u7528\u3002"; }
    @Override
    public final String folderNoLongerAccessible() { return "\u8be5\u6587\u4ef6\u5939\u5df2\u65e0\u6cd5\u8bbf\u95ee \u2014 \u8bf7\u79fb\u9664\u540e\u91cd\u65b0\u9009\u62e9\u3002"; }
    @Override
    public final String publicPictures() { return "\u56fe\u7247\uff08\u516c\u5171\uff09"; }
    @Override
    public final String changeFolder() { return "\u66f4\u6539\u6587\u4ef6\u5939"; }
    @Override
    public final String newTaskExplanation() { return "\u6b64\u5bf9\u8bdd\u4f1a\u4fdd\u7559\u5728\u201c\u4efb\u52a1\u201d\u4e2d\uff0c\u65b0\u4efb\u52a1\u4ece\u7a7a\u767d\u5f00\u59cb\u3002"; }
    @Override
    public final String noBuiltInKey() { return "\u6ca1\u6709\u5185\u7f6e\u5bc6\u94a5 \u2014 \u8bf7\u5728\u4e0b\u65b9\u8f93\u5165\u60a8\u81ea\u5df1\u7684\u5bc6\u94a5"; }
    /**
     * %1$d takes an integer count of the items that could not be deleted.
     */
    @Override
    public final String itemsNotDeleted() { return "%1$d \u9879\u65e0\u6cd5\u5220\u9664 \u2014 Android \u4fdd\u62a4\u5176\u4ed6\u5e94\u7528\u62e5\u6709\u7684\u6587\u4ef6"; }
    @Override
    public final String downloadsThrottled() { return "\u8be5\u7f51\u9875\u53d1\u8d77\u7684\u4e0b\u8f7d\u8fc7\u591a\u2014\u2014\u4e00\u5206\u949f\u5185\u7684\u5176\u4f59\u4e0b\u8f7d\u5c06\u88ab\u5ffd\u7565"; }
    @Override
    public final String couldNotStartFeedItem() { return "\u65e0\u6cd5\u5f00\u59cb\u4e0b\u8f7d\u8be5\u8ba2\u9605\u9879\u2014\u2014\u5176\u94fe\u63a5\u88ab\u62d2\u7edd\u3001\u83b7\u53d6\u5931\u8d25\u6216\u4e0d\u662f\u79cd\u5b50"; }
    @Override
    public final String publicDownloads() { return "\u516c\u5171\u4e0b\u8f7d"; }
    @Override
    public final String done() { return "\u5b8c\u6210"; }
    @Override
    public final String aiAgent() { return "AI \u52a9\u624b"; }
    @Override
    public final String voiceInput() { return "\u8bed\u97f3\u8f93\u5165"; }
    @Override
    public final String files() { return "\u6587\u4ef6"; }
    @Override
    public final String getPassword() { return "\u5bc6\u7801"; }
    @Override
    public final String updateAvailable() { return "\u6709\u65b0\u7248\u672c"; }
    @Override
    public final String settings() { return "\u8bbe\u7f6e"; }
    @Override
    public final String noSavedTasksYet() { return "\u8fd8\u6ca1\u6709\u4fdd\u5b58\u7684\u4efb\u52a1\u3002\u6bcf\u6b21\u5bf9\u8bdd\u90fd\u4f1a\u4fdd\u5b58\u5728\u8fd9\u91cc\u3002"; }
    @Override
    public final String editPlaylist() { return "\u7f16\u8f91\u64ad\u653e\u5217\u8868"; }
    @Override
    public final String model() { return "\u6a21\u578b"; }
    @Override
    public final String noResultsMessage() { return "\u672a\u627e\u5230\u5b57\u5e55"; }
    @Override
    public final String downloads() { return "\u4e0b\u8f7d"; }
    @Override
    public final String saveKey() { return "\u4fdd\u5b58\u5bc6\u94a5"; }
    /**
     * %s takes one string argument.
     */
    @Override
    public final String fromSource() { return "\u6765\u6e90\uff1a%s"; }
    @Override
    public final String downloadFailed() { return "\u4e0b\u8f7d\u5931\u8d25\uff1a%1$s"; }
    @Override
    public final String streamGrabberComing() { return "\u6d41\u5a92\u4f53 \u2014 \u6293\u53d6\u652f\u6301\u5373\u5c06\u63a8\u51fa"; }
    @Override
    public final String addFolder() { return "\u6dfb\u52a0\u6587\u4ef6\u5939\u2026"; }
    @Override
    public final String searchingOpenSubtitles() { return "\u6b63\u5728\u641c\u7d22 OpenSubtitles\u2026"; }
    @Override
    public final String waitingForWifiOrPower() { return "\u7b49\u5f85 Wi-Fi \u6216\u5145\u7535 \u2014 \u70b9\u201c\u7acb\u5373\u66f4\u65b0\u201d\u91cd\u8bd5"; }
    @Override
    public final String bookmarkThisPage() { return "\u6536\u85cf\u6b64\u9875"; }
    /**
     * Two positional integers, %1$d then %2$d; swapping the arguments in the call swaps the
     * numbers shown.
     */
    @Override
    public final String seedsAndPeers() { return "%1$d \u4e2a\u505a\u79cd \u00b7 %2$d \u4e2a\u8282\u70b9"; }
    @Override
    public final String username() { return "\u7528\u6237\u540d"; }
    @Override
    public final String modelNameHint() { return "\u60a8\u7684\u63a5\u53e3\u63d0\u4f9b\u7684\u6a21\u578b\u540d\u79f0\uff0c\u5199\u6cd5\u4e0e\u5176\u6a21\u578b\u5217\u8868\u4e00\u81f4\u3002"; }
    @Override
    public final String list() { return "\u5217\u8868"; }
    @Override
    public final String loginRequired() { return "\u9700\u8981\u767b\u5f55 \u2014 \u8bf7\u5148\u5728\u6d4f\u89c8\u5668\u6807\u7b7e\u9875\u767b\u5f55\u8be5\u7f51\u7ad9\uff0c\u7136\u540e\u91cd\u8bd5"; }
    @Override
    public final String aiSettingsIncomplete() { return "AI \u8bbe\u7f6e\u4e0d\u5b8c\u6574\uff1a%1$s"; }
    @Override
    public final String repeatPassphrase() { return "\u91cd\u590d\u5bc6\u7801"; }
    @Override
    public final String updateNow() { return "\u7acb\u5373\u66f4\u65b0"; }
    @Override
    public final String deletePlaylistTitle() { return "\u5220\u9664\u64ad\u653e\u5217\u8868\uff1f"; }
    @Override
    public final String startOverLabel() { return "\u4ece\u5934\u64ad\u653e"; }
    @Override
    public final String customEndpointHint() { return "\u517c\u5bb9 OpenAI \u7684\u63a5\u53e3\uff1a\u586b\u5199\u63a5\u53e3\u5730\u5740\u3001\u6a21\u578b\u540d\u79f0\u548c\u5b83\u8981\u6c42\u7684\u5bc6\u94a5\u3002"; }
    @Override
    public final String useDownloadsFolder() { return "\u4f7f\u7528\u201c\u4e0b\u8f7d\u201d\u6587\u4ef6\u5939"; }
    /**
     * Keeps the English term and takes the hash text through %s.
     */
    @Override
    public final String infoHash() { return "Info hash\uff1a%s"; }
    @Override
    public final String keywords() { return "\u5173\u952e\u8bcd\uff08\u9017\u53f7\u5206\u9694\uff09"; }
    @Override
    public final String settingsImported() { return "\u8bbe\u7f6e\u5df2\u5bfc\u5165\uff0c\u91cd\u542f\u5e94\u7528\u540e\u751f\u6548\u3002"; }
    @Override
    public final String modified() { return "\u4fee\u6539\u65f6\u95f4"; }
    @Override
    public final String noExternalBrowser() { return "\u6ca1\u6709\u53ef\u7528\u7684\u5916\u90e8\u6d4f\u89c8\u5668"; }
    @Override
    public final String deleteNamedConfirm() { return "\u5220\u9664\u201c%1$s\u201d\uff1f"; }
    @Override
    public final String history() { return "\u5386\u53f2"; }
    @Override
    public final String apiKey() { return "API \u5bc6\u94a5"; }
    @Override
    public final String getLoadErrorPrefix() { return "\u64ad\u653e\u5668\u521d\u59cb\u5316\u5931\u8d25\uff1a"; }
    @Override
    public final String emptyModelReply() { return "\uff08\u6a21\u578b\u8fd4\u56de\u4e86\u7a7a\u56de\u590d \u2014 \u53d1\u9001\u300c\u7ee7\u7eed\u300d\u8ba9\u5b83\u63a5\u7740\u8bf4\uff09"; }
    /**
     * %1$d takes an integer, shown after the literal HTTP.
     */
    @Override
    public final String torrentFetchFailed() { return "\u79cd\u5b50\u83b7\u53d6\u5931\u8d25\uff1aHTTP %1$d"; }
    @Override
    public final String taskName() { return "\u4efb\u52a1\u540d\u79f0"; }
    @Override
    public final String resume() { return "\u7ee7\u7eed"; }
    @Override
    public final String addThisTorrentTitle() { return "\u6dfb\u52a0\u6b64\u79cd\u5b50\uff1f"; }
    @Override
    public final String deletePlaylistConfirm() { return "\u5220\u9664\u201c%s\u201d\uff1f\u5176\u7f13\u5b58\u9891\u9053\u4f1a\u88ab\u6e05\u9664\uff0c\u5176\u4ed6\u64ad\u653e\u5217\u8868\u4fdd\u7559\u3002"; }
    @Override
    public final String resumeAll() { return "\u5168\u90e8\u7ee7\u7eed"; }
    @Override
    public final String updateFailed() { return "\u66f4\u65b0\u5931\u8d25\uff1a%s"; }
    @Override
    public final String invalidMagnetOrUrl() { return "\u8fd9\u4e0d\u662f\u6709\u6548\u7684\u78c1\u529b\u94fe\u63a5\u6216 http(s) \u94fe\u63a5\u3002"; }
    @Override
    public final String rename() { return "\u91cd\u547d\u540d"; }
    @Override
    public final String remove() { return "\u5220\u9664"; }
    @Override
    public final String removeBookmark() { return "\u53d6\u6d88\u6536\u85cf"; }
    @Override
    public final String pausedStatus() { return "\u5df2\u6682\u505c"; }
    @Override
    public final String downloadingUpdate() { return "\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0\u2026"; }
    @Override
    public final String continueLabel() { return "\u7ee7\u7eed"; }
    @Override
    public final String join() { return "\u8fdb\u5165"; }
    @Override
    public final String addDownloadHint() { return "magnet:?xt=urn:btih:\u2026 \u6216 https://\u2026/file.mp4"; }
    @Override
    public final String baseUrl() { return "\u63a5\u53e3\u5730\u5740\uff08Base URL\uff09"; }
    @Override
    public final String deleteFeedConfirm() { return "\u5220\u9664\u8ba2\u9605\u201c%s\u201d\uff1f\u5df2\u4e0b\u8f7d\u7684\u6587\u4ef6\u4f1a\u4fdd\u7559\u3002"; }
    @Override
    public final String taskActions() { return "\u4efb\u52a1\u64cd\u4f5c"; }
    @Override
    public final String m3uUrl() { return "M3U \u94fe\u63a5"; }
    @Override
    public final String downloadFinished() { return "\u4e0b\u8f7d\u5b8c\u6210\uff1a%1$s"; }
    @Override
    public final String deepSeekKeyHint() { return "\u5728 https://platform.deepseek.com/api_keys \u83b7\u53d6"; }
    @Override
    public final String notFound() { return "\u65e0\u6cd5\u6dfb\u52a0\u8be5\u79cd\u5b50"; }
    @Override
    public final String noneLabel() { return "\u65e0"; }
    @Override
    public final String veniceKeyHint() { return "\u5728 https://venice.ai/settings-api \u83b7\u53d6"; }
    @Override
    public final String sendThinkingLevel() { return "\u5411\u6b64\u63a5\u53e3\u53d1\u9001\u601d\u8003\u5f3a\u5ea6"; }
    @Override
    public final String renameAction() { return "\u91cd\u547d\u540d"; }
    @Override
    public final String errorPrefix() { return "\u9519\u8bef\uff1a"; }
    @Override
    public final String downloading() { return "\u4e0b\u8f7d\u4e2d"; }
    @Override
    public final String managePlaylists() { return "\u7ba1\u7406\u64ad\u653e\u5217\u8868"; }
    @Override
    public final String cannotOpenText() { return "\u65e0\u6cd5\u6253\u5f00\u6b64\u9879"; }
    @Override
    public final String removed() { return "\u5df2\u79fb\u9664\u201c%1$s\u201d"; }
    @Override
    public final String error() { return "\u9519\u8bef"; }
    @Override
    public final String publicMusic() { return "\u97f3\u4e50\uff08\u516c\u5171\uff09"; }
    @Override
    public final String series() { return "\u5267\u96c6"; }
    @Override
    public final String vodMoviesAndSeries() { return "\u70b9\u64ad\uff08\u7535\u5f71\u548c\u5267\u96c6\uff09"; }
    @Override
    public final String localFolder() { return "\u672c\u5730\u6587\u4ef6\u5939"; }
    @Override
    public final String appStorageAt() { return "\u5e94\u7528\u5b58\u50a8\uff1a%s"; }
    @Override
    public final String feedUrl() { return "\u8ba2\u9605\u5730\u5740"; }

    /**
     * Draws an animated bordered container. It picks indicator and container colors from colors
     * according to selected, dark and focus, animates them while selected, and lays out the shape
     * with that border and background.
     */
    public final void composeAnimatedSurface(boolean selected, boolean dark, InteractionSource interaction,
            UiModifier mod, FieldColors colors, RoundedShape shape, float borderSelected, float borderDefault,
            ScopeState composer, int changedCur, int changedDepend) {
        composer.startRestartGroup(1035477640);
        // Each parameter owns a 3-bit slot in changed: selected uses bits 1–3, dark bits 4–6,
        // interaction bits 7–9, and so on. The lower value written means the argument is unchanged
        // and the higher means it changed, for example 2 or 4 for selected and 16 or 32 for dark.
        int changed = (composer.changedBoolean(selected) ? 4 : 2) | changedCur
                | (composer.changedBoolean(dark) ? 32 : 16) | (composer.changed(interaction) ? 256 : 128);
        // Bit 8 of changedDepend marks mod as defaulted. Its slot then gets 0xc00, both low bits,
        // the static pattern, so mod is not compared.
        int defaultMod = changedDepend & 8;
        if (defaultMod != 0) {
            changed |= 0xc00;
        } else if ((changedCur & 0xc00) == 0) {
            changed |= composer.changed(mod) ? 2048 : 1024;
        }
        changed |= composer.changed(colors) ? 16384 : 8192;
        changed |= composer.changed(shape) ? 131072 : 65536;
        // borderSelected is compared only when the caller's flags leave its slot empty. When it is
        // defaulted (bit 64 of changedDepend) it is marked unchanged with 524288; borderDefault
        // follows the same rule with bit 128.
        if ((changedCur & 0x180000) == 0) {
            changed |= (changedDepend & 64) != 0 ? 524288 : (composer.changed(borderSelected) ? 1048576 : 524288);
        }
        if ((changedCur & 0xc00000) == 0) {
            changed |= (changedDepend & 128) != 0 ? 4194304 : (composer.changed(borderDefault) ? 8388608 : 4194304);
        }
        // The mask 38347923 keeps the force bit and the lowest bit of each slot. The body is
        // skipped only when the masked value equals 38347922: no force bit, and every slot reports
        // unchanged or static.
        if (composer.shouldExecute(changed & 1, (changed & 38347923) != 38347922)) {
            composer.startDefaults();
            // When bit 0 of changedCur is set and the defaults are still valid, the earlier
            // defaults stand and only the defaulted float slots are cleared. Otherwise the
            // defaults are applied: an empty modifier and border widths of 2.0 and 1.0.
            if ((changedCur & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((changedDepend & 64) != 0) {
                    changed &= ~0x380000;
                }
                if ((changedDepend & 128) != 0) {
                    changed &= 0xfe3fffff;
                }
            } else {
                if (defaultMod != 0) {
                    mod = EmptyModifier.INSTANCE;
                }
                if ((changedDepend & 64) != 0) {
                    changed &= ~0x380000;
                    borderSelected = 2.0f;
                }
                if ((changedDepend & 128) != 0) {
                    changed &= 0xfe3fffff;
                    borderDefault = 1.0f;
                }
            }
            composer.endDefaults();
            // Focus is collected from the interaction source as state, so a focus change
            // recomposes this group.
            boolean focused = (Boolean) TokenSet.collectFocusState(interaction, composer, (changed >> 6) & 14).getValue();
            long indicatorColor;
            // Indicator color priority: not selected gives the disabled color, then dark gives the
            // error color, then focus chooses between focused and unfocused. The container color
            // below follows the same order.
            if (!selected) {
                indicatorColor = colors.disabledIndicatorColor;
            } else if (dark) {
                indicatorColor = colors.errorIndicatorColor;
            } else if (focused) {
                indicatorColor = colors.focusedIndicatorColor;
            } else {
                indicatorColor = colors.unfocusedIndicatorColor;
            }
            AnimationSpeed effects = AnimationSpeed.FastEffects;
            FloatRangeSpec animSpec = MathUtil.specFor(effects, composer);
            StateHolder animatedColor;
            // Only a selected surface animates its color; an unselected one snaps to the disabled
            // color through updatedState. The two branches use separate group keys because they
            // call different composables.
            if (selected) {
                composer.startReplaceGroup(-1674507999);
                animatedColor = AnimationSupport.animateColor(indicatorColor, animSpec, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1674427244);
                animatedColor = MathUtil.updatedState(new Color(indicatorColor), composer);
                composer.end(false);
            }
            FloatRangeSpec wbAnimSpec = MathUtil.specFor(AnimationSpeed.FastSpatial, composer);
            StateHolder animatedDp;
            if (selected) {
                composer.startReplaceGroup(-1674245832);
                // When selected, the width is borderSelected while focused and borderDefault
                // otherwise; with the defaults it animates between 2.0 and 1.0 dp. When not
                // selected, it is borderDefault without animation.
                float borderWidth = focused ? borderSelected : borderDefault;
                animatedDp = SpringSupport.animate(new DpValue(borderWidth), SharedHelpers.dpConverter, wbAnimSpec, null,
                        "DpAnimation", composer, 8);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1674063769);
                animatedDp = MathUtil.updatedState(new DpValue(borderDefault), composer);
                composer.end(false);
            }
            float width = ((DpValue) animatedDp.getValue()).value;
            long color = ((Color) animatedColor.getValue()).value;
            // Width and color are kept together in one state, so the BorderShape below always gets
            // a matching pair.
            StateHolder borderState = MathUtil.updatedState(new BorderWidthBrush(width, new Length(color)), composer);
            StateHolder animatedBgColor = AnimationSupport.animateColor(
                    !selected ? colors.disabledContainerColor
                            : dark ? colors.errorContainerColor
                            : focused ? colors.focusedContainerColor : colors.unfocusedContainerColor,
                    MathUtil.specFor(effects, composer), composer);
            BorderWidthBrush brushInfo = (BorderWidthBrush) borderState.getValue();
            UiModifier m = mod.then(new BorderShape(brushInfo.width, brushInfo.brush, shape));
            // Chain points at the getValue accessor of animatedBgColor rather than holding a
            // copied color, so the draw callback reads the color current at draw time.
            Chain state = new Chain(animatedBgColor, StateHolder.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 3);
            ObserverRef ownerRef = new ObserverRef(state);
            ComposeHost.layout(ExportResult.drawWithBrush(m, new ResetAction(shape, ownerRef, (byte) 3)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it gets a restarter that calls this method again with the
        // same arguments and flag words.
        RestartScope os = composer.endRestartGroup();
        if (os == null) return;
        os.block = new SurfaceRestarter(this, selected, dark, interaction, mod, colors, shape, borderSelected,
                borderDefault, changedCur, changedDepend);
    }

    @Override
    public final String all() { return "\u5168\u90e8"; }
    @Override
    public final String add() { return "\u6dfb\u52a0"; }
    @Override
    public final String downloadEngineFailed() { return "\u4e0b\u8f7d\u5f15\u64ce\u672a\u80fd\u542f\u52a8\uff0c\u8bf7\u91cd\u542f GarsaTro\u3002"; }

    /**
     * kind 10 compares by identity, so two equal but distinct strings count as different. Every
     * other kind uses Equality.areEqual.
     */
    @Override
    public final boolean equalsByPolicy(Object a, Object b) {
        byte kind = this.kind;
        switch (kind) {
            case 10:
                return a == b;

            default:
                return Equality.areEqual(a, b);
        }
    }

    @Override
    public final String back() { return "\u540e\u9000"; }
    @Override
    public final String askedByEmbeddedFrame() { return "\u7531\u9875\u9762\u4e0a\u5d4c\u5165\u7684\u53e6\u4e00\u4e2a\u7f51\u7ad9\u7684\u6846\u67b6\u53d1\u8d77\uff0c\u5e76\u975e\u7f51\u9875\u672c\u8eab"; }

    /**
     * Renders a text field whose text comes from a value remembered from factory and id. The
     * slots, flags, padding and colors are passed to SharedUtils.render with the change bits
     * repacked.
     */
    public final void composeTabContent(String id, Function2 suspendFn1, boolean cleared, boolean loading,
            ValueFactory factory, InteractionSource interaction, boolean reset, Function2 suspendFn2,
            ComposableBlock labelSlot, ComposableBlock placeholderSlot, ComposableBlock leadingSlot, FieldColors colors,
            FixedPadding padding, ComposableBlock containerSlot, ScopeState composer, int i) {
        composer.startRestartGroup(-1732281618);
        int changed;
        // A slot the caller's flags in i already fill is not compared again; an empty one gets the
        // unchanged or changed value, for example 2 or 4 for id.
        if ((i & 6) == 0) {
            changed = (composer.changed(id) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 0x30) == 0) {
            changed |= composer.changedInstance(suspendFn1) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changed |= composer.changedBoolean(cleared) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changed |= composer.changedBoolean(loading) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            changed |= composer.changed(factory) ? 16384 : 8192;
        }
        if ((i & 0x30000) == 0) {
            changed |= composer.changed(interaction) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            changed |= composer.changedBoolean(reset) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            changed |= composer.changedInstance(suspendFn2) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            changed |= composer.changedInstance(labelSlot) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            changed |= composer.changedInstance(null) ? 536870912 : 268435456;
        }
        // The second flag word covers the remaining parameters. The constant bits 0xd80000 and
        // 0x10000 fill fixed slots without comparing their arguments.
        int changedSlots = 0xd80000 | (composer.changedInstance(placeholderSlot) ? 4 : 2)
                | (composer.changedInstance(null) ? 32 : 16) | (composer.changedInstance(null) ? 256 : 128)
                | (composer.changedInstance(leadingSlot) ? 2048 : 1024) | (composer.changed(colors) ? 16384 : 8192)
                | 0x10000;

        FixedPadding resolvedPadding;
        // Skipped only when neither word shows a change and no force bit is set, by the same
        // low-bit test used in composeAnimatedSurface.
        if (composer.shouldExecute(changed & 1,
                (changed & 0x12492493) != 306783378 || (changedSlots & 0x492493) != 4793490)) {
            composer.startDefaults();
            int changedDefaults;
            if ((i & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear the padding slot (bits 16–18) of the second word after
                // resolving defaults.
                changedDefaults = changedSlots & ~0x70000;
                resolvedPadding = padding;
            } else {
                // In this branch padding is always replaced by 16 on every edge.
                resolvedPadding = new FixedPadding(16.0f, 16.0f, 16.0f, 16.0f);
                changedDefaults = changedSlots & ~0x70000;
            }
            composer.endDefaults();
            // Recreate the remembered value when the id or the factory changed
            boolean keyChanged = (changed & 0xe) == 4 | (changed & 0xe000) == 16384;
            // Remembered across recompositions. EmptyMarker.VALUE marks the first composition,
            // when the value is first created.
            Object obj = composer.rememberedValue();
            if (keyChanged || obj == EmptyMarker.VALUE) {
                obj = factory.create(new StyledText(id));
                composer.updateRememberedValue(obj);
            }
            // Only the text of the remembered value is passed on, as the title.
            String title = ((FieldValue) obj).content.text;
            TextAlignment options = new TextAlignment();
            ComposableBlock trailingSlot;
            // A trailing slot is built only when suspendFn2 is non-null. The two branches use
            // different group keys, so switching between them replaces the group.
            if (suspendFn2 == null) {
                composer.startReplaceGroup(1927058812);
                composer.end(false);
                trailingSlot = null;
            } else {
                composer.startReplaceGroup(1927058813);
                trailingSlot = SharedHelpers.rememberLambda(-1459717586, new SlotLambda(suspendFn2, (byte) 3), composer);
                composer.end(false);
            }
            int shifted = changed >> 9;
            int defaultsShifted = changedDefaults << 21;
            // The flag words are repacked into render's own parameter order. For example, changed
            // << 3 & 0x380 moves suspendFn1's slot from bits 4–6 to bits 7–9, and the constant 6
            // marks render's first slot as static.
            SharedUtils.TextFieldContent(
                    title, suspendFn1, options, trailingSlot, labelSlot, placeholderSlot, leadingSlot,
                    loading, cleared, reset, interaction, resolvedPadding, colors, containerSlot, composer,
                    changed << 3 & 0x380 | 6 | shifted & 0x70000 | shifted & 0x380000 | defaultsShifted & 0x1c00000
                            | defaultsShifted & 0xe000000 | defaultsShifted & 0x70000000,
                    changedDefaults >> 9 & 0xe | changed >> 6 & 0x70 | changed & 0x380 | shifted & 0x1c00
                            | changed >> 3 & 0xe000 | changedDefaults << 6 & 0x380000 | 0xc00000
            );
        } else {
            composer.skipToGroupEnd();
            resolvedPadding = padding;
        }
        // The restarter receives resolvedPadding rather than padding, so a restart passes the
        // padding that was actually used.
        RestartScope os = composer.endRestartGroup();
        if (os == null) return;
        os.block = new TabContentRestarter(this, id, suspendFn1, cleared, loading, factory, interaction, reset,
                suspendFn2, labelSlot, placeholderSlot, leadingSlot, colors, resolvedPadding, containerSlot, i);
    }

    @Override
    public final String saveLocation() { return "\u4fdd\u5b58\u4f4d\u7f6e"; }
    @Override
    public final String reloadingText() { return "\u9875\u9762\u5185\u5b58\u4e0d\u8db3\uff0c\u5df2\u91cd\u65b0\u52a0\u8f7d"; }
    @Override
    public final String liveTvEmptyHint() { return "\u6dfb\u52a0\u64ad\u653e\u5217\u8868\uff08M3U\uff09\u6216\u4f7f\u7528 Xtream Codes \u767b\u5f55\u6765\u6d4f\u89c8\u548c\u89c2\u770b\u76f4\u64ad\u9891\u9053\u3002"; }
    @Override
    public final String chooseDeviceType() { return "\u4f60\u5982\u4f55\u4f7f\u7528 GarsaTro\uff1f"; }
    @Override
    public final String invalidTorrentFile() { return "\u4e0d\u662f\u6709\u6548\u7684 .torrent \u6587\u4ef6"; }
    @Override
    public final String type() { return "\u7c7b\u578b"; }

    /**
     * Draws a drawable behind an aligned layout, with the draw callback remembered for each
     * drawable instance.
     */
    public final void composeDrawableImage(Drawable drawable, ScopeState composer, int i) {
        RestartScope os;
        composer.startRestartGroup(257732500);
        int i2 = (composer.changedInstance(drawable) ? 4 : 2) | i;
        // Runs unless the drawable slot reports unchanged and no force bit is set.
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            UiModifier m = Modifiers.align(EmptyModifier.INSTANCE, Alignments.TOP_START);
            boolean shouldUpdate = composer.changedInstance(drawable);
            Object newState = composer.rememberedValue();
            if (shouldUpdate || newState == EmptyMarker.VALUE) {
                // A new holder is made only when a different drawable instance arrives, so
                // recomposing with the same drawable reuses the same callback.
                newState = new DrawableHolder(drawable, (byte) 10);
                composer.updateRememberedValue(newState);
            }
            UiModifier modifier = ExportResult.drawBehind(m, (Callback) newState);
            ComposeHost.layout(modifier, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        os = composer.endRestartGroup();
        if (os == null) return;
        os.block = new DrawableImageRestarter(this, drawable, i);
    }

    /**
     * Only kinds 0, 2, 10 and 16 have names; all others fall back to Object.toString, which gives
     * the class name and hash code.
     */
    @Override
    public final String toString() {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                return "NoDeclaredBrand";
            case 2:
                return "coil.request.NullRequestData";
            case 10:
                return "ReferentialEqualityPolicy";
            case 16:
                return "StructuralEqualityPolicy";
        }
        return super.toString();
    }

    @Override
    public final String getSuccessFormat() { return "\u5df2\u91cd\u547d\u540d\u4e3a\u201c%1$s\u201d"; }
    @Override
    public final String emptyFolder() { return "\u7a7a\u6587\u4ef6\u5939"; }
    @Override
    public final String selectedCount() { return "\u5df2\u9009 %d \u9879"; }

    /**
     * Finds the window bounds and density for any context by walking wrapper contexts down to an
     * Activity or input method service.
     */
    @Override
    public final ContextComponent createForContext(ContextWrapper ctx, ComponentObserver densitySource) {
        Context context = ctx;
        // Unwrap to the nearest Activity or input method service
        while (true) {
            // Reaching a context that is not a wrapper means no Activity or input method was
            // found, so the original ctx is restored for the checks below. For example, an
            // Application is a ContextWrapper whose base context is not, so the walk returns to
            // the Application and the Application branch handles it.
            if (!(context instanceof ContextWrapper)) {
                context = ctx;
                break;
            }
            if (context instanceof Activity || context instanceof InputMethodService) {
                break;
            }

            Context baseContext = ((ContextWrapper) context).getBaseContext();
            // A wrapper with no base context ends the walk at that wrapper, which must then be an
            // Activity, an input method service or an Application for the call to succeed.
            if (baseContext == null) {
                break;
            }
            context = baseContext;
        }

        if (context instanceof Activity) {
            return createForActivity((Activity) context, densitySource);
        }

        // With no activity, the bounds are the full real size of the default display, from origin
        // 0,0, including areas such as the system bars.
        if (context instanceof InputMethodService || context instanceof Application) {
            Object wm = ctx.getSystemService("window");

            WindowManager wm2 = (WindowManager) wm;
            Display display = wm2.getDefaultDisplay();

            Point point = new Point();
            display.getRealSize(point);
            return new ContextComponent(new Rect(0, 0, point.x, point.y), densitySource.densityOf(ctx));
        }

        // Any other context, such as a Service, is rejected here.
        Failures.illegalArgument("Must provide a UiContext or Application Context");
        return null;
    }

    @Override
    public final String appTagline() { return "GarsaTro \u684c\u9762\u7248\u7684 Android \u7248"; }
    @Override
    public final String blobNotGrabbable() { return "\u9875\u5185 blob \u2014 \u6682\u4e0d\u652f\u6301\u6293\u53d6"; }

    /**
     * Loads the icon's drawable with the ambient context and hands it to composeDrawableImage.
     */
    public final void composeIconImage(Icon icon, ScopeState composer, int i) {
        RestartScope os;
        composer.startRestartGroup(2116504409);
        int i2 = (composer.changedInstance(icon) ? 4 : 2) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // The loaded drawable is remembered and loaded again only when the icon or the ambient
            // context changes.
            boolean changed = composer.changed(icon) | composer.changed(context);
            Object obj = composer.rememberedValue();
            if (changed || obj == EmptyMarker.VALUE) {
                // loadDrawable runs during composition on the calling thread and can return null
                // when the icon cannot be loaded.
                obj = icon.loadDrawable(context);
                composer.updateRememberedValue(obj);
            }
            Drawable drawable2 = (Drawable) obj;
            // With no drawable, the group is closed here and a restarter is registered before
            // returning, so endRestartGroup is never called twice for one group.
            if (drawable2 == null) {
                RestartScope os2 = composer.endRestartGroup();
                if (os2 != null) {
                    os2.block = new IconCallback(this, icon, i, (byte) 0);
                }
                return;
            }
            composeDrawableImage(drawable2, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        os = composer.endRestartGroup();
        if (os == null) return;
        os.block = new IconCallback(this, icon, i, (byte) 1);
    }

    @Override
    public final String deleteItemsConfirm() { return "\u5220\u9664 %d \u9879\uff1f\u4ece\u516c\u5171\u6536\u85cf\u5220\u9664\u7684\u6587\u4ef6\u4f1a\u5bf9\u6240\u6709\u5e94\u7528\u79fb\u9664\uff0c\u4e0d\u53ea\u662f GarsaTro\u3002"; }
    @Override
    public final String errorLabel() { return "\u64ad\u653e\u5931\u8d25"; }
    @Override
    public final String lowLabel() { return "\u4f4e"; }
    @Override
    public final String open() { return "\u6253\u5f00"; }
    @Override
    public final String mediumLabel() { return "\u4e2d"; }
    @Override
    public final String couldNotOpenInstaller() { return "\u65e0\u6cd5\u6253\u5f00\u5b89\u88c5\u5668"; }
    @Override
    public final String addDownloadExplanation() { return "\u6dfb\u52a0\u4e00\u4e2a https:// \u94fe\u63a5 \u2014 \u6d4f\u89c8\u5668\u548c\u89c6\u9891\u6293\u53d6\u7684\u4e0b\u8f7d\u4e5f\u4f1a\u51fa\u73b0\u5728\u8fd9\u91cc\u3002"; }
    @Override
    public final String editFeed() { return "\u7f16\u8f91\u8ba2\u9605"; }
    @Override
    public final String updateDownloadedRestarting() { return "\u66f4\u65b0\u5df2\u4e0b\u8f7d\u3002GarsaTro \u5c06\u5173\u95ed\u4ee5\u5b89\u88c5\u66f4\u65b0\u2014\u2014Android \u5b8c\u6210\u540e\u8bf7\u91cd\u65b0\u6253\u5f00\u3002"; }
    @Override
    public final String connectingToRoomHub() { return "\u6b63\u5728\u8fde\u63a5\u623f\u95f4\u67a2\u7ebd\u2026"; }
    @Override
    public final String getCycleDescription() { return "\u753b\u9762\u6bd4\u4f8b"; }
    @Override
    public final String noDownloadsYet() { return "\u6682\u65e0\u4e0b\u8f7d"; }
    @Override
    public final String browserEmptyHint() { return "\u8f93\u5165\u7f51\u5740\u6216\u641c\u7d22\u5f00\u59cb\u6d4f\u89c8"; }
    @Override
    public final String sequentialByDefault() { return "\u9ed8\u8ba4\u987a\u5e8f\u4e0b\u8f7d"; }
    @Override
    public final String autoDownloadMatches() { return "\u81ea\u52a8\u4e0b\u8f7d\u5339\u914d\u9879"; }
    @Override
    public final String epgUrl() { return "EPG \u5730\u5740\uff08\u53ef\u9009\uff0cXMLTV\uff09"; }
    @Override
    public final String newTab() { return "\u65b0\u6807\u7b7e\u9875"; }
    @Override
    public final String openSourceLicences() { return "\u5f00\u6e90\u8bb8\u53ef\u534f\u8bae"; }
    @Override
    public final String browserTab() { return "\u6d4f\u89c8\u5668"; }
    @Override
    public final String publicVideos() { return "\u516c\u5171\u89c6\u9891"; }
    @Override
    public final String noRssFeeds() { return "\u6ca1\u6709 RSS \u8ba2\u9605"; }
    @Override
    public final String getPlaybackErrorTitle() { return "\u517c\u5bb9\u64ad\u653e\u5668\u4e5f\u65e0\u6cd5\u64ad\u653e\u8be5\u89c6\u9891\u6d41\u3002"; }
    @Override
    public final String deleteTaskExplanation() { return "\u6b64\u5bf9\u8bdd\u5c06\u4ece\u672c\u8bbe\u5907\u5220\u9664\uff0c\u4e14\u65e0\u6cd5\u64a4\u9500\u3002"; }
    @Override
    public final String homepageHint() { return "\u6d4f\u89c8\u5668\u542f\u52a8\u548c\u65b0\u6807\u7b7e\u9875\u65f6\u6253\u5f00\u7684\u9875\u9762"; }
    @Override
    public final String noPlayableVideo() { return "\u6b64\u79cd\u5b50\u4e2d\u6682\u65f6\u6ca1\u6709\u53ef\u64ad\u653e\u7684\u89c6\u9891"; }
    @Override
    public final String host() { return "\u4e3b\u6301\u4eba"; }
    @Override
    public final String getMoreTitle() { return "\u5feb\u6377\u94fe\u63a5"; }
    @Override
    public final String builtInKeyIncluded() { return "\u5185\u7f6e\u5bc6\u94a5\uff1a\u5df2\u5305\u542b \u2713"; }
    @Override
    public final String reload() { return "\u5237\u65b0"; }
    @Override
    public final String updatesViaPlay() { return "\u6b64\u5b89\u88c5\u7684\u66f4\u65b0\u901a\u8fc7 Google Play \u63d0\u4f9b\u3002"; }
    @Override
    public final String downloadAlreadyQueued() { return "\u5df2\u5728\u4e0b\u8f7d\u5217\u8868\u4e2d"; }
    @Override
    public final String downloadFailedText() { return "\u65e0\u6cd5\u5f00\u59cb\u4e0b\u8f7d"; }
    @Override
    public final String downloadFailedTitle() { return "\u4e0b\u8f7d\u5931\u8d25"; }
    @Override
    public final String freeSpaceFormat() { return "\u53ef\u7528 %s"; }
    @Override
    public final String noAppToOpen() { return "\u6ca1\u6709\u53ef\u4ee5\u6253\u5f00\u6b64\u6587\u4ef6\u7684\u5e94\u7528"; }
    @Override
    public final String playPauseLabel() { return "\u64ad\u653e/\u6682\u505c"; }
    @Override
    public final String retryingLabel() { return "\u6b63\u5728\u91cd\u8bd5\u2026"; }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method never returns. Its RuntimeException return type lets callers write throw
        // sneakyThrow(t) as a statement that ends the method. The cast to T is unchecked and
        // erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
