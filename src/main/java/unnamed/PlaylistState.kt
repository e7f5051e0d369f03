package unnamed

/** The saved playlist sources and the id of the active one, as PlaylistStore publishes them. */
data class PlaylistState(
    @JvmField val sources: List<SourceConfig> = emptyList(),
    @JvmField val activeId: String = "",
)
