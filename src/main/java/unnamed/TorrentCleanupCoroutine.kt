/*
 * Brings the engine and the torrents folder back in line with the repository's saved entries, in a
 * fixed order of passes. Old files go first, then files that no entry's file name accounts for are
 * either renamed for a matching entry that lacks its own file or dropped from the engine. Each
 * entry is then re-added from its file or, failing that, from its magnet link. Entries whose links
 * need checking land in magnetNamesToVerify, and only after that are entries restored and stopped
 * ones paused.
 */
package unnamed

import android.util.Log

import java.io.File
import java.util.Locale

/**
 * Reconciles the metadata files in `filesDir/torrents` with the
 * repository's entries. It removes stale files, hands unlisted files
 * back to entries that lack theirs and adds every entry to the engine
 * again. Then it restores each entry and stops the ones marked as
 * stopped.
 */
suspend fun torrentCleanupCoroutine(
    repository: TorrentRepository,
    magnetNamesToVerify: HashMap<String, String>,
) {
    val ctx = repository.context
    val engine = repository.engine
    val saved = repository.entries
    val now: Long = System.currentTimeMillis()
    // The cutoff handed to OlderThanFilter is one minute before now.
    val staleMs = 60_000L

    val torrentsDir = File(ctx.filesDir, "torrents")
    // A missing folder makes listFiles return null, so nothing is deleted, and any failure here is
    // swallowed.
    runCatching { torrentsDir.listFiles(OlderThanFilter(now - staleMs))?.forEach { it.delete() } }

    // metadata files that no entry's file name accounts for
    val savedCacheFiles = saved.mapTo(HashSet()) { repository.torrentFileFor(it.hash).name }
    torrentsDir.listFiles(UnlistedNamesFilter(savedCacheFiles))?.toList().orEmpty().forEach { file ->
        val meta = runCatching {
            val path = file.absolutePath
            engine.addTorrentFile(repository.downloadDir(), path)
        }.getOrNull() as? TorrentInfoResult
        if (meta != null) {
            val savedHash = meta.infoHash
            // an entry without its own file that goes by one of this file's hashes
            val matchedEntry = saved.find {
                !repository.torrentFileFor(it.hash).isFile && (it.hash == savedHash || it.hash == meta.altHash)
            }
            if (matchedEntry != null) {
                // renameTo returns false on failure, in which case the file stays under its old
                // name and nothing is logged.
                if (file.renameTo(repository.torrentFileFor(matchedEntry.hash))) {
                    Log.i(
                        "TorrentRepository",
                        "a kept file named by another hash was given to its entry",
                    )
                }
            } else {
                // No entry claims this file, so the torrent the engine just added from it is
                // removed again.
                runCatching { engine.removeTorrent(savedHash) }
            }
        }
    }

    for (entry in saved) {
        val oldHash = entry.hash
        val magnet = entry.magnet
        val torrentFile = repository.torrentFileFor(oldHash)
        val meta = if (torrentFile.isFile)
            runCatching {
                val path = torrentFile.absolutePath
                engine.addTorrentFile(repository.downloadDir(), path)
            }.getOrNull()
        else
            null
        if (meta is TorrentInfoResult) {
            val linkedHash = meta.linkedHash
            val infoHash = meta.infoHash
            val altHash = meta.altHash
            // Example: entry hash "a" with a file whose hashes are "b" and "c" counts as a foreign
            // file, so it is deleted and the entry falls back to its magnet.
            if (infoHash != oldHash && altHash != oldHash) {
                // the file belongs to another torrent; the engine keeps it only while an entry uses it
                if (saved.none { it.hash == infoHash || it.hash == altHash }) {
                    runCatching { engine.removeTorrent(infoHash) }
                }
                runCatching { torrentFile.delete() }
                runCatching { engine.addMagnet(repository.downloadDir(), magnet) }
            } else {
                val key = MagnetLinkParser.buildMagnetUri(altHash, linkedHash)
                if (key != null) {
                    // The link counts as matching only when the magnet's first parsed hash is
                    // SHA-256 hex equal to the lowercased linkedHash; otherwise the computed
                    // magnet hash is compared with the lowercased altHash, and a mismatch records
                    // the entry for verification.
                    val linkMatches = linkedHash != null &&
                        MagnetLinkParser.parseInfoHash(magnet)?.first?.takeIf { MagnetLinkParser.SHA256_HEX_PATTERN.matches(it as String) } ==
                        linkedHash.lowercase(Locale.ROOT)
                    if (!linkMatches) {
                        val linkHash = MagnetLinkParser.calculateHash(magnet)
                        if (linkHash == null || altHash == null ||
                            linkHash != altHash.lowercase(Locale.ROOT)
                        ) {
                            magnetNamesToVerify[oldHash] = key
                        }
                    }
                }

                repository.updateName(oldHash, meta.name)
                // The outer runCatching covers reading peers from the magnet, the inner one covers
                // handing them to the engine, each with its own log.
                runCatching {
                    MagnetLinkParser.extractPeers(magnet).takeIf { it.isNotEmpty() }?.let { peers ->
                        runCatching { engine.addPeers(oldHash, peers) }
                            .onFailure {
                                Log.w(
                                    "TorrentRepository",
                                    "could not hand the magnet's peer addresses over: ${it.message}",
                                )
                            }
                    }
                }.onFailure {
                    Logs.write("could not read the magnet's peer addresses: ", it.message, "TorrentRepository")
                }
            }
        } else {
            // a refused file (symbolic links) always goes, an unreadable one only when its content parses to nothing
            val shouldDelete = meta == AddRejection.SYMLINKS || meta == AddRejection.INVALID_FILE &&
                runCatching { TorrentParser.parse(FileUtil.readAll(torrentFile)) == null }.getOrDefault(false)
            if (shouldDelete) runCatching { torrentFile.delete() }

            // Checked after the delete, so only invalid files still on disk are marked unverified.
            if (meta == AddRejection.INVALID_FILE && torrentFile.isFile)
                repository.unverifiedHashes.add(oldHash)

            // Also reached when there is no file or adding it threw, since meta is then null.
            runCatching { engine.addMagnet(repository.downloadDir(), magnet) }
        }
    }

    for (info in saved.toList())
        repository.restore(info.hash)

    saved
        .filter { it.hash in repository.stoppedHashes }
        .forEach { runCatching { engine.pauseTorrent(it.hash) }.getOrDefault(Unit) }
}
