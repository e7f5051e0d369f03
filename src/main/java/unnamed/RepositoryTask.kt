package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The torrent repository's jobs launched on its scope, one body per kind.
 * Kind 9 (GarsaTroApp.onCreate): starts the engine's session, then reconciles the kept .torrent
 * files with the entries and adds them to the engine again (torrentCleanupCoroutine), publishes
 * their records; completes engineReady with whether the session started, so the adds waiting on it
 * go on.
 */
class RepositoryTask(
    private val repository: TorrentRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            9 -> {
                // A session that can't start (no native library for this CPU) leaves the engine off:
                // engineReady gets false and every add says so.
                val started = runCatching { repository.engine.startSession() }
                    .onFailure { Log.e("TorrentRepository", "could not start the torrent engine: $it") }
                    .isSuccess
                if (started) {
                    runCatching { torrentCleanupCoroutine(repository, HashMap()) }
                        .onFailure { Log.w("TorrentRepository", "could not restore the torrents: $it") }
                }
                // The restored entries show (stopped where the engine is off), and the service runs them.
                runCatching { repository.refreshStatuses() }
                repository.engineReady.complete(started)
                if (started) repository.updateServiceState()
            }
            else -> throw IllegalStateException("RepositoryTask kind $kind")
        }
    }
}
