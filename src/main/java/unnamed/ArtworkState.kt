package unnamed

/** What ArtworkResolver publishes for one channel key; a channel row (ChannelItemContent) shows it in its logo slot. */
sealed class ArtworkState

/** Not looked up yet, or being looked up. */
object ArtworkDefault : ArtworkState()

/** The artwork was found at [url]. */
data class CoverUrlHolder(val url: String) : ArtworkState()

/**
 * No artwork: [flag] true after a transient failure (the key may be asked again after 30 s),
 * false when there is none.
 */
data class RetryLaterResult(val flag: Boolean) : ArtworkState() {
    /**
     * The transient-failure lookup result. CoverImageResolver names it RetryLaterResult (this
     * companion), ArtworkResolver names it CoverLookupFailed.
     */
    companion object CoverLookupFailed : CoverResult()
}
