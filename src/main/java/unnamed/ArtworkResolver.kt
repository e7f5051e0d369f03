/*
 * Resolves channel artwork in the background. Each caller gets a MutableStateFlow tied to a
 * normalized channel key, and the request goes into a capped high- or low-priority queue guarded
 * by a lock and condition. Six worker coroutines take requests and look up a cover, either through
 * the cover image resolver or through the logo store with a favicon fallback, then write the
 * outcome into the shared flow. Failed or dropped lookups are timestamped, so a later request for
 * the same key can retry after 30 seconds. The state, timestamp and URL maps are all size-capped.
 */
package unnamed

import android.util.Log
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.Request
import android.content.Context
import unnamed.RetryLaterResult.CoverLookupFailed

class ArtworkResolver(app: Context) {
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val iconStore: IptvOrgCache = IptvOrgCache(app.applicationContext)
    val imageCache: CoverImageResolver = CoverImageResolver(
        normalize("", ""),
        normalize("", ""),
        normalize("", ""),
        app.applicationContext.cacheDir,
    )
    val limiter: RateLimiter = RateLimiter(100L)
    /**
     * Holds one flow per key, which every caller of that key receives until the entry is evicted;
     * workers publish results into it.
     */
    val pending = ConcurrentHashMap<String, MutableStateFlow<ArtworkState>>()
    /**
     * Records when a lookup for a key failed or was dropped, and requestArtwork reads it to decide
     * whether the 30-second retry delay has passed.
     */
    val lastFetched = ConcurrentHashMap<String, Long>()
    /**
     * Caches title-to-URL results for the logo and favicon path, where an empty string means no
     * cover was found.
     */
    val resolvedUrls = ConcurrentHashMap<String, String>()
    val queueLock = ReentrantLock()
    val highQueue = ArrayDeque<ArtworkRequest>()
    val lowQueue = ArrayDeque<ArtworkRequest>()
    val queueNotEmpty = queueLock.newCondition()
    @JvmField var cleanupJob: Job? = null


    /**
     * The condition wait blocks its thread, so each idle worker holds one IO dispatcher thread.
     */
    init {
        // Запускаем 6 воркеров
        repeat(6) { scope.launch { drainQueue() } }
    }

    fun requestArtwork(
        channel: Channel,
        guidePrefer: Boolean,
        slow: Boolean,
    ): MutableStateFlow<ArtworkState> {
        val title = channel.title
        // The plain key is the trimmed, lowercased title, so "  News 24 " becomes "news 24";
        // otherwise the key is built from the parsed name, city and adult flags.
        val key = if (!guidePrefer && !IptvConstants.tokenPattern.matches(channel.name)) {
            title.trim().lowercase()
        } else {
            IptvConstants.parseFileName(title).let { (name, city, is18) ->
                IptvConstants.buildKey(name, city, is18, isExcludedHost(channel))
            }
        }

        val existing = pending[key]
        if (existing != null) {
            val value = existing.value
            // Only failed lookups are retried. A missing timestamp defaults to 0, which makes the
            // age huge and forces an immediate retry.
            if (value is RetryLaterResult && value.flag) {
                val age = System.currentTimeMillis() - lastFetched.getOrDefault(key, 0L)
                if (age > 30_000L) {
                    existing.value = ArtworkDefault
                    enqueue(key, channel, guidePrefer, slow)
                }
            }
            return existing
        }

        val state = MutableStateFlow<ArtworkState>(ArtworkDefault)
        pending[key] = state
        enqueue(key, channel, guidePrefer, slow)
        return state
    }

    /**
     * When a queue exceeds its cap, 200 for low and 400 for high, its oldest request is dropped
     * and marked retry-later, so it can be requeued after 30 seconds.
     */
    fun enqueue(key: String, channel: Channel, guidePrefer: Boolean, slow: Boolean) {
        queueLock.withLock {
            if (slow) {
                lowQueue.addLast(ArtworkRequest(key, channel, guidePrefer))
                if (lowQueue.size > 200) {
                    lowQueue.removeFirst()?.let { completeRequest(it) }
                }
            } else {
                highQueue.addLast(ArtworkRequest(key, channel, guidePrefer))
                if (highQueue.size > 400) {
                    highQueue.removeFirst()?.let { completeRequest(it) }
                }
            }
            queueNotEmpty.signalAll()
        }
    }

    suspend fun drainQueue() {
        while (true) {
            var request: ArtworkRequest? = null
            queueLock.withLock {
                while (highQueue.isEmpty() && lowQueue.isEmpty()) {
                    try {
                        queueNotEmpty.await()
                    } catch (e: InterruptedException) {
                        // прерывание игнорируется, ожидание продолжается
                    }
                }
                // High-priority requests are taken newest first and low-priority ones oldest
                // first, and low-priority work runs only when the high queue is empty.
                request = highQueue.removeLastOrNull() ?: lowQueue.removeFirstOrNull()
            }

            val req = request ?: continue
            // A thrown error is logged and the worker continues, while the key's flow keeps its
            // previous value.
            runCatching { processRequest(req) }.exceptionOrNull()?.let {
                Log.w("ArtworkResolver", "artwork task failed: " + it.message)
            }
        }
    }

