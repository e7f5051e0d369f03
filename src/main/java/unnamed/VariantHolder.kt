/*
 * Bundles many unrelated roles into one class. The byte kind, fixed at construction, decides what
 * the two untyped slots hold, and each method casts those slots to the types its role needs. A
 * method therefore only works on an instance built by the matching constructor; on any other
 * instance one of its casts fails. Several roles keep state across calls: the emoji path creates
 * its spannable on first use, the offload check caches a Boolean in second, the extractor path
 * sets an AtomicBoolean once loading fails, and applyEdits stores the latest TextValue in first.
 * The companion holds preference keys, a shared default instance and static helpers for key
 * filtering and row counting.
 */
package unnamed

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.view.inputmethod.InputMethodManager
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

/**
 * Multi-purpose holder: [kind] selects which role the instance plays and how
 * [first] and [second] are interpreted.
 */
open class VariantHolder : DataSourceFactory, EmojiSpanCallback, PlaylistParserFactory, StreamParser, ValueFlow {
    /**
     * Set once by every constructor and never changed; collect branches on it, and the
     * constructors that take a kind use it to choose what they allocate.
     */
    @JvmField
    val kind: Byte

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    // Java reads the two parts as primary/secondary; this file as first/second.
    var first: Any? get() = primary; set(value) { primary = value }
    var second: Any? get() = secondary; set(value) { secondary = value }

    /**
     * Pre-allocates slot contents for kinds 6, 14, 17, 18 and 27; every other kind gets a 500-byte
     * direct buffer in first and leaves second null.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            6 -> {
                this.first = (ConcurrentHashMap<Any, Any>())
                this.second = (ConcurrentHashMap<Any, Any>())
            }
            14 -> {
                this.first = (IntIndexTable(0))
                this.second = (IntIndexTable(0))
            }
            17 -> {
                // Kind 17 pairs a DataOutputStream with the byte stream it writes into, so bytes
                // written through second accumulate in first, starting at 512 bytes of capacity.
                val byteBuffer = (ByteArrayOutputStream(512))
                this.first = byteBuffer
                this.second = (DataOutputStream(byteBuffer))
            }
            18 -> {
                // Kind 18 starts with an empty map and the shared empty KeyedValues, which
                // replaceValues later replaces.
                this.first = (HashMap<Any?, Any?>())
                this.second = (KeyedValues.EMPTY)
            }
            27 -> {
                this.first = (SparseIntArray())
                this.second = (SparseIntArray())
            }
            else -> {
                this.first = (ByteBuffer.allocateDirect(500))
            }
        }
    }

    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(view: View) {
        this.kind = 0
        this.first = view
        // The lookup is wrapped in a lazy value, so getInputMethodManager resolves it on first
        // access rather than at construction.
        this.second = Lazies.create(InputManagerLookup(this, 17))
    }

    constructor(context: Context?, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            10 -> {
                // Kind 10 keeps only the application context, which is null when context is null;
                // second stays null.
                this.first = context?.applicationContext
            }
            else -> {
                this.first = context
                // Any other kind dereferences context with !!, so a null context throws here.
                val preferences = (DataStoreAccess.get(context!!).delegate as DataStoreCore).dataFlow()
                val dataStore = CatchBlock(3, null)
                // Builds a kind-23 holder around the preference data flow, so failures from that
                // flow reach the CatchBlock inside collect; FlowMapping then wraps it as second.
                val theme = (VariantHolder(preferences, dataStore, 23))
                this.second = (FlowMapping(theme, 4))
            }
        }
    }

    /**
     * The marker argument is ignored; both slots stay null.
     */
    constructor(kind: Byte, marker: Boolean) {
        this.kind = kind
    }

    constructor(contentCaptureSession: ContentCaptureSession, view: View) {
        this.kind = 8
        this.second = contentCaptureSession
        this.first = view
    }

