package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import space.garsatro.android.GarsaTroApp
import space.garsatro.android.service.TorrentService

/** The service's two sync loops, as TorrentService launches them: kind 0 the locks, kind 1 the RSS refresh. */
internal class ServiceSyncCoroutine(private val service: TorrentService, completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0.toByte()) syncLock(scope) else syncRss(scope)
    }

    suspend fun syncLock(scope: CoroutineScope) {
        // Checks the lock every 5 seconds and releases the locks when the check fails.
        while (true) {
            val error = runCatching { service.updateLocks() }.exceptionOrNull()
            if (error != null) {
                Log.w("TorrentService", "lock sync failed: ${error.message}")
                // Locks are released while holding service.lock.
                synchronized(service.lock) { service.releaseLocks() }
            }
            delay(5000)
        }
    }

    suspend fun syncRss(scope: CoroutineScope) {
        // Refreshes the RSS feeds every 15 minutes; failures are ignored.
        fun refreshRss() {
            // A failed cast or refresh is swallowed too.
            runCatching { (service.application as GarsaTroApp).downloadMonitor.refreshIfStale() }
        }
        while (true) {
            // The delay comes first, so no refresh runs at start; 15 * 60 * 1000 = 900000 ms.
            delay(15 * 60 * 1000L)
            refreshRss()
        }
    }
}
