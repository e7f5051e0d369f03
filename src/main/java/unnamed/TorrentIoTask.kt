package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The torrent repository's engine steps run on its IO dispatcher, one body per kind.
 * Kind 4 (TorrentActionCoroutine.removeTorrent): takes the torrent out of the engine; its downloaded files stay.
 */
class TorrentIoTask(
    private val repository: TorrentRepository,
    private val hash: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            4 -> repository.engine.removeTorrent(hash)
            else -> throw IllegalStateException("TorrentIoTask kind $kind")
        }
    }
}