    constructor(context: Context, sourceFactory: NetworkSourceFactory) {
        this.kind = 11
        this.first = context.applicationContext
        this.second = sourceFactory
    }

    /**
     * Kind 3: first keeps the flags, second maps each flag key to its EventTimeInfo from
     * extractor.
     */
    constructor(activityRef: BitFlags, extractor: SparseArray<*>) {
        this.kind = 3
        this.first = activityRef
        val flags = activityRef.flags
        // Capacity equals the number of flag keys, and keys are appended in the order flags stores
        // them.
        val outputData = SparseArray<EventTimeInfo>(flags.size())
        var i = 0
        while (i < flags.size()) {
            Checks.checkIndex(i, flags.size())
            val childId = flags.keyAt(i)
            // A key with no entry in extractor yields null, and the non-null cast then throws.
            val connector = extractor.get(childId) as EventTimeInfo
            outputData.append(childId, connector)
            i++
        }
        this.second = (outputData)
    }

    constructor(outFormat: MediaCodec.CryptoInfo) {
        this.kind = 9
        this.first = outFormat
        // second holds a CryptoInfo.Pattern with zero encrypt and zero skip blocks.
        this.second = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    constructor(handler: Handler?, listener: AudioEventListener?) {
        this.kind = 4
        // The handler is only required when there is a listener to notify.
        this.first = if (listener != null) handler!! else null
        // With a null listener both slots are null, so reportEnabled posts nothing.
        this.second = listener
    }

    constructor(msg: StoredCallback) {
        this.kind = 13
        this.second = msg
    }

    /**
     * Kind 12 is the extractor role; the flag in second starts false and is set by createExtractor
     * when the class cannot be found.
     */
    constructor(context: ExtensionConstructorSource) {
        this.kind = 12
        this.first = context
        this.second = AtomicBoolean(false)
    }

    /**
     * Each suspend setter below resolves the store from first, which must be a Context, and
     * submits one edit object to it. The edit type and its trailing integer vary per method, and
     * the call returns once PreferenceEdits.edit returns.
     */
    suspend fun setFlagsAndSuspend(value: Boolean) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, BooleanPrefEdit(value, null, 0))
    }

    suspend fun storeStringSuspending(key: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(key, null, 1))
    }

    suspend fun removeStringSuspending(key: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(key, null, 2))
    }

    suspend fun clearStringSuspending(key: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(key, null, 3))
    }

    suspend fun fetchStringSuspending(key: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(key, null, 4))
    }

    suspend fun saveLongSuspending(value: Long) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, LongPrefEdit(value, null, 0))
    }

    suspend fun deleteStringSuspending(key: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(key, null, 5))
    }

    suspend fun setBooleanSuspending(value: Boolean) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, BooleanPrefEdit(value, null, 1))
    }

    suspend fun getStringSuspending(key: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(key, null, 6))
    }

    suspend fun readStringSuspending(key: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(key, null, 7))
    }

    suspend fun putPairSuspending(left: String, right: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, PairPrefEdit(left, right, null, 1))
    }

    suspend fun lookupSuspending(key: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(key, null, 8))
    }

    suspend fun resolveSuspending(value: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(value, null, 9))
    }

    suspend fun toggleSuspending(value: Boolean) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, BooleanPrefEdit(value, null, 2))
    }

    suspend fun validateSuspending(key: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(key, null, 10))
    }

    suspend fun findSuspending(key: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(key, null, 11))
    }

    suspend fun commitSuspending(value: Boolean) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, BooleanPrefEdit(value, null, 3))
    }

    suspend fun storeBooleanSuspending(value: Boolean) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, BooleanPrefEdit(value, null, 4))
    }

    suspend fun requestSuspending() {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, SuspendBlock(2, null, 0))
    }

    suspend fun loadSuspending(key: String) {
        val store = DataStoreAccess.get(this.first as Context)
        PreferenceEdits.edit(store, StringPrefEdit(key, null, 0))
    }

    fun parseDescriptors(entries: ArrayList<*>) {
        // Entries are read by index and cast to DescriptorEntry, so a non-DescriptorEntry element
        // throws here.
        for (i in 0 until entries.size) {
            if ((entries[i] as DescriptorEntry).type == 1) {
                val entry = entries[i] as DescriptorEntry
                var parsed: ParsedDescriptor? = null
                try {
                    parsed = ParsedDescriptor(entry)
                } catch (e: DescriptorFormatException) {
                    // An unparseable entry leaves the slot empty.
                }
                // Each type-1 entry assigns second in turn, so after the loop second holds the
                // result for the last such entry; it is left untouched when no entry has type 1.
                this.second = parsed
            }
        }
    }

    /**
     * Returns the spannable built by handleEmoji, or null when no glyph has received a span yet.
     */
    override fun getResult(): Any? {
        return this.first as WatchedSpannable?
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, input: ManifestInput): Any? {
        // Delegates to the wrapped parser first; kind-20 instances built by createWrapper and
        // copyWrapper hold that parser in first.
        val manifest = (this.first as StreamParser).parse(uri, input) as FilterableContent
        val keys = this.second as List<*>?
        if (keys != null && !keys.isEmpty()) {
            // Only a non-null, non-empty key list produces a filtered copy; null or empty returns
            // the parsed manifest unchanged.
            return manifest.copyWithKeys(keys) as FilterableContent
        }
        return manifest
    }

    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // Glyphs preferring system rendering get no span.
        if ((glyph.flags and 4) > 0) {
            return true
        }
        // The spannable is created on the first glyph that needs a span. A Spannable input is
        // wrapped directly, so spans go onto that same object; other text is copied into a new
        // SpannableString.
        if (this.first as WatchedSpannable? == null) {
            this.first = WatchedSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        this.second as GlyphSpanFactory
        val span = GlyphSpan(glyph)
        (this.first as WatchedSpannable).setSpan(span, start, end, 33)
        return true
    }

    override fun createSource(): ByteSource {
        // Each call asks the network factory for a new inner source and wraps it together with the
        // application context kept by the kind-11 constructor.
        return RoutingByteSource(this.first as Context, (this.second as NetworkSourceFactory).createSource())
    }

    fun cancelGroup(group: Int) {
        // Pending requests are keyed by string and live in second, which the kind-6 constructor
        // creates as a ConcurrentHashMap.
        val pending = this.second as ConcurrentHashMap<String, Forwarder>
        for ((key, value) in pending) {
            // remove(key, value) succeeds only if the entry is still mapped to that value, so when
            // two callers race, only the one that removes it runs the delegate. ConcurrentHashMap
            // iterators allow removal during the loop without ConcurrentModificationException.
            if (value.tabId == group && pending.remove(key, value)) {
                // The delegate is completed with null, meaning no result.
                value.delegate.invoke(null)
            }
        }
    }

    /** cancelGroup under the name TaskDispatcher calls (a tab's pending requests end without a result). */
    fun removeEntriesWithValue(tabId: Int) = cancelGroup(tabId)

    // Setters under the names the Java continuations re-enter (which boolean keys A and receive mean is not given).
    suspend fun A(value: Boolean) = setFlagsAndSuspend(value)

    suspend fun receive(value: Boolean) = setBooleanSuspending(value)

    /**
     * Delegates to saveLongSuspending.
     */
    suspend fun copyInPlace(value: Long) = saveLongSuspending(value)

    /**
     * The collector passed in is the downstream. Kinds 22, 23 and 24 wrap the upstream in
     * different ways; every other kind runs the stop-on-abort path.
     */
    override suspend fun collect(collector: ValueCollector) {
        when (this.kind.toInt()) {
            22 -> {
                // Runs the start action on a guarded collector, then collects the upstream.
                val guarded = GuardedCollector(collector, coroutineContext)
                try {
                    (this.first as StartAction).run(guarded)
                } finally {
                    // The finally releases the guarded collector even when the start action
                    // throws. Only after that does the upstream collect, into the original
                    // collector rather than the guarded one.
                    guarded.releaseIntercepted()
                }
                (this.second as StoreFlow).collect(collector)
            }
            // A null result from catchFailure means the upstream finished without a failure, and
            // collect returns. The handler only ever receives a non-null Throwable.
            23 -> {
                // Collects the upstream and hands any failure to the handler.
                val failure = Helpers.catchFailure(this.first as ValueFlow, collector) as Throwable? ?: return
                (this.second as CatchBlock).handle(collector, failure)
            }
            24 -> {
                // A new slot is made on every collect call, so each collection starts with its own
                // state.
                val slot = MutableSlot()
                (this.first as SourceFlow).collect(ForwardingCollector(slot, collector, this.second as SuspendBlock, 2))
            }
            else -> {
                // Collection stops early by throwing an abort owned by this collector.
                val upstream = this.first as ValueFlow
                val stopper = StopCollector(this.second as SuspendBlock, collector, 1)
                try {
                    upstream.collect(stopper)
                } catch (e: AbortCollectException) {
                    // The identity check with !== lets an abort raised by some other collector,
                    // such as a nested one, propagate. Only this call's own stopper ends
                    // collection quietly.
                    if (e.owner !== stopper) {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Applies the commands in order to the buffer in second, then snapshots the text, selection
     * and composition into a new TextValue. Any command failure is rethrown as a RuntimeException.
     */
    fun applyEdits(commands: List<*>): TextValue {
        // Tracks the command being applied, so the error report can point at the one that threw,
        // or at null if the failure came before any cast succeeded.
        var lastCommand: EditOp? = null
        try {
            val size = commands.size
            lastCommand = null
            for (i in 0 until size) {
                lastCommand = commands[i] as EditOp
                lastCommand.applyTo(this.second as EditBuffer)
            }
        } catch (e: Exception) {
            // The error message records the buffer length, composition and selection at the moment
            // of failure, before any state is rebuilt.
            val builder = StringBuilder()
            val length = ((this.second as EditBuffer).text as GapText).length()
            val composition = (this.second as EditBuffer).composition().toString()
            val buffer = this.second as EditBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + TextSpanRange.describe(RangePacking.pack(buffer.selectionStart, buffer.selectionEnd)) + "):"
            )
            builder.append('\n')
            // Lists every command, one per line, with the last command and this holder passed to
            // the describer; 60 is passed through to the join unchanged.
            Joins.joinTo(commands, builder, "\n", EditOpDescriber(lastCommand, this, 13), 60)
            val message = builder.toString()
            // The original exception is kept as the cause.
            throw RuntimeException(message, e)
        }
        val buffer = this.second as EditBuffer
        val text = StyledText((buffer.text as GapText).toString())
        val current = this.second as EditBuffer
        // The buffer selection is packed start-first. For example, a buffer start of 2 and end of
        // 5 packs as (2, 5).
        val selection = RangePacking.pack(current.selectionStart, current.selectionEnd)
        val candidate = TextSpanRange(selection)
        var kept: TextSpanRange? = null
        // A reversed previous selection gets the new range swapped.
        if (!TextSpanRange.isReversed((this.first as TextValue).selection)) {
            kept = candidate
        }
        // With a non-reversed previous selection the packed (2, 5) is kept. Otherwise endOf and
        // startOf swap it to (5, 2), so the new value keeps the earlier direction.
        val finalSelection = kept?.packed ?: RangePacking.pack(TextSpanRange.endOf(selection), TextSpanRange.startOf(selection))
        val composition = (this.second as EditBuffer).composition()
        val value = TextValue(text, finalSelection, composition)
        // Storing the result in first makes it the previous value against which the next call
        // checks reversal.
        this.first = value
        return value
    }

    override fun createWrapper(multivariant: MultivariantList, previous: MediaList?): StreamParser {
        this.first as DefaultListParserFactory
        // Wraps a new list parser with this holder's key list in a kind-20 holder, so parse later
        // filters its output by those keys.
        return VariantHolder(HlsListParser(multivariant, previous), this.second as List<*>?, 20)
    }

    fun clearRefs() {
        this.first = (null)
        this.second = (null)
    }

    override fun copyWrapper(): StreamParser {
        // Same pairing as createWrapper, but the parser comes from the factory in first.
        return VariantHolder((this.first as DefaultListParserFactory).copyWrapper(), this.second as List<*>?, 20)
    }

    fun hasFlag(flag: Int): Boolean {
        // Used on kind-3 instances, whose first is the BitFlags given at construction.
        return (this.first as BitFlags).flags.get(flag)
    }

    fun reportEnabled(stats: DecoderStats) {
        synchronized(stats) {}
        // first is null when no listener was given, and then nothing is posted.
        val handler = this.first as Handler?
        if (handler != null) {
            handler.post(EnabledNotice(this, stats, 2))
        }
    }

    /**
     * Returns UNSUPPORTED below API 29, for an unknown sample rate (-1), for an encoding of 0, for
     * an encoding the running SDK is too old for, or for any format the platform rejects.
     */
    fun offloadSupportFor(format: MediaFormatInfo, attributes: PlaybackAttributes): OffloadSupport {
        val sampleRate = format.sampleRate
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 29 && sampleRate != -1) {
            val context = this.first as Context?
            val cached = this.second as Boolean?
            val variableRateSupported: Boolean
            // The variable-rate answer is queried from AudioManager once and cached in second as a
            // Boolean. A missing context caches false, so later calls skip the query as well.
            if (cached != null) {
                variableRateSupported = cached
            } else {
                val supported: Boolean
                if (context != null) {
                    val parameters = Helpers.audioManager(context).getParameters("offloadVariableRateSupported")
                    // Only the exact parameter string counts as support; null or any other reply
                    // is false.
                    supported = parameters != null && parameters == "offloadVariableRateSupported=1"
                    this.second = supported
                } else {
                    supported = false
                    this.second = supported
                }
                variableRateSupported = supported
            }
            // sampleMimeType must be non-null on this path, or !! throws.
            val mimeType = format.sampleMimeType!!
            val encoding = MimeTypeInfo.encodingFor(mimeType, format.codecs)
            if (encoding != 0 && sdk >= PlatformUtil.minSdkForEncoding(encoding)) {
                var channelMask = format.channelMask
                if (channelMask == -1) {
                    // An unset channel mask (-1) is derived from the channel count. If no mask can
                    // be derived (0), the format is reported unsupported.
                    channelMask = PlatformUtil.channelConfigFor(format.channelCount)
                }
                if (channelMask == 0) {
                    return OffloadSupport.UNSUPPORTED
                }
                val audioFormat: AudioFormat
                try {
                    audioFormat = AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build()
                } catch (e: IllegalArgumentException) {
                    // Builder rejection of the combination is reported as unsupported rather than
                    // thrown.
                    return OffloadSupport.UNSUPPORTED
                }
                if (sdk >= 33) {
                    val directPlaybackSupport = AudioManager.getDirectPlaybackSupport(audioFormat, attributes.toPlatform())
                    // On API 33 and above, bit 1 of the direct-playback result must be set.
                    // Gapless needs both of the two low bits, for example a result of 3 but not 1.
                    if ((directPlaybackSupport and 1) == 0) {
                        return OffloadSupport.UNSUPPORTED
                    }
                    val gapless = (directPlaybackSupport and 3) == 3
                    val builder = OffloadSupportBuilder()
                    builder.formatSupported = true
                    builder.gaplessSupported = gapless
                    builder.speedChangeSupported = variableRateSupported
                    return builder.build()
                }
                if (sdk >= 31) {
                    val playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.toPlatform())
                    if (playbackOffloadSupport == 0) {
                        return OffloadSupport.UNSUPPORTED
                    }
                    val builder = OffloadSupportBuilder()
                    // On API 31 and 32 gapless stays false, because it also requires sdk above 32
                    // and a result of 2.
                    val gapless = sdk > 32 && playbackOffloadSupport == 2
                    builder.formatSupported = true
                    builder.gaplessSupported = gapless
                    builder.speedChangeSupported = variableRateSupported
                    return builder.build()
                }
                // API 29 and 30 only get a yes/no answer, so gapless is never set on this path.
                if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.toPlatform())) {
                    return OffloadSupport.UNSUPPORTED
                }
                val builder = OffloadSupportBuilder()
                builder.formatSupported = true
                builder.speedChangeSupported = variableRateSupported
                return builder.build()
            }
            return OffloadSupport.UNSUPPORTED
        }
        return OffloadSupport.UNSUPPORTED
    }

    fun createExtractor(vararg args: Any?): MediaExtractor? {
        // The AtomicBoolean both records that loading failed and serves as the lock, so concurrent
        // callers load the constructor one at a time.
        val closed = this.second as AtomicBoolean
        val ctor: Constructor<*>? = synchronized(closed) {
            if ((this.second as AtomicBoolean).get()) {
                null
            } else {
                // The constructor is loaded again on each call while the flag is false; only
                // ClassNotFoundException stops later attempts.
                try {
                    (this.first as ExtensionConstructorSource).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    // The extension is absent; remember that and stop trying.
                    (this.second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    // Any other loading failure is wrapped and thrown, and the flag stays false.
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (ctor == null) {
            return null
        }
        try {
            // The varargs are spread into the constructor, so their count and types must match it;
            // any failure becomes an IllegalStateException.
            return ctor.newInstance(*args) as MediaExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    fun getInputMethodManager(): InputMethodManager? {
        // The first call evaluates the lazy lookup set up by the View constructor.
        return (this.second as LazyValue).value as InputMethodManager?
    }

    fun clearArray() {
        (this.first as SparseIntArray).clear()
    }

    fun autofillIdFor(virtualId: Long): AutofillId? {
        // Below API 29 no id is created and null is returned.
        if (Build.VERSION.SDK_INT >= 29) {
            return CaptureApi29.newAutofillId(this.second as ContentCaptureSession, (this.first as View).autofillId, virtualId)
        }
        return null
    }

    fun replaceValues(values: KeyedValues) {
        // Iterates over a copy of the map in first, so the map itself is not changed by this loop.
        val iterator = HashMap<Any?, Any?>(this.first as HashMap<Any?, Any?>).entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key == null) {
                val keys = entry.value as List<*>
                // For a null-key entry, its value is the key list used to restrict both the
                // incoming and the current values before they are compared.
                if (retainKeys(values, keys) != retainKeys(this.second as KeyedValues, keys)) {
                    throw NullPointerException()
                }
                continue
            }
            Failures.fail()
            return
        }
        // The new values are stored only when the loop finishes without returning.
        this.second = values
    }

    companion object {
        /**
         * Preference keys exposed to Java as static fields; each string is the name under which
         * the store keeps its value.
         */
        @JvmField
        val WIFI_ONLY_KEY = PreferenceKey("wifi_only")

        @JvmField
        val CHARGING_ONLY_KEY = PreferenceKey("charging_only")

        @JvmField
        val SEQUENTIAL_DEFAULT_KEY = PreferenceKey("sequential_default")

        @JvmField
        val CUSTOM_API_KEY = PreferenceKey("custom_api_key")

        @JvmField
        val CHAT_HISTORY_JSON_KEY = PreferenceKey("chat_history_json")

        @JvmField
        val CUSTOM_SAVE_DIR_URI_KEY = PreferenceKey("custom_save_dir_uri")

        @JvmField
        val LANGUAGE_KEY = PreferenceKey("language")

        @JvmField
        val OPENSUBTITLES_API_KEY = PreferenceKey("opensubtitles_api_key")

        @JvmField
        val BROWSER_HOMEPAGE_KEY = PreferenceKey("browser_homepage")

        @JvmField
        val UI_MODE_KEY = PreferenceKey("ui_mode")

        @JvmField
        val UPDATES_AUTO_CHECK_KEY = PreferenceKey("updates_auto_check")

        @JvmField
        val UPDATE_SKIP_VERSION_KEY = PreferenceKey("update_skip_version")

        @JvmField
        val UPDATE_LAST_CHECK_KEY = PreferenceKey("update_last_check")

        @JvmField
        val LLM_PROVIDER_KEY = PreferenceKey("llm_provider")

        @JvmField
        val LLM_BASE_URL_KEY = PreferenceKey("llm_base_url")

        @JvmField
        val LLM_MODEL_KEY = PreferenceKey("llm_model")

        @JvmField
        val LLM_EFFORT_KEY = PreferenceKey("llm_effort")

        @JvmField
        val LLM_CUSTOM_SENDS_EFFORT_KEY = PreferenceKey("llm_custom_sends_effort")

        /**
         * Shared kind-2 instance with both parts null.
         */
        @JvmField
        val DEFAULT = VariantHolder(null, null, 2)

        /** Copies [defaultInstance], taking each part from it where the matching bit of [mask] is set. */
        @JvmStatic
        fun withDefaults(defaultInstance: VariantHolder, firstPart: FirstComponent?, secondPart: SecondComponent?, mask: Int): VariantHolder {
            // Bit 1 of mask takes first from the default and bit 2 takes second. For example, mask
            // 3 copies both parts, mask 2 keeps firstPart and copies second, and mask 0 uses both
            // arguments.
            val prune = if ((mask and 1) != 0) defaultInstance.first as FirstComponent? else firstPart
            val count3 = if ((mask and 2) != 0) defaultInstance.second as SecondComponent? else secondPart
            return VariantHolder(prune, count3, 2)
        }

        @JvmStatic
        fun retainKeys(source: KeyedValues, keys: List<*>): KeyedValues {
            // Copies the source map, so the source KeyedValues is left unchanged.
            val unmodifiablePreferences = source.values as Map<String, Any?>
            val mutablePrefs = HashMap<String, Any?>(unmodifiablePreferences)
            val retainedKeys = HashSet<Any?>(keys)
            for (value in unmodifiablePreferences.keys) {
                // Keys missing from the list are removed. List entries with no matching map key
                // are simply ignored.
                if (!retainedKeys.contains(value)) {
                    mutablePrefs.remove(value)
                }
            }
            return KeyedValues(mutablePrefs)
        }

        @JvmStatic
        fun countRows(size: Int, count: Int): Int {
            // Counts the full groups of count elements among size elements. For count 1 or more, a
            // trailing partial group is not counted.
            var current = 0
            var rows = 0
            for (j in 0 until size) {
                // Trace for size 5, count 2: current goes 1, 2 (rows 1, reset), 1, 2 (rows 2,
                // reset), 1, and the result is 2.
                current++
                if (current == count) {
                    rows++
                    current = 0
                } else if (current > count) {
                    // Only reached when count is 0 or negative: each element then adds a row and
                    // current restarts at 1.
                    rows++
                    current = 1
                }
            }
            // With count of 1 or more, current ends below count, so no row is added; for example
            // size 4, count 3 gives 1. With count 0, size 3 gives 4, and size 0 gives 1.
            return if (current + 1 > count) rows + 1 else rows
        }
    }
}
