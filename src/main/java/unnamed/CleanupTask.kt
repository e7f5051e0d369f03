package unnamed

import kotlinx.coroutines.delay

/**
 * Debounced save of the cover cache: ArtworkResolver cancels the previous one whenever a lookup
 * finishes, so the cache is written once lookups have been quiet for [DELAY_MS].
 */
class CleanupTask(private val resolver: ArtworkResolver) {
    suspend operator fun invoke() {
        delay(DELAY_MS)
        resolver.imageCache.saveCache()
    }

    companion object {
        const val DELAY_MS = 5_000L
    }
}
