package unnamed

/** One live stream of an Xtream server; [group] holds its category_id until it is resolved. */
data class XtreamStream(
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val logo: String,
    @JvmField val group: String,
)
