package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import space.garsatro.android.GarsaTroApp
import space.garsatro.android.service.TorrentService

/**
 * The service's monitor (kind 24, launched in TorrentService.onCreate): polls the engine once a
 * second so the torrent records stay current, and on every change of the torrent list or the HTTP
 * download list updates the notification, the idle job and the locks.
 */
class MonitorLoop(
    private val app: GarsaTroApp,
    private val service: TorrentService,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = app.getRepository()
        scope.launch {
            while (true) {
                try {
                    withContext(Dispatchers.IO) { repository.refreshStatuses() }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Log.w("TorrentService", "status refresh failed: ${e.message}")
                }
                delay(1000)
            }
        }
        val torrentFlow: Flow<List<*>> = repository.torrentListFlow
        val downloadFlow: Flow<List<*>> = app.getHttpDownloads().downloads as Flow<List<*>>
        combine(torrentFlow, downloadFlow) { torrents, downloads -> Pair(torrents, downloads) }
            .collect { lists: Pair<List<*>, List<*>> ->
                service.postNotification(lists.first, lists.second)
                service.syncProgressJob(lists.first, lists.second)
                service.updateLocks()
            }
    }
}