    suspend fun processRequest(request: ArtworkRequest) {
        val channel = request.channel
        val result: CoverResult = if (request.guidePrefer || IptvConstants.tokenPattern.matches(channel.name)) {
            val (name, city, is18) = IptvConstants.parseFileName(channel.title)
            // Names shorter than two characters are never looked up.
            if (name.length < 2) {
                NoCoverResult
            } else if (request.guidePrefer) {
                imageCache.findCover(name, city, is18, "", isExcludedHost(channel))
            } else {
                imageCache.findCover(name, city, is18, channel.title, isExcludedHost(channel))
            }
        } else {
            resolveArtworkUrl(channel.title)
        }

        val resolvedValue: ArtworkState = when (result) {
            is CoverUrl -> CoverUrlHolder(result.url)
            NoCoverResult -> RetryLaterResult(false)
            CoverLookupFailed -> {
                // Clearing the whole map drops every timestamp, so those keys retry as soon as
                // they are requested again.
                if (lastFetched.size > 4000) {
                    lastFetched.clear()
                }
                lastFetched[request.key] = System.currentTimeMillis()
                RetryLaterResult(true)
            }
        }

        pending[request.key]?.value = resolvedValue

        // Any lookup that did not fail restarts the cleanup job and cancels the previous one.
        if (result != CoverLookupFailed) {
            cleanupJob?.cancel()
            cleanupJob = scope.launch { CleanupTask(this@ArtworkResolver)() }
        }

        // Ограничиваем размер карты, удаляя только завершённые состояния
        if (pending.size > 2500) {
            // For example, at 2600 entries up to 600 finished entries are removed. Entries still
            // at ArtworkDefault are skipped, so the map can stay above 2000.
            var remaining = pending.size - 2000
            val iterator = pending.iterator()
            while (remaining > 0 && iterator.hasNext()) {
                val entry = iterator.next()
                val value = entry.value.value
                if (value is CoverUrlHolder || value is RetryLaterResult) {
                    iterator.remove()
                    remaining--
                }
            }
        }
    }

    fun completeRequest(request: ArtworkRequest) {
        lastFetched[request.key] = System.currentTimeMillis()
        pending[request.key]?.value = RetryLaterResult(true)
    }

    suspend fun resolveArtworkUrl(title: String): CoverResult {
        val cachedUrl = resolvedUrls[title]
        if (cachedUrl != null) {
            return if (cachedUrl.isEmpty()) NoCoverResult else CoverUrl(cachedUrl)
        }

        val coverResult = iconStore.findLogoUrl(title) as CoverResult

        // The favicon lookup runs only when the logo store found nothing, and its outcome is
        // returned instead.
        if (coverResult is NoCoverResult) {
            val faviconResult = resolveFavicon(title)
            // Failures are not cached, so they are tried again later, and the cache stops growing
            // at 6000 titles.
            if (faviconResult != CoverLookupFailed && resolvedUrls.size < 6000) {
                resolvedUrls[title] = (faviconResult as? CoverUrl)?.url ?: ""
            }
            return faviconResult
        }

        if (coverResult != CoverLookupFailed && resolvedUrls.size < 6000) {
            resolvedUrls[title] = (coverResult as? CoverUrl)?.url ?: ""
        }

        return coverResult
    }

    suspend fun resolveFavicon(title: String): CoverResult {
        val sanitized = IptvConstants.parseCountryTag(title).first as String
        if (sanitized.length < 3) return NoCoverResult

        val googleUrl = "https://www.google.com/s2/favicons?domain=$sanitized"
        // Each probe waits on the shared limiter, and Google is tried before DuckDuckGo.
        limiter.acquire()
        if (isImageUrl(googleUrl)) return CoverUrl(googleUrl)

        val ddgUrl = "https://icons.duckduckgo.com/ip3/$sanitized"
        limiter.acquire()
        if (isImageUrl(ddgUrl)) return CoverUrl(ddgUrl)

        return NoCoverResult
    }

    companion object {
        @JvmStatic
        fun isExcludedHost(channel: Channel): Boolean {
            val pattern = IptvConstants.adultPattern
            return pattern.matches(channel.name) || pattern.matches(channel.title)
        }

        @JvmStatic
        fun isImageUrl(url: String): Boolean {
            // A URL counts as an image only if a HEAD request returns 200 with an image, icon or
            // octet-stream content type; any exception counts as no image.
            return try {
                val request = Request.Builder().url(url).method("HEAD", null).build()
                IptvConstants.cache.newCall(request).execute().use { response ->
                    response.code == 200 && (response.header("Content-Type") ?: "")
                        .lowercase(Locale.ROOT)
                        .let { it.startsWith("image") || it.startsWith("icon") || it.startsWith("octet-stream") }
                }
            } catch (e: Throwable) {
                false
            }
        }
    }
}
