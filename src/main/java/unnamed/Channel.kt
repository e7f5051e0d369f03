package unnamed

/**
 * One playable IPTV entry. M3uParser builds it positionally (name, url, logo, group, user agent,
 * tvg-id, tvg-name); IptvRepository with named arguments. `name` is the Java callers' name for
 * [title]. RepositoryWorker calls it IptvChannel.
 */
data class Channel @JvmOverloads constructor(
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val logo: String = "",
    @JvmField val group: String = "",
    @JvmField val userAgent: String = "",
    @JvmField val tvgId: String = "",
    @JvmField val tvgName: String = "",
    @JvmField val category: String = "",
) {
    @JvmField
    val name: String = title
}
