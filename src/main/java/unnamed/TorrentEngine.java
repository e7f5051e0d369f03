/*
 * Wraps a libtorrent4j SessionManager and offers torrent operations keyed by a hex info hash. Most
 * methods look the torrent up with Sha1Hash.parseHex and session.find and do their work inside
 * try/catch. Errors come back as null, false, a rejection code or a log line instead of being
 * thrown. Several methods record the outcome as UnitValue or FailedResult and read it back through
 * ResultUtils.getExceptionOrNull. startSession starts the session and attaches alertListener. Both
 * add methods check find first, so a torrent already in the session is not downloaded again.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.libtorrent4j.Address;
import org.libtorrent4j.AnnounceEntry;
import org.libtorrent4j.FileStorage;
import org.libtorrent4j.LibTorrent;
import org.libtorrent4j.SessionManager;
import org.libtorrent4j.SessionParams;
import org.libtorrent4j.SettingsPack;
import org.libtorrent4j.Sha1Hash;
import org.libtorrent4j.TorrentFlags;
import org.libtorrent4j.TorrentHandle;
import org.libtorrent4j.TorrentInfo;
import org.libtorrent4j.swig.byte_span;
import org.libtorrent4j.swig.info_hash_t;
import org.libtorrent4j.swig.settings_pack;
import org.libtorrent4j.swig.tcp_endpoint;
import org.libtorrent4j.swig.torrent_flags_t;
import org.libtorrent4j.swig.torrent_handle;

public final class TorrentEngine implements TorrentEngineApi {
    /**
     * Added to the session as an alert listener by startSession, each time that method actually
     * starts the session.
     */
    public final TypedDelegate alertListener;
    public volatile TypedDelegate cachedListener;
    public final SessionManager session;
    /**
     * Suffixes that findVideoFile tries in this order for each file, ignoring case.
     */
    public static final List VIDEO_EXTENSIONS = ListUtils.listOf(new String[]{".mp4", ".m4v", ".webm", ".mkv", ".mov", ".avi", ".ts", ".flv", ".3gp"});

    public TorrentEngine() {
        this.session = new SessionManager();
        this.alertListener = new TypedDelegate(this, (byte) 5);
    }

    /**
     * Returns true as soon as one file index from 0 up to numFiles-1 carries FLAG_SYMLINK. An
     * empty file list gives false, and any exception while reading the storage also gives false
     * instead of propagating.
     */
    public static boolean torrentHasSymlinks(TorrentInfo torrentInfo) {
        Object result;
        try {
            FileStorage files = torrentInfo.files();
            int fileCount = files.numFiles();
            boolean found = false;
            IndexRange range = RangeUtils.until(0, fileCount);
            // Iteration is skipped when the range is a collection known to be empty, for example
            // when fileCount is 0.
            if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                Iterator iterator = range.iterator();
                while (((IndexRangeIterator) iterator).hasNext) {
                    if (files.fileFlags(((IndexRangeIterator) iterator).nextInt()).and_(FileStorage.FLAG_SYMLINK).non_zero()) {
                        found = true;
                        break;
                    }
                }
            }
            result = found;
        } catch (Throwable e) {
            result = new FailedResult(e);
        }
        // A FailedResult from the catch becomes false, so callers cannot tell a failed read from a
        // torrent without symlinks.
        return (Boolean) (result instanceof FailedResult ? Boolean.FALSE : result);
    }

    /**
     * Returns the hash computed from the magnet link, or null when none can be computed or the
     * session call fails. A non-null result means the torrent was either already in the session or
     * its download has just been started into saveDir.
     */
    public final String addMagnet(File saveDir, String magnetLink) {
        SessionManager session = this.session;
        String hash = MagnetLinkParser.calculateHash(magnetLink);
        if (hash == null) {
            return null;
        }
        Object outcome = UnitValue.INSTANCE;
        try {
            if (session.find(Sha1Hash.parseHex(hash)) == null) {
                saveDir.mkdirs();
                // Matches of MagnetLinkParser.PEER_PATTERN are rewritten by MatchReplacer before
                // the link reaches the session, and the download uses default torrent flags.
                session.download(MagnetLinkParser.PEER_PATTERN.replace(magnetLink, new MatchReplacer((byte) 15)), saveDir, new torrent_flags_t());
            }
        } catch (Throwable e) {
            outcome = new FailedResult(e);
        }
        // The outcome is still UnitValue unless the try threw, in which case the failure is logged
        // and null is returned.
        Throwable exceptionOrNull = ResultUtils.getExceptionOrNull(outcome);
        if (exceptionOrNull != null) {
            LogHelper.logFailure("addMagnet: ", exceptionOrNull.getMessage(), "TorrentEngine");
            return null;
        }
        return hash;
    }

    /**
     * Connects the torrent to each given (host, port) pair. An unknown or unparsable hash returns
     * without logging. A peer that fails is logged with its host:port and the exception class and
     * message, and the loop goes on to the next pair.
     */
    public final void addPeers(String infoHash, List<ValuePair> peers) {
        Object found = null;
        try {
            found = this.session.find(Sha1Hash.parseHex(infoHash));
        } catch (Throwable e) {
            // an unparsable hash counts as an unknown torrent
        }
        TorrentHandle handle = (TorrentHandle) found;
        if (handle == null) {
            return;
        }
        for (ValuePair pair : peers) {
            String host = (String) pair.first;
            // Any Number is accepted as the port and cut to an int by intValue, so 6881.0 becomes
            // 6881.
            int port = ((Number) pair.second).intValue();
            Object outcome = UnitValue.INSTANCE;
            try {
                Address addr = Address.parseIp(host);
                tcp_endpoint endpoint = new tcp_endpoint(addr.swig(), port);
                ((torrent_handle) handle.swig()).connect_peer(endpoint);
            } catch (Throwable e) {
                outcome = new FailedResult(e);
            }
            Throwable exceptionOrNull = ResultUtils.getExceptionOrNull(outcome);
            if (exceptionOrNull != null) {
                StringBuilder msg = new StringBuilder("a peer address of the magnet could not be used (");
                msg.append(host);
                msg.append(':');
                msg.append(port);
                msg.append("): ");
                msg.append(exceptionOrNull.getClass().getSimpleName());
                msg.append(": ");
                msg.append(exceptionOrNull.getMessage());
                Log.w("TorrentEngine", msg.toString());
            }
        }
    }

    /**
     * Outcomes in order of checking: an unreadable file gives INVALID_FILE, a torrent with
     * symlinks gives SYMLINKS, a session failure gives TorrentAddError, and otherwise a
     * TorrentInfoResult. That result holds the lowercase info hash, the name, the v1 hash and the
     * v2 hash. A torrent that is already present still gets a full result, so adding the same file
     * twice reports the same info.
     */
    public final AddResultCode addTorrentFile(File saveDir, String filePath) {
        SessionManager session = this.session;
        Object parsed = null;
        try {
            File file = new File(filePath);
            parsed = new TorrentInfo(file);
        } catch (Throwable e) {
            // an unreadable file is reported as invalid below
        }
        TorrentInfo torrentInfo = (TorrentInfo) parsed;
        if (torrentInfo == null) {
            return AddRejection.INVALID_FILE;
        }
        // Refused before any directory is created or any download starts.
        if (torrentHasSymlinks(torrentInfo)) {
            Log.w("TorrentEngine", "addTorrentFile: refused, the torrent contains symbolic links");
            return AddRejection.SYMLINKS;
        }
        String infoHash = torrentInfo.infoHash().toHex();
        // Locale.ROOT keeps the lowercasing the same whatever the device locale is; this lowercase
        // form is used for the lookup and the result.
        String lowerInfoHash = infoHash.toLowerCase(Locale.ROOT);
        Object outcome = UnitValue.INSTANCE;
        try {
            if (session.find(Sha1Hash.parseHex(lowerInfoHash)) == null) {
                saveDir.mkdirs();
                session.download(torrentInfo, saveDir);
            }
        } catch (Throwable e) {
            outcome = new FailedResult(e);
        }
        Throwable exceptionOrNull = ResultUtils.getExceptionOrNull(outcome);
        if (exceptionOrNull != null) {
            Log.w("TorrentEngine", "addTorrentFile: " + exceptionOrNull.getMessage());
            return new TorrentAddError();
        }
        // A name that throws or comes back null becomes "", so a missing name never fails the add.
        Object nameValue = null;
        try {
            nameValue = torrentInfo.name();
        } catch (Throwable e) {
        }
        String name = (String) nameValue;
        if (name == null) {
            name = "";
        }
        Object v1Value = null;
        try {
            info_hash_t hashes = torrentInfo.swig().info_hashes();
            if (hashes.has_v1()) {
                String v1Hex = hashes.getV1().to_hex();
                String lowerV1 = v1Hex.toLowerCase(Locale.ROOT);
                v1Value = lowerV1;
            }
        } catch (Throwable e) {
        }
        String infoHashV1 = (String) v1Value;
        // a missing or all-zero v1 hash is reported as absent
        boolean boolZero = true;
        // The loop visits every character and does not stop at the first one that is not '0'. For
        // "00ab" it still checks all four characters and ends with allZero false.
        if (infoHashV1 != null) {
            int length = infoHashV1.length() - 1;
            boolean allZero = true;
            if (length < 0) {
                allZero = true;
            } else {
                int i = 0;
                while (true) {
                    allZero = allZero && infoHashV1.charAt(i) == '0';
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
            boolZero = allZero;
        }
        if (boolZero) {
            infoHashV1 = null;
        }
        Object v2Value = null;
        try {
            info_hash_t hashes2 = torrentInfo.swig().info_hashes();
            if (hashes2.has_v2()) {
                String v2Hex = hashes2.getV2().to_hex();
                String lowerV2 = v2Hex.toLowerCase(Locale.ROOT);
                v2Value = lowerV2;
            }
        } catch (Throwable e) {
        }
        String infoHashV2 = (String) v2Value;
        // A v2 hash is kept only when it is exactly 64 characters long; any other length becomes
        // null.
        if (infoHashV2 == null) {
            infoHashV2 = null;
        } else if (infoHashV2.length() != 64) {
            infoHashV2 = null;
        }
        return new TorrentInfoResult(lowerInfoHash, name, infoHashV1, infoHashV2);
    }

    /**
     * Returns the session's own info hash for the torrent, lowercased, so an uppercase query gets
     * a lowercase answer. Returns null when the torrent is not found, any step yields null, or a
     * call throws.
     */
    public final String getInfoHash(String infoHash) {
        Object value = null;
        try {
            TorrentHandle handle = this.session.find(Sha1Hash.parseHex(infoHash));
            if (handle != null) {
                Sha1Hash hash = handle.infoHash();
                if (hash != null) {
                    String hex = hash.toHex();
                    if (hex != null) {
                        String lowerHex = hex.toLowerCase(Locale.ROOT);
                        value = lowerHex;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return (String) value;
    }

    /**
     * Returns null, not an empty list, when the torrent is not found, has no torrent info yet, or
     * a call throws. Otherwise it returns the non-null file paths in file-index order.
     */
    public final List<String> getFilePaths(String infoHash) {
        List paths = null;
        try {
            TorrentHandle torrentFile = this.session.find(Sha1Hash.parseHex(infoHash));
            if (torrentFile != null) {
                TorrentInfo torrent = torrentFile.torrentFile();
                if (torrent != null) {
                    FileStorage fileStorage = torrent.files();
                    int fileCount = fileStorage.numFiles();
                    IndexRange range = RangeUtils.until(0, fileCount);
                    ArrayList<String> pathList = new ArrayList<>();
                    Iterator iterator = range.iterator();
                    while (((IndexRangeIterator) iterator).hasNext) {
                        int pos = ((IndexRangeIterator) iterator).nextInt();
                        String path = fileStorage.filePath(pos);
                        if (path != null) {
                            pathList.add(path);
                        }
                    }
                    paths = pathList;
                }
            }
        } catch (Throwable e) {
        }
        return paths;
    }

    /**
     * File order decides before extension order: with files "a.mkv" then "b.mp4", the mkv path is
     * returned. The result is saveDir joined with the torrent path and made absolute. Whether the
     * file exists on disk is not checked, and any exception gives null.
     */
    public final String findVideoFile(File saveDir, String infoHash) {
        TorrentHandle torrentFile;
        try {
            torrentFile = this.session.find(Sha1Hash.parseHex(infoHash));
            if (torrentFile == null) {
                return null;
            }
            TorrentInfo torrent = torrentFile.torrentFile();
            if (torrent == null) {
                return null;
            }
            FileStorage fileStorage = torrent.files();
            int fileCount = fileStorage.numFiles();
            // the first file with a known video extension wins
            for (int pos = 0; pos < fileCount; pos++) {
                String path = fileStorage.filePath(pos);
                if (path != null) {
                    for (Object ext : VIDEO_EXTENSIONS) {
                        if (StringMatch.endsWith(path, (String) ext, true)) {
                            File file = new File(saveDir, path);
                            return file.getAbsolutePath();
                        }
                    }
                }
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Gives false when the torrent is not found, has no torrent info, or the lookup throws;
     * otherwise it uses the same symlink scan as addTorrentFile.
     */
    public final boolean hasSymlinkFiles(String infoHash) {
        Object torrent = null;
        try {
            TorrentHandle openTorrent = this.session.find(Sha1Hash.parseHex(infoHash));
            if (openTorrent != null) {
                TorrentInfo openTorrentInfo = openTorrent.torrentFile();
                torrent = openTorrentInfo;
            }
        } catch (Throwable e) {
        }
        return torrent != null ? torrentHasSymlinks((TorrentInfo) torrent) : false;
    }

    public final void pauseSession() {
        Object outcome = UnitValue.INSTANCE;
        try {
            // A failure is only logged, and the caller is not told.
            this.session.pause();
        } catch (Throwable e) {
            outcome = new FailedResult(e);
        }
        Throwable exceptionOrNull = ResultUtils.getExceptionOrNull(outcome);
        if (exceptionOrNull != null) {
            LogHelper.logFailure("session pause: ", exceptionOrNull.getMessage(), "TorrentEngine");
        }
    }

    /**
     * An unknown hash leaves the outcome null and nothing is logged.
     */
    public final void pauseTorrent(String infoHash) {
        Object outcome = null;
        try {
            TorrentHandle openTorrent = this.session.find(Sha1Hash.parseHex(infoHash));
            if (openTorrent != null) {
                // Out of the session's queue management, which would start the torrent again.
                openTorrent.unsetFlags(TorrentFlags.AUTO_MANAGED);
                openTorrent.pause();
                outcome = UnitValue.INSTANCE;
            }
        } catch (Throwable e) {
            outcome = new FailedResult(e);
        }
        Throwable exceptionOrNull = ResultUtils.getExceptionOrNull(outcome);
        if (exceptionOrNull != null) {
            LogHelper.logFailure("pause: ", exceptionOrNull.getMessage(), "TorrentEngine");
        }
    }

    /**
     * An unknown hash returns straight away, and only an exception from the lookup or the removal
     * is logged.
     */
    public final void removeTorrent(String infoHash) {
        SessionManager session = this.session;
        Object outcome = UnitValue.INSTANCE;
        try {
            TorrentHandle openTorrent = session.find(Sha1Hash.parseHex(infoHash));
            if (openTorrent == null) {
                return;
            }
            session.remove(openTorrent);
        } catch (Throwable e) {
            outcome = new FailedResult(e);
        }
        Throwable exceptionOrNull = ResultUtils.getExceptionOrNull(outcome);
        if (exceptionOrNull != null) {
            LogHelper.logFailure("remove: ", exceptionOrNull.getMessage(), "TorrentEngine");
        }
    }

    public final void resumeSession() {
        Object outcome = UnitValue.INSTANCE;
        try {
            this.session.resume();
        } catch (Throwable e) {
            outcome = new FailedResult(e);
        }
        Throwable exceptionOrNull = ResultUtils.getExceptionOrNull(outcome);
        if (exceptionOrNull != null) {
            LogHelper.logFailure("session resume: ", exceptionOrNull.getMessage(), "TorrentEngine");
        }
    }

    /**
     * resume does not set AUTO_MANAGED again, so a torrent paused by pauseTorrent stays outside
     * the session's queue management after it is resumed.
     */
    public final void resumeTorrent(String infoHash) {
        Object outcome = null;
        try {
            TorrentHandle openTorrent = this.session.find(Sha1Hash.parseHex(infoHash));
            if (openTorrent != null) {
                openTorrent.resume();
                outcome = UnitValue.INSTANCE;
            }
        } catch (Throwable e) {
            outcome = new FailedResult(e);
        }
        Throwable exceptionOrNull = ResultUtils.getExceptionOrNull(outcome);
        if (exceptionOrNull != null) {
            LogHelper.logFailure("resume: ", exceptionOrNull.getMessage(), "TorrentEngine");
        }
    }

    /**
     * Writes the torrent's metadata to dest and returns true only once the written file reads back
     * as the same torrent and has been moved into place. It first gets the handle and its torrent
     * info, and returns false if either is missing. It then copies the info section, collects
     * tracker urls by tier and url seeds, and writes them to a temp file. Finally it reparses that
     * file and checks it for symlinks and for a matching info hash before renaming it.
     */
    public final boolean keepMetadata(File dest, String infoHash) {
        TorrentHandle openTorrent = null;
        try {
            openTorrent = this.session.find(Sha1Hash.parseHex(infoHash));
        } catch (Throwable e) {
        }
        if (openTorrent != null) {
            Object torrent = null;
            try {
                torrent = openTorrent.torrentFile();
            } catch (Throwable e) {
            }
            TorrentInfo torrentInfo = (TorrentInfo) torrent;
            if (torrentInfo != null) {
                Object kept;
                try {
                    byte_span infoSection = torrentInfo.swig().get_info_section();
                    long length = infoSection.size();
                    // an empty or oversized (above 8 MiB) info section is not kept
                    if (length <= 0 || length > 8388608) {
                        return false;
                    }
                    int infoLength = (int) length;
                    byte[] infoBytes = new byte[infoLength];
                    // The bytes are copied one at a time through byte_span.at; infoLength fits an
                    // int because of the size check above.
                    for (int index = 0; index < infoLength; index++) {
                        infoBytes[index] = infoSection.at(index);
                    }
                    // tracker urls grouped by tier, without blanks or duplicates
                    LinkedHashMap tier = new LinkedHashMap();
                    for (AnnounceEntry openTorrentAnnounceEntry : openTorrent.trackers()) {
                        String open = openTorrentAnnounceEntry.url();
                        if (open != null) {
                            String openStr = StringOps.trim(open).toString();
                            open = openStr;
                        }
                        // A null url becomes "" and is then skipped by the length check, the same
                        // as a url that trims to nothing.
                        if (open == null) {
                            open = "";
                        }
                        if (open.length() > 0) {
                            // Tiers keep the order in which they are first met, and duplicates are
                            // removed only within a tier. A url listed in tiers 0 and 1 therefore
                            // appears twice after flattening.
                            Integer openNum = openTorrentAnnounceEntry.tier();
                            Object tierUrls = tier.get(openNum);
                            if (tierUrls == null) {
                                tierUrls = new ArrayList();
                                tier.put(openNum, tierUrls);
                            }
                            List list = (List) tierUrls;
                            if (!list.contains(open)) {
                                list.add(open);
                            }
                        }
                    }
                    ArrayList seeds = new ArrayList();
                    for (String str : openTorrent.urlSeeds()) {
                        String resultStr = StringOps.trim(str).toString();
                        // Seeds that trim to nothing are dropped, but duplicate seeds are kept.
                        if (resultStr.length() <= 0) {
                            resultStr = null;
                        }
                        if (resultStr != null) {
                            seeds.add(resultStr);
                        }
                    }
                    File parentFile = dest.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    // written beside the destination and moved into place only once it reads back as the same torrent
                    File tempFile = new File(dest.getPath() + ".tmp");
                    try {
                        // The tracker urls are flattened tier by tier and combined by
                        // concatToByteArray with the seeds and the info bytes to make the file's
                        // content.
                        IOUtilsKt.writeBytes(tempFile, ScopesKt.concatToByteArray(IterableUtils.flatten(tier.values()), seeds, infoBytes));
                        TorrentInfo reopen = null;
                        try {
                            reopen = new TorrentInfo(tempFile);
                        } catch (Throwable e) {
                        }
                        TorrentInfo openTorrentInfo = reopen;
                        // Info hashes are compared as hex strings; a file that cannot be parsed
                        // counts as a mismatch.
                        if (openTorrentInfo == null || torrentHasSymlinks(openTorrentInfo) || !Checks.areEqual(openTorrentInfo.infoHash().toHex(), torrentInfo.infoHash().toHex())) {
                            Log.w("TorrentEngine", "could not keep the torrent's metadata: it does not read back as the same torrent");
                            return false;
                        } else {
                            if (tempFile.renameTo(dest)) {
                                Log.i("TorrentEngine", "kept the torrent's metadata as " + dest.getName());
                                kept = Boolean.TRUE;
                            } else {
                                Log.w("TorrentEngine", "could not keep the torrent's metadata: the file could not be moved into place");
                                return false;
                            }
                        }
                    } finally {
                        // Runs on every path. After a successful rename the temp file is already
                        // gone, so only leftovers from failed attempts are removed.
                        tempFile.delete();
                    }
                } catch (Throwable e) {
                    kept = new FailedResult(e);
                }
                Throwable exceptionOrNull = ResultUtils.getExceptionOrNull(kept);
                if (exceptionOrNull != null) {
                    LogHelper.logFailure("could not keep the torrent's metadata: ", exceptionOrNull.getMessage(), "TorrentEngine");
                }
                // kept is set to TRUE only after the rename succeeds; the other failure paths
                // inside the try return false directly or land in the catch.
                return (Boolean) (kept instanceof FailedResult ? Boolean.FALSE : kept);
            }
        }
        return false;
    }

    /**
     * Does nothing if the session is already running; an exception from isRunning counts as not
     * running. session.start is not wrapped, so its exceptions reach the caller. The listener is
     * added only after the start succeeds. The log line names the libtorrent version, or "unknown"
     * if reading it throws.
     */
    public final void startSession() {
        SessionManager session = this.session;
        Object value = Boolean.FALSE;
        try {
            value = session.isRunning();
        } catch (Throwable e) {
        }
        if (((Boolean) value).booleanValue()) {
            return;
        }
        // posix disk I/O keeps libtorrent from memory-mapping the files
        SettingsPack pack = new SettingsPack();
        SessionParams newSessionParams = new SessionParams(pack);
        newSessionParams.setPosixDiskIO();
        session.start(newSessionParams);
        session.addListener(this.alertListener);
        String libtorrentVersion;
        try {
            libtorrentVersion = LibTorrent.version();
        } catch (Throwable e) {
            libtorrentVersion = "unknown";
        }
        String versionTag = libtorrentVersion;
        StringBuilder versionInfo = new StringBuilder("libtorrent session started (");
        versionInfo.append(versionTag);
        versionInfo.append("), mmap disabled");
        Log.i("TorrentEngine", versionInfo.toString());
    }

    /**
     * Asks every torrent in the session to write its cached pieces to disk.
     */
    public final void flush() {
        // Walks the underlying swig torrent list directly, with no try/catch, so an exception from
        // the session reaches the caller.
        for (torrent_handle handle : this.session.swig().get_torrents()) {
            handle.flush_cache();
        }
    }

    /**
     * Returns null when the torrent is not found, has no torrent info, the name is null or blank,
     * or a call throws. A name of "   " therefore gives null, whereas addTorrentFile reports a
     * missing name as "".
     */
    public final String getTorrentName(String infoHash) {
        Object value = null;
        try {
            TorrentHandle openTorrent = this.session.find(Sha1Hash.parseHex(infoHash));
            if (openTorrent != null) {
                TorrentInfo openTorrentInfo = openTorrent.torrentFile();
                if (openTorrentInfo != null) {
                    String name = openTorrentInfo.name();
                    value = name;
                    if (name == null || StringOps.isBlank(name)) {
                        value = null;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return (String) value;
    }
}
