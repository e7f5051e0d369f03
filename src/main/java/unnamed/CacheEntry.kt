package unnamed

/** One persisted cover lookup in cover_cache.json: the cover URL ("" for none) and when it was found. */
data class CacheEntry(val value: String, val time: Long)
