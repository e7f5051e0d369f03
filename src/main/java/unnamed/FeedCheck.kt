package unnamed

/** What LoaderCoroutine read from the update feed. */
sealed class FeedCheck

/** The feed was fetched; [update] is null when it did not hold a valid release. */
data class FeedLoaded(val update: AvailabilityInfo?) : FeedCheck()

/** The feed could not be fetched; [message] tells why. */
data class FeedError(val message: String) : FeedCheck()
