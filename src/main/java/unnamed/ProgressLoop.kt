package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import space.garsatro.android.service.TorrentService

/**
 * The service's idle job (kind 10): TorrentService.syncProgressJob runs it while no torrent is
 * active and no HTTP download runs, and cancels it when one starts. After a minute with nothing
 * running it stops the service; onDestroy then posts the paused notice if something waits.
 */
class ProgressLoop(
    private val service: TorrentService,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(60000)
        service.stopSelf()
    }
}
