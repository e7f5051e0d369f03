package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Saves a loaded Xtream channel list as the source's JSON cache (one object per channel with the
 * short keys n, u, l, g, ua, i, tn; at most 20000), which RepositoryWorker restores at start
 * before the server answers again.
 */
object CatalogPrefetch {
    @JvmStatic
    fun run(repository: IptvRepository, source: SourceConfig, channels: List<Channel>) {
        val array = JSONArray()
        for (c in channels.take(20000)) {
            array.put(
                JSONObject().put("n", c.title).put("u", c.url).put("l", c.logo).put("g", c.group)
                    .put("ua", c.userAgent).put("i", c.tvgId).put("tn", c.tvgName)
            )
        }
        val cache = repository.cacheFile(source.id, "json")
        val tmp = java.io.File(cache.path + ".tmp")
        tmp.writeText(array.toString())
        if (!tmp.renameTo(cache)) {
            cache.delete()
            tmp.renameTo(cache)
        }
    }
}
