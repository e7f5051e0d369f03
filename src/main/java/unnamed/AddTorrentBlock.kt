package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The add step of TorrentActionCoroutine.addTorrent, run on the repository's IO dispatcher: adds the
 * magnet link to the engine (its x.pe peers are handed over after) and records its entry under name
 * (the link's dn when blank); sequential marks the entry to download in order. A link without an
 * info hash or an engine failure gives FAILED, a hash already listed LISTED.
 */
class AddTorrentBlock(
    private val repository: TorrentRepository,
    private val magnet: String,
    private val sequential: Boolean,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> TorrentAddResult {
    override suspend fun invoke(scope: CoroutineScope): TorrentAddResult {
        val link = magnet.trim()
        val hash = MagnetLinkParser.calculateHash(link) ?: return TorrentAddResult.FAILED
        if (repository.entryFor(hash) != null) return TorrentAddResult.LISTED
        val engine = repository.engine
        if (engine.addMagnet(repository.downloadDir(), link) == null) return TorrentAddResult.FAILED
        val shown = if (StringUtils2.isBlank(name)) MagnetLinkParser.extractDisplayName(link) else name
        repository.torrents.add(TorrentEntry(hash, shown, link, sequential))
        runCatching { MagnetLinkParser.extractPeers(link).takeIf { it.isNotEmpty() }?.let { engine.addPeers(hash, it) } }
            .onFailure { Log.w("TorrentRepository", "could not read the magnet's peer addresses: $it") }
        return TorrentAddResult.ADDED
    }
}
