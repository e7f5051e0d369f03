package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Logo-index jobs launched on ArtworkResolver.scope, one body per kind.
 * Kind 1 (start-up): loads the iptv-org channel index (from its cache or the network) before the
 * first logo lookup needs it.
 */
class ArtworkIndexTask(
    private val resolver: ArtworkResolver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> resolver.iconStore.prefetchLogos()
            else -> throw IllegalStateException("ArtworkIndexTask kind $kind")
        }
    }
}
