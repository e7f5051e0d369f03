package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * The update check's IO block (AppUpdater.checkForUpdate runs it with withContext(IO)).
 * Kind 0 fetches the feed at [AppUpdater.feedUrl] and validates it with the companion's patterns.
 */
class LoaderCoroutine(
    private val owner: AppUpdater,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> FeedCheck {

    override suspend fun invoke(scope: CoroutineScope): FeedCheck = when (kind.toInt()) {
        else -> loadFeed()
    }

    private fun loadFeed(): FeedCheck {
        val url = owner.feedUrl
        val text = try {
            HttpCall(owner.httpClient, RequestBuilder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return FeedError("HTTP " + response.code)
                response.body?.string() ?: return FeedError("empty response")
            }
        } catch (e: Exception) {
            return FeedError(e.message ?: e.javaClass.simpleName)
        }
        // Release files are downloaded from the folder that holds the feed.
        owner.baseUrl = url.substringBeforeLast('/')
        return FeedLoaded(parse(text))
    }

    /** The release described by the feed, or null when a field is missing or does not match its pattern. */
    private fun parse(text: String): AvailabilityInfo? = try {
        val json = JSONObject(text)
        val versionName = json.getString("versionName").trim()
        val fileName = json.getString("fileName").trim()
        val sha256 = json.getString("sha256").trim()
        val size = json.getLong("size")
        val magnet = json.optString("magnet", "").trim()
        if (!AppUpdater.versionPattern.matches(versionName) || !AppUpdater.apkNamePattern.matches(fileName) ||
            !AppUpdater.sha256Pattern.matches(sha256) || size <= 0
        ) null
        else AvailabilityInfo(versionName, json.optLong("versionCode", 0L), size, fileName, sha256,
            magnet.takeIf { it.startsWith("magnet:", ignoreCase = true) })
    } catch (e: Exception) {
        null
    }
}
