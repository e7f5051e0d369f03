package unnamed

/**
 * What the Live TV screen shows for the current source: its channels, each one's category
 * ("live", "movies" or "series", same order as [channels]), the loading flag, the error text and
 * the EPG URL the playlist named in its `url-tvg` header (IptvRepository.lastError).
 */
data class IptvViewState(
    @JvmField val source: SourceConfig? = null,
    @JvmField val channels: List<Channel> = emptyList(),
    @JvmField val loading: Boolean = false,
    @JvmField val error: String = "",
    @JvmField val playlistEpgUrl: String = "",
    @JvmField val categories: List<String> = emptyList(),
)
