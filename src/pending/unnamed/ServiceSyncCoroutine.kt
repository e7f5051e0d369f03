package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import space.garsatro.android.GarsaTroApp
import space.garsatro.android.service.TorrentService

internal class ServiceSyncCoroutine(private val service: TorrentService) {

    suspend fun syncLock(scope: CoroutineScope) {
        // Checks the lock every 5 seconds and releases the locks when the check fails.
        while (true) {
            val error = runCatching { service.refreshLockState() }.exceptionOrNull()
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
            runCatching { (service.application as GarsaTroApp).rss.refreshIfStale() }
        }
        while (true) {
            // The delay comes first, so no refresh runs at start; 15 * 60 * 1000 = 900000 ms.
            delay(15 * 60 * 1000L)
            refreshRss()
        }
    }
}
