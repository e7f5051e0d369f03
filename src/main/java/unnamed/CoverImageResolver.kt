/*
 * Resolves a poster image URL for a title. It checks an in-memory result cache, a short failure
 * cooldown and a JSON file cache before querying remote catalogues. findCover is the entry point:
 * it derives a key, consults the caches, calls searchCover and records the outcome. searchCover
 * uses ThePornDB and StashDB for adult content and TMDB and TVmaze otherwise, each behind a
 * limiter. A lookup ends as a URL, no cover, or retry later, and only the first two are cached and
 * persisted. The file is read lazily once under cacheLock and written back only by saveCache when
 * entries have changed.
 */
package unnamed

import java.io.File
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A null cacheDir leaves coverCacheFile null, so nothing is read from or written to disk and only
 * the in-memory caches apply.
 */
class CoverImageResolver(
    private val tmdbApiKey: String,
    private val porndbToken: String,
    private val stashApiKey: String,
    cacheDir: File?
) {
    companion object {
        /**
         * searchTmdb and searchTvMaze treat these statuses as transient; any other non-success
         * status becomes no cover.
         */
        private val RETRY_STATUS_CODES = setOf(408, 429, 500, 502, 503, 504)

        /**
         * An absent posters object, or one with only blank sizes, falls through to the poster
         * field; null means every candidate was missing or blank.
         */
        private fun extractPosterUrl(item: JSONObject): String? {
            // Prefer the posters object, largest size first
            val posters = item.optJSONObject("posters")
            if (posters != null) {
                for (key in listOf("large", "full", "medium", "small")) {
                    val url = posters.optString(key)
                    if (!url.isBlank()) return url
                }
            }
            // Fall back to the single poster field
            val poster = item.optString("poster")
            if (!poster.isBlank()) return poster
            return null
        }
    }

    /**
     * searchLimiter gates TMDB, TVmaze and StashDB calls, while requestLimiter gates only
     * ThePornDB calls.
     */
    private val searchLimiter = SearchLimiter()
    private val requestLimiter = RateLimiter(250)
    /**
     * Definitive results by key; nothing here is evicted, so a hit short-circuits every later
     * lookup for that key.
     */
    private val resultCache = ConcurrentHashMap<String, CoverResult>()
    /**
     * Key to the time of its last retry-later outcome, used for the 30-second cooldown in
     * findCover.
     */
    private val missCache = ConcurrentHashMap<String, Long>()
    private val coverCacheFile: File? =
        cacheDir?.resolve("cover_cache.json")
    /**
     * Guards persistedEntries, cacheDirty and cacheLoaded; loadCache takes no lock itself and
     * relies on its callers holding this one.
     */
    private val cacheLock = Any()
    /**
     * Disk-backed key to value map, where a blank value records a confirmed no-cover.
     */
    private val persistedEntries: HashMap<String, CacheEntry> = HashMap()
    /**
     * Set whenever persistedEntries gains an entry and cleared only after a successful write, so a
     * failed save is attempted again on the next saveCache.
     */
    var cacheDirty = false
    /**
     * Set before the file is read, so an unreadable or corrupt file is attempted only once per
     * instance.
     */
    var cacheLoaded = false

    suspend fun findCover(title: String, year: String, isSeries: Boolean, cleanedTitle: String, isAdultContent: Boolean): CoverResult {
        // The key combines all four attributes, so the same title as series and movie, or adult
        // and not, is cached separately.
        val key = IptvConstants.buildKey(title, year, isSeries, isAdultContent)
        val cached = resultCache[key]
        if (cached != null) return cached
        val missedAt = missCache[key]
        val now = System.currentTimeMillis()
        // A call made within 30,000 ms of a retry-later outcome returns retry-later without a
        // request; e.g. missed at t=10,000, a call at t=35,000 returns early and one at t=40,000
        // searches.
        if (missedAt != null && now - missedAt < 30_000) return RetryLaterResult
        synchronized(cacheLock) {
            // A persisted hit is promoted into resultCache so later calls for the key skip the
            // lock.
            loadCache()
            val persistedEntry = persistedEntries[key]
            if (persistedEntry != null) {
                val persistedResult = if (persistedEntry.value.isBlank()) NoCoverResult else CoverUrl(persistedEntry.value)
                resultCache[key] = persistedResult
                return persistedResult
            }
        }
        // Drops the expired cooldown entry; a new one is recorded below if this search also fails
        // transiently.
        missCache.remove(key)
        // The cleaned title feeds ThePornDB search and StashDB scoring; the raw title still goes
        // to the StashDB query, TMDB and TVmaze.
        val effectiveSearchTitle = if (cleanedTitle.isBlank()) title else cleanedTitle
        val result = searchCover(title, year, isSeries, effectiveSearchTitle, isAdultContent)
        when (result) {
            is CoverUrl, NoCoverResult -> {
                resultCache[key] = result
                synchronized(cacheLock) {
                    // Past 8000 persisted entries, new results stay in memory only.
                    if (persistedEntries.size < 8000) {
                        // No cover is stored as a blank string, which the persisted lookup above
                        // reads back as no cover.
                        val value = if (result is CoverUrl) result.url else ""
                        persistedEntries[key] = CacheEntry(value, System.currentTimeMillis())
                        cacheDirty = true
                    }
                }
            }
            RetryLaterResult -> {
                // Instead of evicting old entries, the whole cooldown map is cleared once it
                // exceeds 4000 keys, so every key may be searched again at once.
                if (missCache.size > 4000) {
                    missCache.clear()
                }
                missCache[key] = System.currentTimeMillis()
            }
        }
        return result
    }

    private fun loadCache() {
        if (cacheLoaded) return
        cacheLoaded = true
        try {
            // A missing path or file leaves persistedEntries empty.
            val file = coverCacheFile ?: return
            if (!file.isFile) return
            val json = JSONObject(file.readText(Charsets.UTF_8))
            val version = json.optInt("_v", 1)
            // Version 2 maps "e" keys to [value, timestamp]; a file without "_v" is read as
            // version 1, a flat key to URL map.
            if (version >= 2) {
                val entries = json.optJSONObject("e") ?: return
                val now = System.currentTimeMillis()
                val keys = entries.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val entry = entries.optJSONArray(key) ?: continue
                    val value = entry.optString(0)
                    val time = entry.optLong(1)
                    // Drop no-cover entries older than 48 hours.
                    if (value.isBlank() && now - time >= 48 * 60 * 60 * 1000L) continue
                    persistedEntries[key] = CacheEntry(value, time)
                }
            } else {
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val imageUrl = json.optString(key)
                    if (!imageUrl.isBlank()) {
                        // Version 1 carried no time, so imported URLs get timestamp 0, and blank
                        // values are skipped, so no old no-cover results are restored.
                        persistedEntries[key] = CacheEntry(imageUrl, 0L)
                    }
                }
            }
        } catch (_: Throwable) {
            // silently ignore
        }
    }

    fun saveCache() {
        synchronized(cacheLock) {
            // Loading first means the written file includes entries already on disk rather than
            // only those found this session.
            loadCache()
            if (!cacheDirty) return
            try {
                val file = coverCacheFile ?: return
                val entries = JSONObject()
                // Every entry, including those read from a version-1 file, is written in version-2
                // form, so the file is upgraded on its first save.
                for ((url, entry) in persistedEntries) {
                    entries.put(url, JSONArray().put(entry.value).put(entry.time))
                }
                val json = JSONObject().put("_v", 2).put("e", entries)
                // The JSON goes to a sibling .tmp file that is renamed over the target; if that
                // rename fails, the target is deleted and the rename tried once more.
                val tmp = File(file.path + ".tmp")
                tmp.writeText(json.toString(), Charsets.UTF_8)
                if (!tmp.renameTo(file)) {
                    file.delete()
                    tmp.renameTo(file)
                }
                // Skipped when writing throws, which leaves the cache dirty.
                cacheDirty = false
            } catch (_: Throwable) {
                // silently ignore
            }
        }
    }

    private suspend fun searchCover(title: String, year: String, isSeries: Boolean, cleanedTitle: String, isAdultContent: Boolean): CoverResult {
        // If any source fails transiently and none yields a URL, the caller gets retry-later
        // instead of a definitive no cover.
        var sawTransientFailure = false

        // Adult content consults only ThePornDB then StashDB, each only with a non-blank
        // credential, and never reaches TMDB or TVmaze.
        if (isAdultContent) {
            if (!porndbToken.isBlank()) {
                requestLimiter.acquire()
                when (val r = searchPornDb(cleanedTitle, year)) {
                    is CoverUrl -> return r
                    RetryLaterResult -> sawTransientFailure = true
                    else -> {}
                }
            }
            if (!stashApiKey.isBlank()) {
                searchLimiter.acquire()
                when (val r = searchStash(title, year, cleanedTitle)) {
                    is CoverUrl -> return r
                    RetryLaterResult -> sawTransientFailure = true
                    else -> {}
                }
            }
            if (sawTransientFailure) return RetryLaterResult
            return NoCoverResult
        }

        // Non-adult titles try TMDB when a key is set, then TVmaze only for series; a movie with
        // no TMDB key returns no cover without any request.
        if (!tmdbApiKey.isBlank()) {
            searchLimiter.acquire()
            when (val r = searchTmdb(title, year, isSeries)) {
                is CoverUrl -> return r
                RetryLaterResult -> sawTransientFailure = true
                else -> {}
            }
        }

        if (isSeries) {
            searchLimiter.acquire()
            when (val r = searchTvMaze(title)) {
                is CoverUrl -> return r
                RetryLaterResult -> sawTransientFailure = true
                else -> {}
            }
        }

        if (sawTransientFailure) return RetryLaterResult
        return NoCoverResult
    }

    private fun searchPornDb(cleanedTitle: String, year: String): CoverResult {
        // Only this normalized form feeds the code search; the scene search below uses the cleaned
        // title as given.
        val normalizedTitle = IptvConstants.partSuffixPattern.replace(cleanedTitle, " ")

        // --- JAV fast path: if title is a JAV code like STARS-129, search /jav endpoint ---
        val javMatch = Regex("\\b([A-Za-z]{2,6})[-\\s_]?(\\d{2,5})\\b").findAll(normalizedTitle).firstOrNull { m ->
            val num = m.groups[2]!!.value
            !num.matches(Regex("(?:19|20)\\d{2}"))
        }
        // The first letter-and-digit run whose digits are not a year from 1900 to 2099 is taken as
        // a code; e.g. "STARS 129" yields STARS-129, while in "Movie 2021" the match is rejected.
        if (javMatch != null) {
            val prefix = javMatch.groups[1]!!.value.uppercase()
            val number = javMatch.groups[2]!!.value
            val javCode = "$prefix-$number"
            // A failed or empty code query falls through to the scene search rather than
            // returning.
            val javResults = queryPornDb("/jav", "q=$javCode")
            if (javResults != null) {
                // Takes the first result with any poster data; if its posters object holds no
                // non-blank URL and no poster is set, the scene search still runs.
                val item = javResults.firstOrNull { obj ->
                    val posters = obj.optJSONObject("posters")
                    posters != null || !obj.optString("poster").isBlank()
                }
                if (item != null) {
                    val posterUrl = extractPosterUrl(item)
                    if (posterUrl != null) return CoverUrl(posterUrl)
                }
            }
        }

        // --- Scene search (general adult content) ---
        val encodedTitle = URLEncoder.encode(cleanedTitle, "UTF-8")
        // Unlike the code search, a failed scene query, including an auth rejection, turns into
        // retry-later.
        val results = queryPornDb("/scenes", "parse=$encodedTitle")
            ?: return RetryLaterResult

        // Keeps, in API order, scenes with high token coverage, or failing that a similarity of at
        // least 0.5.
        val topCandidates = mutableListOf<JSONObject>()
        for (scene in results) {
            val sceneTitle = scene.optString("title")
            val tokens = IptvConstants.tokenize(sceneTitle)
            val coverage = if (tokens.isEmpty()) {
                0.0
            } else {
                val plainTokens = IptvConstants.tokenize(cleanedTitle)
                // Coverage is the share of the scene's tokens found in the cleaned title; e.g. 3
                // of 4 gives 0.75 and passes directly, while 2 of 4 gives 0.5 and needs the
                // similarity check.
                tokens.count { plainTokens.contains(it) }.toDouble() / tokens.size.toDouble()
            }

            if (coverage < 0.7) {
                val similarity = IptvConstants.similarity(cleanedTitle, sceneTitle)
                if (similarity < 0.5) continue
            }
            topCandidates.add(scene)
        }

        if (topCandidates.isEmpty()) return NoCoverResult

        // Preference: first candidate dated in the given year, else first with a posters object,
        // else the first candidate.
        val bestMatch = (if (!year.isBlank()) {
            topCandidates.firstOrNull { it.optString("date").startsWith(year) }
        } else {
            null
        }) ?: topCandidates.firstOrNull { it.optJSONObject("posters") != null }
        ?: topCandidates.first()

        val bestPosterUrl = extractPosterUrl(bestMatch)
        // When the chosen candidate has no poster, the other candidates are not tried.
        if (bestPosterUrl != null && !bestPosterUrl.isBlank()) return CoverUrl(bestPosterUrl)

        return NoCoverResult
    }

    private fun searchStash(title: String, year: String, cleanedTitle: String): CoverResult {
        val results = queryStash(title) ?: return RetryLaterResult
        val bestMatch = results.map { scene ->
            val sceneTitle = scene.optString("title")
            val titleScore = IptvConstants.similarity(cleanedTitle, sceneTitle)
            var yearScore = 0.0
            if (!year.isBlank()) {
                val releaseDate = scene.optString("release_date")
                yearScore = if (releaseDate.startsWith(year)) 1.0 else 0.0
            }
            var studioScore = 0.0
            val studio = scene.optJSONObject("studio")
            val studioName = studio?.optString("name") ?: ""
            if (!studioName.isBlank()) {
                if (cleanedTitle.lowercase().contains(studioName.lowercase())) {
                    studioScore = 1.0
                }
            }
            // Weights are title 0.5, year 0.3, studio 0.2 with a 0.5 cut-off; e.g. similarity 0.6
            // alone scores 0.3 and is dropped, adding a year match gives 0.6 and is kept, and a
            // perfect title alone just reaches 0.5.
            val totalScore = (titleScore * 0.5) + (yearScore * 0.3) + (studioScore * 0.2)
            Pair(scene, totalScore)
        }.filter { it.second >= 0.5 }
            .sortedByDescending { it.second }
            .firstOrNull()

        // Only the first image of the top-scoring scene is read; a missing image or a URL not
        // starting with "http" gives no cover.
        val bestUrl = bestMatch?.first?.optJSONArray("images")?.optJSONObject(0)?.optString("url")
        if (bestUrl == null || !bestUrl.startsWith("http")) return NoCoverResult
        return CoverUrl(bestUrl)
    }

    private fun searchTmdb(title: String, year: String, isSeries: Boolean): CoverResult {
        // The year, when present, is passed as a search filter.
        val endpoint = if (isSeries) "tv" else "movie"
        return try {
            val encodedTitle = URLEncoder.encode(title, "UTF-8")
            val yearQuery = if (!year.isBlank()) "&year=${URLEncoder.encode(year, "UTF-8")}" else ""
            val url = "https://api.themoviedb.org/3/search/$endpoint?api_key=$tmdbApiKey&query=$encodedTitle$yearQuery"
            val request = RequestBuilder()
                .url(url)
                .build()
            // Only the first result's poster_path is read, appended to a fixed image base path.
            HttpCall(IptvConstants.cache, request).execute().use { response ->
                if (!response.isSuccessful) return if (RETRY_STATUS_CODES.contains(response.code)) RetryLaterResult else NoCoverResult
                // A missing body counts as transient, as does any exception caught below,
                // including malformed JSON.
                val body = response.body ?: return RetryLaterResult
                val json = JSONObject(body.string())
                val results = json.optJSONArray("results")
                val posterPath = results?.optJSONObject(0)?.optString("poster_path") ?: ""
                if (posterPath.isBlank()) NoCoverResult else CoverUrl("https://image.tmdb.org/t/p/w342$posterPath")
            }
        } catch (_: Throwable) {
            RetryLaterResult
        }
    }

    // Looks up a show poster on TVmaze.
    private fun searchTvMaze(title: String): CoverResult {
        // The response is read as one show object whose image's original field is the cover; blank
        // or absent means no cover.
        return try {
            val encodedTitle = URLEncoder.encode(title, "UTF-8")
            val url = "https://api.tvmaze.com/singlesearch/shows?q=$encodedTitle"
            val request = RequestBuilder()
                .url(url)
                .build()
            HttpCall(IptvConstants.cache, request).execute().use { response ->
                // 404 means no match, not a transient failure.
                if (response.code == 404) return NoCoverResult
                if (!response.isSuccessful) return if (RETRY_STATUS_CODES.contains(response.code)) RetryLaterResult else NoCoverResult
                val body = response.body ?: return RetryLaterResult
                val image = JSONObject(body.string()).optJSONObject("image")
                val original = image?.optString("original") ?: ""
                if (original.isBlank()) NoCoverResult else CoverUrl(original)
            }
        } catch (_: Throwable) {
            RetryLaterResult
        }
    }

    /**
     * Returns up to the first 12 objects of the data array, or null for an auth rejection, any
     * other HTTP failure, a missing body or data array, or any exception, which callers cannot
     * tell apart.
     */
    private fun queryPornDb(endpoint: String, queryParam: String): List<JSONObject>? {
        return try {
            val url = "https://api.theporndb.net$endpoint?$queryParam"
            val request = RequestBuilder()
                .url(url)
                .header("Authorization", "Bearer $porndbToken")
                .header("Accept", "application/json")
                .build()
            HttpCall(IptvConstants.cache, request).execute().use { response ->
                if (response.code == 401 || response.code == 403) return null
                if (!response.isSuccessful) return null
                val body = response.body ?: return null
                val json = JSONObject(body.string())
                val data = json.optJSONArray("data") ?: return null
                // Non-object elements within the first 12 are dropped, so the list can be shorter
                // than 12.
                val n = min(data.length(), 12)
                (0 until n).mapNotNull { data.optJSONObject(it) }
            }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Posts a GraphQL searchScenes query with the title as the term variable, asking only for the
     * fields searchStash reads; returns up to 10 scenes, or null on any failure or missing node.
     */
    private fun queryStash(title: String): List<JSONObject>? {
        return try {
            val query = "query(\$term: String!) { searchScenes(term: \$term) { scenes { title release_date images { url } studio { name } } } }"
            val variables = JSONObject().put("term", title)
            val jsonBody = JSONObject().put("query", query).put("variables", variables)
            val request = RequestBuilder()
                .url("https://stashdb.org/graphql")
                .header("ApiKey", stashApiKey)
                .method("POST", jsonBody.toString().toRequestBody(MediaTypes.parse("application/json; charset=utf-8")))
                .build()
            HttpCall(IptvConstants.cache, request).execute().use { response ->
                if (!response.isSuccessful) return null
                val body = response.body ?: return null
                val json = JSONObject(body.string())
                val data = json.optJSONObject("data") ?: return null
                val searchScenes = data.optJSONObject("searchScenes") ?: return null
                val scenes = searchScenes.optJSONArray("scenes") ?: return null
                val n = min(scenes.length(), 10)
                (0 until n).mapNotNull { scenes.optJSONObject(it) }
            }
        } catch (_: Throwable) {
            null
        }
    }
}
