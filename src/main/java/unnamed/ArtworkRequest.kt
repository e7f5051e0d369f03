package unnamed

/** A queued artwork lookup: the state key, the channel, and whether the guide (cover search) is preferred. */
data class ArtworkRequest(val key: String, val channel: Channel, val guidePrefer: Boolean)
