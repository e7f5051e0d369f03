// Stand-in for DataStore's internal data source (renamed: the store's readData / version coordinator / fetcher).
package unnamed

interface LoadSource {
    /** Reads the current data; [flag] says whether the caller holds the write lock. */
    suspend fun load(flag: Boolean): LoadResult

    /** The version counter of the store's coordinator. */
    fun state(): Version

    /** Reads the stored value without the cache. */
    val fetcher: Fetcher

    fun interface Version {
        fun value(): Int
    }

    fun interface Fetcher {
        suspend fun fetch(block: FetchBlock): Any?
    }
}
