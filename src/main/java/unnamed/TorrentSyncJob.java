/*
 * Coroutine body that runs one of three operations on a shared TorrentRepository, chosen by
 * opCode. invoke and create follow the suspend-lambda pattern: create makes a new job with the
 * same opCode and repository and stores the receiver as scope, and invoke runs that job's
 * invokeSuspend with the unit value. Each operation works synchronously within one invokeSuspend
 * call and returns its result directly. Operation 0 reads and updates several repository
 * collections (twinCheckedHashes, pendingByHash, inflightDownloads, addingHashes) that carry state
 * between runs.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.libtorrent4j.Sha1Hash;
import org.libtorrent4j.TorrentHandle;
import org.libtorrent4j.TorrentStatus;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TorrentSyncJob extends TypedContinuation implements Function2 {
    /**
     * Receives the coroutine scope passed to create; each operation casts it to CoroutineScope.
     */
    public Object scope;
    /**
     * Chooses the operation; create copies it so each new job runs the same branch.
     */
    public final byte opCode;
    public final TorrentRepository repository;

    public TorrentSyncJob(TorrentRepository torrentRepository, Continuation continuation, byte b) {
        super(2, continuation);
        this.opCode = b;
        this.repository = torrentRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.opCode;
        Object unitValue = UnitValue.instance;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                // All three branches are identical: each builds a fresh job for this opCode and
                // runs it at once with the unit value.
                return ((TorrentSyncJob) create(continuation, (CoroutineScope) obj)).invokeSuspend(unitValue);
            case 1:
                return ((TorrentSyncJob) create(continuation, (CoroutineScope) obj)).invokeSuspend(unitValue);
            default:
                return ((TorrentSyncJob) create(continuation, (CoroutineScope) obj)).invokeSuspend(unitValue);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte b = this.opCode;
        TorrentRepository torrentRepository = this.repository;
        switch (b) {
            case 0:
                // A new instance per call, so the scope field is never shared between runs.
                TorrentSyncJob torrentSyncJob = new TorrentSyncJob(torrentRepository, continuation, (byte) 0);
                torrentSyncJob.scope = obj;
                return torrentSyncJob;
            case 1:
                TorrentSyncJob torrentSyncJob2 = new TorrentSyncJob(torrentRepository, continuation, (byte) 1);
                torrentSyncJob2.scope = obj;
                return torrentSyncJob2;
            default:
                TorrentSyncJob torrentSyncJob3 = new TorrentSyncJob(torrentRepository, continuation, (byte) 2);
                torrentSyncJob3.scope = obj;
                return torrentSyncJob3;
        }
    }

    // 0: applies the network gate, retries torrents without a file and reports statuses;
    // 1: lists entries whose status reports error code 19; 2: calls flush on the engine.
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.opCode) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                MathUtil.throwOnFailure(obj);
                TorrentRepository torrentRepository = this.repository;
                NameSanitizer nameSanitizer = TorrentRepository.nameSanitizer;
                boolean canDownloadNow = torrentRepository.canDownloadNow();
                Boolean bool = this.repository.engineStarted;
                TorrentRepository torrentRepository2 = this.repository;
                // A null engineStarted means no decision yet: the first run sets the session state
                // without logging and without calling ensureServiceStarted.
                if (bool == null) {
                    torrentRepository2.engineStarted = Boolean.valueOf(canDownloadNow);
                    TorrentEngineApi torrentEngineApi = this.repository.store;
                    if (canDownloadNow) {
                        ((TorrentEngine) torrentEngineApi).resumeSession();
                    } else {
                        ((TorrentEngine) torrentEngineApi).pauseSession();
                    }
                } else if (!Boolean.valueOf(canDownloadNow).equals(torrentRepository2.engineStarted)) {
                    // After the first run only a change of the gate acts: the new value is stored,
                    // the session switched and the change logged.
                    this.repository.engineStarted = Boolean.valueOf(canDownloadNow);
                    TorrentEngineApi torrentEngineApi2 = this.repository.store;
                    if (canDownloadNow) {
                        ((TorrentEngine) torrentEngineApi2).resumeSession();
                        // The service is started only when the gate opens, not when it closes.
                        this.repository.ensureServiceStarted();
                    } else {
                        ((TorrentEngine) torrentEngineApi2).pauseSession();
                    }
                    Log.i("TorrentRepository", "network gate -> " + (canDownloadNow ? "open" : "paused (wifi/charging policy)"));
                }
                // While downloads are allowed, loadJob is kicked on every run; any exception from
                // kick is swallowed.
                if (canDownloadNow) {
                    LoadJob loadJob = this.repository.loadJob;
                    if (loadJob != null) {
                        try {
                            loadJob.kick();
                        } catch (Throwable th) {
                        }
                    }
                }
                // The gate value is published on every run, changed or not.
                this.repository.backgroundAllowed.updateState(null, Boolean.valueOf(canDownloadNow));
                TorrentRepository torrentRepository5 = this.repository;
                CopyOnWriteArrayList<TorrentEntry> copyOnWriteArrayList = torrentRepository5.torrents;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : copyOnWriteArrayList) {
                    TorrentEntry torrentEntry = (TorrentEntry) obj2;
                    // Only wanted entries whose hash is not yet in twinCheckedHashes are set up,
                    // so each hash is handled until one attempt succeeds.
                    if (torrentEntry.wanted && !torrentRepository5.twinCheckedHashes.contains(torrentEntry.hash)) {
                        arrayList.add(obj2);
                    }
                }
                TorrentRepository torrentRepository6 = this.repository;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    TorrentEntry torrentEntry2 = (TorrentEntry) it.next();
                    TorrentEngineApi torrentEngineApi3 = torrentRepository6.store;
                    String str = torrentEntry2.hash;
                    TorrentEngine torrentEngine = (TorrentEngine) torrentEngineApi3;
                    TorrentHandle torrentHandle;
                    try {
                        // A hash that fails to parse or a lookup error is treated like a torrent
                        // that is not in the session.
                        torrentHandle = torrentEngine.session.find(Sha1Hash.parseHex(str));
                    } catch (Throwable th) {
                        torrentHandle = null;
                    }
                    boolean z = false;
                    if (torrentHandle != null) {
                        try {
                            TorrentStatus status = torrentHandle.status();
                            // Torrents still fetching metadata or reporting 0 pieces stay unmarked
                            // and are tried again on the next pass. The range covers every piece of
                            // the torrent (status.numPieces counts the downloaded ones), and only the
                            // two-index form turns sequential download on.
                            if (status.state() != TorrentStatus.State.DOWNLOADING_METADATA) {
                                int numPieces = torrentHandle.torrentFile().numPieces();
                                if (numPieces > 0) {
                                    torrentHandle.setSequentialRange(0, numPieces - 1);
                                    z = true;
                                }
                            }
                        } catch (Throwable th2) {
                            z = false;
                        }
                    }
                    if (z) {
                        String str3 = torrentEntry2.hash;
                        // Marked only after the range was set, so failures and metadata-pending
                        // torrents are retried on later runs.
                        torrentRepository6.twinCheckedHashes.add(str3);
                    }
                }
                TorrentRepository torrentRepository7 = this.repository;
                // One timestamp for the whole pass serves both the backoff check and the next
                // deadline.
                long currentTimeMillis = System.currentTimeMillis();
                ConcurrentHashMap.KeySetView<String, Boolean> keySetView = torrentRepository7.addingHashes;
                HashMap<String, Long> hashMap = torrentRepository7.inflightDownloads;
                HashMap<String, Integer> hashMap2 = torrentRepository7.pendingByHash;
                CopyOnWriteArrayList<TorrentEntry> copyOnWriteArrayList2 = torrentRepository7.torrents;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : copyOnWriteArrayList2) {
                    // Entries whose torrent file is not on disk are the candidates for a save.
                    if (!torrentRepository7.torrentFileFor(((TorrentEntry) obj3).hash).isFile()) {
                        arrayList2.add(obj3);
                    }
                }
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    TorrentEntry torrentEntry3 = (TorrentEntry) it2.next();
                    String str4 = torrentEntry3.hash;
                    // Attempt counts start at 0; with retryLimit 3, attempts are made at counts 0,
                    // 1 and 2 and the entry is skipped once the count reaches 3.
                    Integer num = hashMap2.get(str4);
                    if (num == null) {
                        num = 0;
                    }
                    int intValue = num.intValue();
                    if (intValue < torrentRepository7.retryLimit) {
                        Long l = hashMap.get(str4);
                        // Needs the stored deadline reached, a missing deadline counting as 0, and
                        // the hash newly added to addingHashes; add returns false when the hash is
                        // already there, so a claimed hash is not claimed twice.
                        if (currentTimeMillis >= (l != null ? l.longValue() : 0L) && keySetView.add(str4)) {
                            boolean added;
                            try {
                                // The engine must report a name for the torrent; a null name or an
                                // exception counts as not available.
                                added = ((TorrentEngine) torrentRepository7.store).getTorrentName(str4) != null;
                            } catch (Throwable th3) {
                                added = false;
                            }
                            if (!added) {
                                // The claim is released so a later pass can try this hash again
                                // without using up an attempt.
                                keySetView.remove(str4);
                            } else {
                                // Example: at time T with retryDelayMs 30000 the count goes from 0
                                // to 1 and the next attempt waits until T + 30000; the hash stays
                                // in addingHashes.
                                intValue++;
                                hashMap2.put(str4, intValue);
                                hashMap.put(str4, torrentRepository7.retryDelayMs + currentTimeMillis);
                                // The save runs as a separate coroutine in the repository scope;
                                // this job does not wait for it.
                                CoroutineBuilders.launch(torrentRepository7.scope, null, null, new TorrentFileSaveJob(torrentRepository7, torrentEntry3, null, (byte) 4), 3);
                            }
                        }
                    }
                }
                TorrentRepository torrentRepository8 = this.repository;
                TorrentEngineApi torrentEngineApi4 = torrentRepository8.store;
                CopyOnWriteArrayList<TorrentEntry> copyOnWriteArrayList3 = torrentRepository8.torrents;
                // The status snapshot covers every entry in torrents, not only the wanted ones.
                ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(copyOnWriteArrayList3, 10));
                for (TorrentEntry torrentEntry4 : copyOnWriteArrayList3) {
                    arrayList3.add(torrentEntry4.hash);
                }
                TorrentEngine torrentEngine2 = (TorrentEngine) torrentEngineApi4;
                ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList3, 10));
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    String str5 = (String) it3.next();
                    TorrentStatus torrentStatus;
                    try {
                        TorrentHandle torrentHandle2 = torrentEngine2.session.find(Sha1Hash.parseHex(str5));
                        if (torrentHandle2 != null) {
                            torrentStatus = torrentHandle2.status();
                        } else {
                            torrentStatus = null;
                        }
                    } catch (Throwable th4) {
                        torrentStatus = null;
                    }
                    // One pair per entry in list order; a missing handle or a lookup error gives a
                    // null status.
                    arrayList4.add(new Pair(str5, torrentStatus));
                }
                return arrayList4;
            }
            case 1: {
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                MathUtil.throwOnFailure(obj);
                TorrentRepository torrentRepository9 = this.repository;
                ArrayList arrayList5 = new ArrayList();
                // Every entry is checked on its own; a failing lookup only excludes that entry.
                for (Object obj4 : torrentRepository9.torrents) {
                    TorrentEntry torrentEntry5 = (TorrentEntry) obj4;
                    boolean hasError;
                    try {
                        TorrentEngine torrentEngine3 = (TorrentEngine) torrentRepository9.store;
                        TorrentHandle torrentHandle3 = torrentEngine3.session.find(Sha1Hash.parseHex(torrentEntry5.hash));
                        if (torrentHandle3 == null) {
                            hasError = false;
                        } else {
                            TorrentStatus status2 = torrentHandle3.status();
                            // Entries without a handle, with a null status or whose lookup throws
                            // are left out.
                            hasError = status2 != null && status2.errorCode().getValue() == 19;
                        }
                    } catch (Throwable th5) {
                        hasError = false;
                    }
                    if (hasError) {
                        arrayList5.add(obj4);
                    }
                }
                return arrayList5;
            }
            default: {
                CoroutineScope coroutineScope3 = (CoroutineScope) this.scope;
                MathUtil.throwOnFailure(obj);
                TorrentRepository torrentRepository10 = this.repository;
                Object result;
                // An exception from flush is captured as a FailureResult instead of propagating,
                // and Failures.box wraps either outcome for the caller.
                try {
                    ((TorrentEngine) torrentRepository10.store).flush();
                    result = UnitValue.instance;
                } catch (Throwable th6) {
                    result = new FailureResult(th6);
                }
                return Failures.box(result);
            }
        }
    }
}
