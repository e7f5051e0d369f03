package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Cover-cache jobs launched on ArtworkResolver.scope, one body per kind.
 * Kind 0 (MainActivity.onStop): writes pending cover lookups to cover_cache.json.
 * Kind 1 (start-up): reads cover_cache.json ahead of the first lookup (saveCache loads it first and
 * writes nothing while no lookup is new).
 */
class ArtworkTask(
    private val resolver: ArtworkResolver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0, 1 -> resolver.imageCache.saveCache()
            else -> throw IllegalStateException("ArtworkTask kind $kind")
        }
    }
}
