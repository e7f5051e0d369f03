/*
 * Resolves channel logo URLs from a name-to-URL map that is loaded at most once per successful
 * attempt, kept in memory, and searched by findLogoUrl behind a per-name result cache. A failed
 * load blocks further attempts for five minutes, and lookups report NotReady meanwhile. The
 * companion builds such a map from two JSON lists, stores it as a versioned tab-separated file and
 * fetches remote text with If-Modified-Since. Files are written to a .tmp sibling that is then
 * renamed over the target.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.Locale

class IptvOrgCache(
    val context: Context
) {
    val cacheDir = File(context.cacheDir, "iptvorg")

    /**
     * Volatile so the lock-free fast path in loadChannelMap sees a map published under the mutex;
     * null until a load succeeds.
     */
    @Volatile
    var memoryCache: Map<String, String>? = null

    /**
     * Per-tvgName results; an empty string records a miss so the name is not searched again.
     */
    val lookupCache = ConcurrentHashMap<String, String>()
    val mutex = Mutex()

    /**
     * Epoch millis before which loadChannelMap returns null without trying; 0 allows an immediate
     * attempt.
     */
    @Volatile
    var retryAfter: Long = 0L

    @Suppress("UNCHECKED_CAST")
    suspend fun loadChannelMap(): Map<String, String>? {
        memoryCache?.let { return it }

        // Başarısız yükleme sonrası bekleme süresi dolmadıysa retry yapma
        if (System.currentTimeMillis() < retryAfter) return null

        return mutex.withLock {
            // Rechecked under the lock because another caller may have loaded or failed while this
            // one waited, so only one load runs at a time.
            memoryCache?.let { return@withLock it }
            if (System.currentTimeMillis() < retryAfter) return@withLock null

            // Yükleme işi IO dispatcher'ında çalışır
            val result = withContext(Dispatchers.IO, BackgroundTask(this@IptvOrgCache, null, 6)) as Map<String, String>?
            if (result == null) {
                retryAfter = System.currentTimeMillis() + 5 * 60 * 1000L // 5 dk backoff
            } else {
                memoryCache = result
            }
            result
        }
    }

    suspend fun findLogoUrl(tvgName: String): Any {
        if (tvgName.isBlank()) return NotFound

        lookupCache[tvgName]?.let { cached ->
            return if (cached.isEmpty()) NotFound else Found(cached)
        }

        // A failed or backed-off load yields NotReady, which is not cached, so the name is retried
        // later.
        val map = loadChannelMap() ?: return NotReady

        val (normalized, code) = IptvConstants.parseCountryTag(tvgName)
        var result: String? = null

        // 1) Tam match: baseName + code
        if (code.isNotEmpty()) {
            // Matches keys built as normalized name followed by country, as buildChannelIndex
            // writes them.
            result = map[normalized + code]
        }

        // 2) Baseline match
        if (result == null) {
            result = map[normalized]
        }

        // 3) Substring match: en uzun eşleşme
        if (result == null && normalized.length >= 5) {
            // Keeps the longest key of at least 5 chars where either string is a prefix of the
            // other; for foxsportshd, keys foxsports and foxsp both qualify and foxsports wins.
            // Ties keep the first key met.
            var bestKey = ""
            for (key in map.keys) {
                if (key.length >= 5
                    && key.length > bestKey.length
                    && (normalized.startsWith(key) || key.startsWith(normalized))
                ) {
                    bestKey = key
                }
            }
            if (bestKey.isNotEmpty()) {
                result = map[bestKey]
            }
        }

        // SVG logoları atla
        if (result != null && result.substringBefore('?').endsWith(".svg", ignoreCase = true)) {
            // The query part is ignored, so logo.svg?w=1 is dropped too and the name is cached as
            // a miss.
            result = null
        }

        // Once the cache holds more than 10,000 names it is emptied entirely before the new entry
        // is stored.
        if (lookupCache.size <= 10_000) {
            lookupCache[tvgName] = result ?: ""
        } else {
            lookupCache.clear()
            lookupCache[tvgName] = result ?: ""
        }
        return if (result != null) Found(result) else NotFound
    }

    suspend fun prefetchLogos() {
        // Only warms memoryCache; a failure just starts the backoff.
        loadChannelMap()
    }

    fun writeMetaJson(updated: Long, logosLm: String, chLm: String) {
        try {
            val json = JSONObject()
                .put("v", 2)
                .put("updated", updated)
                .put("logos_lm", logosLm)
                .put("ch_lm", chLm)
            val target = File(cacheDir, "meta.json")
            val tmp = File(target.path + ".tmp")
            tmp.writeText(json.toString())
            // If renaming over the existing target fails, the target is deleted and the rename
            // tried once more.
            if (!tmp.renameTo(target)) {
                target.delete()
                tmp.renameTo(target)
            }
        } catch (_: Throwable) {
        }
    }

    companion object {
        fun fetchWithCache(
            url: String,
            file: File,
            lastModified: String
        ): Pair<String, String>? {
            // Returns content paired with the date to send next time, or null on any exception or
            // other status.
            return try {
                val request = RequestBuilder(8)
                    .url(url)
                    .apply {
                        if (lastModified.isNotBlank()) {
                            header("If-Modified-Since", lastModified)
                        }
                    }
                    .build()

                val response = HttpCall(IptvConstants.cache, request).execute()

                response.use {
                    when {
                        // 304: yerel önbellek dosyası varsa içeriğini döndür
                        response.code == 304 && file.isFile -> {
                            runCatching { file.readText(Charsets.UTF_8) }.getOrNull()?.let {
                                it to lastModified
                            }
                        }

                        response.isSuccessful -> {
                            val body = response.body ?: return@use null
                            val content = body.string()
                            runCatching {
                                file.parentFile?.mkdirs()
                                file.writeText(content)
                            }
                            // A missing header gives an empty string, so the next request sends no
                            // If-Modified-Since.
                            content to (response.header("Last-Modified").orEmpty())
                        }

                        else -> null
                    }
                }
            } catch (_: Throwable) {
                null
            }
        }

        fun parseVersionedTsv(content: String): HashMap<String, String>? {
            val lines = content.split('\n')
            if (lines.isEmpty()) return null
            val header = lines[0].trim()
            // Empty content gives one empty header line that fails to parse, so null is returned.
            val version = header.toIntOrNull(10)
            if (version != 2) return null
            val map = HashMap<String, String>(lines.size)
            for (i in 1 until lines.size) {
                val line = lines[i]
                if (line.isEmpty()) continue
                val tab = line.indexOf('\t')
                // The value is everything after the first tab; lines with no key are skipped.
                if (tab > 0) map[line.substring(0, tab)] = line.substring(tab + 1)
            }
            return map
        }

        fun writeVersionedTsv(file: File, channelMap: Map<String, String>) {
            try {
                val sb = StringBuilder(channelMap.size * 40)
                // Same layout parseVersionedTsv reads: header 2, then one key-tab-value line per
                // entry.
                sb.append(2).append('\n')
                for ((key, value) in channelMap) {
                    sb.append(key).append('\t').append(value).append('\n')
                }
                val tmp = File(file.path + ".tmp")
                tmp.writeText(sb.toString())
                if (!tmp.renameTo(file)) {
                    file.delete()
                    tmp.renameTo(file)
                }
            } catch (_: Throwable) {
            }
        }

        /**
         * JSONArray throws when either string is not a JSON array.
         */
        @Throws(JSONException::class)
        fun buildChannelIndex(chJson: String, guideJson: String): HashMap<String, String> {
            // 1. İlk liste: kanal başına en yüksek öncelikli URL'yi seç
            //    map: channel_id → (priority, url)
            val bestUrl = HashMap<String, Pair<Int, String>>()
            val chArr = JSONArray(chJson)
            for (i in 0 until chArr.length()) {
                val obj = chArr.optJSONObject(i) ?: continue
                val id = obj.optString("channel")
                val url = obj.optString("url")
                if (id.isBlank()) continue
                if (!url.startsWith("http")) continue

                // An image format adds 10, in_use 4, no feed 2; an in-use image with a feed (14)
                // beats an in-use feedless non-image (6). Equal scores keep the first URL.
                var priority = 0
                if (obj.optString("format").uppercase(Locale.ROOT) in IptvConstants.imageExtensions) priority += 10
                if (obj.optBoolean("in_use")) priority += 4
                if (obj.optString("feed").isBlank()) priority += 2

                val prev = bestUrl[id]
                if (prev == null || priority > prev.first) {
                    bestUrl[id] = Pair(priority, url)
                }
            }

            // 2. İkinci liste: isim → URL (sadece URL'si olan kanallar)
            val idx = HashMap<String, String>()
            val guideArr = JSONArray(guideJson)
            for (i in 0 until guideArr.length()) {
                val obj = guideArr.optJSONObject(i) ?: continue
                val bu = bestUrl[obj.optString("id")] ?: continue

                val url = bu.second
                val country = obj.optString("country").lowercase(Locale.ROOT)

                // Tum isimleri topla: name + alt_names[]
                val names = mutableListOf<String>()
                obj.optString("name").takeIf { it.isNotBlank() }?.let { names += it }
                val alts = obj.optJSONArray("alt_names")
                if (alts != null) {
                    for (j in 0 until alts.length()) names += alts.optString(j)
                }

                // Her isim icin key -> url yaz + ulke varyantlari
                for (name in names) {
                    val key = IptvConstants.normalizeTitle(name)
                    if (key.isEmpty()) continue
                    // First writer wins, so earlier guide entries and names take precedence.
                    if (!idx.containsKey(key)) idx[key] = url
                    if (country.isNotEmpty() && !idx.containsKey("$key$country"))
                        idx["$key$country"] = url
                }

                // channel_id'nin ilk noktadan önceki kısmı da anahtar olur
                val chId = obj.optString("id").substringBefore('.')
                val chIdKey = IptvConstants.normalizeTitle(chId)
                if (chIdKey.isNotEmpty() && !idx.containsKey(chIdKey)) idx[chIdKey] = url
            }
            return idx
        }
    }
}
