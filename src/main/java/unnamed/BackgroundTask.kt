package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Background blocks run with withContext, one class switching on [kind].
 * Kind 6 loads the iptv-org logo index of an [IptvOrgCache]: the cached TSV while it is under a
 * day old, else the two iptv-org lists (fetched with If-Modified-Since) indexed by
 * buildChannelIndex and written back as TSV and meta.json. It gives null when nothing usable is
 * there.
 */
class BackgroundTask(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        6 -> loadLogoIndex(target as IptvOrgCache)
        else -> throw IllegalStateException("BackgroundTask kind $kind")
    }

    private fun loadLogoIndex(cache: IptvOrgCache): Map<String, String>? {
        val dir = cache.cacheDir
        dir.mkdirs()
        val tsv = File(dir, "channels.tsv")
        val meta = runCatching { JSONObject(File(dir, "meta.json").readText()) }.getOrNull()
        val now = System.currentTimeMillis()
        val stale = if (tsv.isFile) runCatching { IptvOrgCache.parseVersionedTsv(tsv.readText()) }.getOrNull() else null
        if (stale != null && meta != null && meta.optInt("v") == 2) {
            val age = now - meta.optLong("updated")
            if (age in 0 until INDEX_MAX_AGE_MS) return stale
        }
        val base = apiBaseUrl(cache.context).trimEnd('/')
        val logos = IptvOrgCache.fetchWithCache("$base/logos.json", File(dir, "logos.json"), meta?.optString("logos_lm").orEmpty())
        val channels = IptvOrgCache.fetchWithCache("$base/channels.json", File(dir, "channels.json"), meta?.optString("ch_lm").orEmpty())
        if (logos == null || channels == null) return stale
        val index = runCatching { IptvOrgCache.buildChannelIndex(logos.first, channels.first) }.getOrNull()
        if (index.isNullOrEmpty()) return stale
        IptvOrgCache.writeVersionedTsv(tsv, index)
        cache.writeMetaJson(now, logos.second, channels.second)
        return index
    }

    companion object {
        const val INDEX_MAX_AGE_MS = 24L * 60 * 60 * 1000

        /** Settings key of the iptv-org API base URL (the folder holding logos.json and channels.json). */
        const val IPTV_ORG_API_KEY = "iptvorg_api_url"

        fun apiBaseUrl(context: Context): String =
            context.getSharedPreferences("iptv_settings", Context.MODE_PRIVATE)
                .getString(IPTV_ORG_API_KEY, null) ?: "https://iptv-org.github.io/api"
    }
}
