package unnamed

/**
 * Outcome of one artwork lookup (CoverImageResolver, IptvOrgCache, favicons): a [CoverUrl], [NoCoverResult]
 * (a definite miss), or RetryLaterResult.CoverLookupFailed (a transient failure; try again later).
 */
sealed class CoverResult

data class CoverUrl(val url: String) : CoverResult()

object NoCoverResult : CoverResult()

/** IptvOrgCache's names for the same results: a logo was found, there is none, the index could not load yet. */
typealias Found = CoverUrl
typealias NotFound = NoCoverResult
typealias NotReady = RetryLaterResult.CoverLookupFailed
