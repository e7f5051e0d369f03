/*
 * Runs one of two torrent actions against a TorrentRepository, depending on which secondary
 * constructor built the instance: the first carries a callback, a flag and a name for adding, and
 * the second carries a TorrentInfo for removal. addTorrent waits for the engine, runs the add on
 * the io dispatcher, then persists, messages and reports through the callback according to the
 * result. removeTorrent clears the hash from the repository's tracking collections, deletes its
 * stored file, persists and posts a removal message.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class TorrentActionCoroutine private constructor(
    private val mode: Byte,
    private val manager: TorrentRepository,
    private var callback: ((Boolean) -> Unit)?,
    private val torrentId: String,
    private var flag: Boolean,
    private val payload: Any?
) {

    constructor(manager: TorrentRepository, callback: (Boolean) -> Unit, torrentId: String, flag: Boolean, name: String) : this(
        0,
        manager = manager,
        callback = callback,
        torrentId = torrentId,
        flag = flag,
        payload = name
    )

    constructor(manager: TorrentRepository, torrentId: String, payload: TorrentInfo) : this(
        1,
        manager = manager,
        callback = null,
        torrentId = torrentId,
        false,
        payload = payload
    )

    suspend fun addTorrent(scope: CoroutineScope) {
        // Only the callback constructor sets callback, so calling addTorrent on an instance built
        // from TorrentInfo throws here.
        val cb = callback!!
        if (!manager.engineReady.await()) {
            manager.messenger.send(ProviderNames.activeConfig().notFound())
            cb.invoke(false); return
        }
        // The payload must be the name String from the first constructor; any result other than
        // ADDED or LISTED is reported as not found.
        when (withContext(manager.ioDispatcher, AddTorrentBlock(manager, torrentId, flag, payload as String, null))) {
            TorrentAddResult.ADDED -> {
                manager.persistState()
                manager.refreshStatuses()
                manager.updateServiceState()
                manager.messenger.send(ProviderNames.activeConfig().started())
                cb.invoke(true)
            }
            TorrentAddResult.LISTED -> {
                manager.messenger.send(ProviderNames.activeConfig().alreadyListed())
                cb.invoke(false)
            }
            else -> {
                manager.messenger.send(ProviderNames.activeConfig().notFound())
                cb.invoke(false)
            }
        }
    }

    suspend fun removeTorrent(scope: CoroutineScope) {
        // This is read before any state is cleared, because markPaused below depends on whether
        // this hash was the pending twin.
        val removeFile = manager.pendingTwinHash == torrentId
        manager.importingHashes.remove(torrentId)
        withContext(manager.ioDispatcher, TorrentIoTask(manager, torrentId, null, 4))
        if (removeFile) manager.markPaused()
        manager.torrents.removeIf(PredicateAdapter(ResetAction(torrentId, payload as TorrentInfo, 11), 1))
        manager.ignoredHashes.remove(torrentId)
        manager.pausedHashes.remove(torrentId)
        manager.queuedHashes.remove(torrentId)
        manager.finishedHashes.remove(torrentId)
        manager.downloadedHashes.remove(torrentId)
        manager.updateQueueState()
        manager.localPathByHash.remove(torrentId)
        // Any exception from the delete is swallowed, so persistState still runs.
        runCatching { File(File(manager.app.filesDir, "torrents"), "$torrentId.torrent").delete() }
        manager.persistState()

        val list = manager.torrentList
        list.value = list.value.filter { it.hash != torrentId }
        val meta = payload as TorrentInfo
        val name = meta.name
        // A blank name falls back to StringUtils2.take applied to meta.hash.
        manager.messenger.send(ProviderNames.activeConfig().removed().format(if (StringUtils2.isBlank(name)) StringUtils2.take(12, meta.hash) else name))
    }
}
