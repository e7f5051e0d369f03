package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Torrent-file imports launched on the torrent repository's scope, one body per kind.
 * Kind 23 (RSS): hands the fetched .torrent [file] (a temp file in the cache dir) to the repository,
 * which takes it over as it does for the browser's and the share sheet's temp files, then tells
 * [onComplete] whether the import was started.
 */
class ImportFileTask(
    private val repo: TorrentRepository,
    private val file: File,
    private val onComplete: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            23 -> {
                val ok = try {
                    repo.addTorrentFile(file, "", false)
                    true
                } catch (e: Exception) {
                    file.delete()
                    false
                }
                onComplete(ok)
            }
            else -> throw IllegalStateException("ImportFileTask kind $kind")
        }
    }
}
