package unnamed

/**
 * One playlist source as kept in iptv_playlists.json: an M3U URL, an Xtream server or a local
 * folder. PlaylistStore reads and writes it (the Java code also calls it PlaylistSource), with
 * `kind` for [type] and `contentType` for [categoryMode] ("auto", "live" or "vod").
 */
data class SourceConfig @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val url: String,
    @JvmField val username: String = "",
    @JvmField val password: String = "",
    @JvmField val epgUrl: String = "",
    @JvmField val categoryMode: String = "auto",
    @JvmField val addedAt: Long = 0L,
) {
    @JvmField
    val kind: String = type

    @JvmField
    val contentType: String = categoryMode
}
