/*
 * Loads a channel list for the selected source and publishes it through a StateFlow. A source can
 * be an M3U playlist fetched over HTTP, an Xtream-style API or on-device media. load first marks
 * the source as selected and loading, then dispatches on source type to one of three loaders. It
 * then calls classifyEntries, which tags each entry as live, movies or series and publishes it.
 * Results and errors are published only while that source is still the selected one. lastError is
 * cleared by each loader and copied into every published state, and a SupervisorJob IO scope runs
 * the startup load, the source-list refresh and the Xtream prefetch.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * cacheDir is only the root scanned for the Downloads source; playlist caches are written under
 * context.filesDir instead.
 */
class IptvRepository(
    val context: Context,
    val cacheDir: File,
) {
    /**
     * Every writer copies the current value, so fields it does not set carry over from the
     * previous state.
     */
    private val _state = MutableStateFlow(IptvViewState())
    val state: StateFlow<IptvViewState> = _state.asStateFlow()
    /** The Java callers' name for [state]. */
    @JvmField val viewState: StateFlow<IptvViewState> = state

    val sources = PlaylistStore(context)
    val sourceState: StateFlow<PlaylistState> = sources.state
    val activeSource: StateFlow<SourceConfig?> = sources.active
    val favorites = FavoritesStore(context)

    /**
     * The ids of these two sources are matched literally in loadLocal and classifyEntries, so
     * changing them changes routing and classification.
     */
    val downloadsSource = SourceConfig("__downloads__", "Downloads", "local", "")
    val favoritesSource = SourceConfig("__favorites__", "Favorites", "local", "")

    // long-lived scope for background loads; SupervisorJob so one failed job doesn't cancel the others
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // published alongside each channel list
    @Volatile @JvmField var lastError: String = ""

    /**
     * The read timeout limits the wait for each socket read, not the whole download, so a slow but
     * steady playlist can take longer than 60 seconds.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    init {
        // The active source is set as selected before its load starts, so the load's same-source
        // check passes; the source-list refresh runs as a separate, concurrent job.
        sources.active_value()?.let { active ->
            _state.value = _state.value.copy(source = active)
            ioScope.launch { load(active) }
        }
        ioScope.launch { sources.refreshSourceList() }
    }

    fun cacheFile(sourceId: String, ext: String): File {
        // Drops every character except letters, digits, underscore and hyphen; for example, id "my
        // list/1" with ext "m3u" gives iptv_cache_mylist1.m3u.
        val safe = sourceId.replace(Regex("[^a-zA-Z0-9_-]"), "")
        return File(context.filesDir, "iptv_cache_$safe.$ext")
    }

    /**
     * Download the M3U body to a cache file (capped at 96 MB), then parse it from disk.
     */
    @Throws(IOException::class)
    private fun loadPlaylist(source: SourceConfig): ArrayList<Channel> {
        val cache = cacheFile(source.id, "m3u")
        // The download goes to a .tmp file first, so the existing cache file is only replaced once
        // the whole body has been written.
        val tmp = File(cache.path + ".tmp")
        tmp.parentFile?.mkdirs()

        Request.Builder().apply {
            url(source.url)
            header("User-Agent", "Mozilla/5.0 (Linux; Android 14) ExamplePlayer/1.3")
        }.build().let { req ->
            httpClient.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) throw IllegalStateException("HTTP ${resp.code}")

                val body = resp.body ?: throw IllegalStateException("empty response")
                // The cap is 100,663,296 bytes. The check runs after adding each chunk and before
                // writing it, so the first chunk that crosses the cap aborts the copy.
                val cap = 96L * 1024 * 1024
                var written = 0L

                FileOutputStream(tmp).use { out ->
                    val fromNet = body.source().inputStream()
                    val buf = ByteArray(64 * 1024)
                    var read: Int
                    // read returns -1 at end of stream; the also block stores the count before it
                    // is compared.
                    while (fromNet.read(buf).also { read = it } >= 0) {
                        written += read
                        if (written > cap) throw IllegalStateException("playlist larger than 96 MB")
                        out.write(buf, 0, read)
                    }
                }
            }
        }

        // If the plain rename fails, for example because the target exists, the old cache is
        // deleted and the rename is tried once more.
        if (!tmp.renameTo(cache)) {
            cache.delete()
            tmp.renameTo(cache)
        }

        // The list is parsed from the cache file on disk, not from the network stream.
        FileInputStream(cache).bufferedReader().use { reader ->
            return M3uParser.parseM3u(reader, ParseCallback(this))
        }
    }

    /** Load and publish channels for a source, or the device's offline entries for `Local`. */
    fun load(source: SourceConfig) {
        // This is the value that the later same-source checks compare against; a newer load for
        // another source replaces it and silences this one.
        _state.value = _state.value.copy(source = source, loading = true, error = "")
        try {
            lastError = ""
            // Any type other than xtream or local is treated as an M3U URL.
            val ch = when {
                source.type == "xtream" -> loadXtream(source)
                source.type == "local" -> loadLocal(source)
                else -> loadPlaylist(source)
            }
            // best-effort background work for xtream sources; a failure to start it is ignored
            if (source.type == "xtream") {
                val prefetch = { CatalogPrefetch.run(this, source, ch) }
                runCatching {
                    ioScope.launch { prefetch() }
                }
            }
            // A load whose source is no longer the selected one publishes neither its list nor its error.
            if (_state.value.source == source) classifyEntries(source, ch)
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; only the
            // URL's host is logged.
            if (_state.value.source != source) return
            val host = runCatching { URL(source.url).host }.getOrDefault("?")
            Log.e("IPTVRepository", "playlist OOM: $host")
            _state.value = _state.value.copy(source = source, loading = false, error = "playlist too large for this device")
        } catch (e: Exception) {
            if (_state.value.source != source) return
            Log.e("IPTVRepository", "playlist load failed: ${e.message}")
            // The error text is cut to 150 characters, and a null message becomes "network error".
            _state.value = _state.value.copy(source = source, loading = false, error = e.message?.take(150) ?: "network error")
        }
    }

    /**
     * Resolve the caller's own media into a channel list:
     *   • `Downloads` — the files under [cacheDir];
     *   • `Favorites` — the locally-saved bookmarks;
     *   • an added `Local` source — its SAF-picked folder tree.
     */
    private fun loadLocal(source: SourceConfig): ArrayList<Channel> {
        lastError = ""
        return when {
            // Favorites
            source.id == "__favorites__" ->
                favorites.store.items.value.mapTo(ArrayList()) { e ->
                    Channel(title = e.name, url = e.url, logo = e.logo, group = e.group, userAgent = e.userAgent)
                }
            // Downloads / added Local source with no folder URI
            source.id == "__downloads__" || source.url.isBlank() -> {
                val list = ArrayList<Channel>()
                LocalSources.walkDir(list, cacheDir, "", 0)
                list
            }
            // added Local source: SAF-picked tree
            else -> {
                val treeUri = Uri.parse(source.url)
                val list = ArrayList<Channel>()
                // A failed SAF scan is only logged, so the entries collected before the failure
                // are still returned and no error is shown.
                runCatching {
                    val resolver = context.contentResolver
                    val rootUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
                    LocalSources.walkTree(list, treeUri, resolver, rootUri, "", 0)
                }.exceptionOrNull()?.let { e ->
                    Log.e("LocalSources", "saf scan failed: ${e.message}")
                }
                list
            }
        }
    }

    @Throws(UnsupportedEncodingException::class, MalformedURLException::class, ProtocolException::class)
    private fun loadXtream(source: SourceConfig): ArrayList<Channel> {
        val base = source.url
        val user = source.username
        val pass = source.password

        val xtreamClient = XtreamApi(base, user, pass)

        // handshake: fail early if the credentials are rejected
        val infoJson = XtreamApi.parseJson(xtreamClient.request(""))
        val userInfo = infoJson.optJSONObject("user_info")
        // A login passes only when user_info exists and auth is 1; any other value throws
        // IllegalStateException, and the status text goes into its message.
        if (userInfo != null) {
            val auth = userInfo.optInt("auth", 0)
            val status = userInfo.optString("status", "")
            val expDate = userInfo.optString("exp_date", "")
            val isActive = userInfo.optString("is_active", "0")
            if (auth != 1) {
                error("Xtream login failed: $status")
            }
        } else {
            error("No user_info in response")
        }

        // live channels
        val streamsJson = XtreamApi.parseJson(xtreamClient.request("get_live_streams"))
        val info = streamsJson.optJSONArray("info")
        val streams: List<XtreamStream> = if (info != null) {
            val list = ArrayList<XtreamStream>(info.length())
            for (i in 0 until info.length()) {
                val obj = info.optJSONObject(i) ?: continue
                val name = obj.optString("name", "")
                // Streams with a non-blank direct_source get a .ts path, and all others get .m3u8.
                val ext = if (!obj.optString("direct_source").isNullOrBlank()) "ts" else "m3u8"
                // For example, base "B/", user u, pass p and stream_id 42 give
                // "B/live/u/p/42.m3u8". A missing stream_id reads as -1, so the path falls back to
                // num, which defaults to 0.
                val streamUrl = base.trimEnd('/') + "/live/$user/$pass/${obj.optLong("stream_id", -1).let { if (it >= 0) it.toString() else obj.optLong("num", 0).toString() }}.$ext"
                val logo = obj.optString("stream_icon", "")
                // This holds the raw category_id for now; it is replaced by the category name when
                // the Channel list is built below.
                val group = obj.optString("category_id", "")
                list.add(XtreamStream(name, streamUrl, logo, group))
            }
            list
        } else emptyList()

        Log.i("XtreamClient", "fetched ${streams.size} live channels")

        // category_id -> category name lookup
        val categoryMap = runCatching { xtreamClient.fetchCategories() }.getOrElse { emptyMap() }

        lastError = ""
        // each stream's group is its category name, or "live" when unknown or blank
        return streams.mapTo(ArrayList(streams.size)) { s ->
            val group = categoryMap[s.group]?.takeUnless { it.isBlank() } ?: "live"
            Channel(title = s.title, url = s.url, logo = s.logo, group = group)
        }
    }

    /**
     * Classify each entry as live, movies or series and publish the list.
     */
    fun classifyEntries(source: SourceConfig, entries: List<Channel>) {
        // The state is captured once and the list is published as a copy of it, so any state
        // change made during classification is overwritten.
        val curSt = _state.value
        // Favorites are guessed per entry and other local sources are treated as on-demand. Any
        // categoryMode other than live or vod, after trim and lowercase, falls to the auto branch.
        val forceCat = when {
            source.id == "__favorites__" -> "auto"
            source.type == "local" -> "vod"
            else -> source.categoryMode
        }
        val cats = ArrayList<String>(entries.size)
        for (e in entries) {
            val hint = forceCat.trim().lowercase(Locale.ROOT)
            val c = when (hint) {
                "live" -> "live"
                "vod" -> if (MediaPatterns.episodePattern.containsMatchIn(e.title)) "series" else "movies"
                // "auto": guess from group, URL keywords, file extension and title patterns
                else -> run auto@{
                    val group = e.group.lowercase(Locale.ROOT)
                    val url = e.url.lowercase(Locale.ROOT)
                    val path = url.substringBefore('?').substringBefore('#')
                    val fileName = path.substringAfterLast('/', path)
                    val dot = fileName.lastIndexOf('.')
                    // The extension keeps its dot, for example "a/ep1.MKV?x" gives ".mkv". A name
                    // with no dot, or whose only dot is the first character, gives "".
                    val ext = if (dot <= 0) "" else fileName.substring(dot).lowercase(Locale.ROOT)

                    // An episode-like title is series when the URL or group says series, or when
                    // the extension is not a stream extension; otherwise it goes on to the checks
                    // below.
                    if (MediaPatterns.episodePattern.containsMatchIn(e.title)) {
                        if (MediaPatterns.seriesPaths.any { url.contains(it) }) return@auto "series"
                        if (MediaPatterns.seriesKeywords.any { group.contains(it) }) return@auto "series"
                        if (ext !in MediaPatterns.streamExtensions) return@auto "series"
                    }
                    // A title that matches the prefix pattern but has no year is taken as live.
                    if (MediaPatterns.titlePrefixPattern.containsMatchIn(e.title) &&
                        !MediaPatterns.yearPattern.containsMatchIn(e.title)
                    ) return@auto "live"
                    if (MediaPatterns.seriesKeywords.any { group.contains(it) }) return@auto "series"
                    if (MediaPatterns.seriesPaths.any { url.contains(it) }) return@auto "series"
                    if (MediaPatterns.movieKeywords.any { group.contains(it) }) return@auto "movies"
                    if (MediaPatterns.moviePaths.any { url.contains(it) }) return@auto "movies"
                    if (ext.isNotEmpty() && ext in MediaPatterns.videoExtensions) return@auto "movies"
                    // When nothing above decides, a URL without a year-like path is live;
                    // otherwise the episode pattern picks between movies and series.
                    if (!MediaPatterns.yearPathPattern.containsMatchIn(url)) return@auto "live"
                    if (!MediaPatterns.episodePattern.containsMatchIn(e.title)) "movies" else "series"
                }
            }
            cats.add(c)
        }
        // cats holds one entry per channel, in the same order as entries; loading is cleared and
        // the error is set to empty.
        _state.value = curSt.copy(source, entries, false, "", lastError, cats)
    }

    /** Loads [source] on the IO dispatcher and suspends until done. */
    suspend fun awaitRefresh(source: SourceConfig) {
        // load reports failures through state instead of throwing, so this returns normally after
        // a failed load; only Errors other than OutOfMemoryError escape.
        withContext(Dispatchers.IO) {
            load(source)
        }
    }
}
