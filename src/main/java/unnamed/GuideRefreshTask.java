package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import sun.misc.Unsafe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class GuideRefreshTask extends TypedContinuation implements Function2 {
    public final byte state;
    public Object primary;
    public final Object secondary;

    public GuideRefreshTask(Object obj, Object obj2, Continuation continuation2, byte b) {
        super(2, continuation2);
        this.state = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    public GuideRefreshTask(Object obj, Continuation continuation2, byte b) {
        super(2, continuation2);
        this.state = b;
        this.secondary = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.state;
        Object unitValue = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                CoroutineScope taskScope = (CoroutineScope) obj;
                GuideRefreshTask guideRefreshTask = (GuideRefreshTask) create((Continuation) obj2, taskScope);
                Object unitValue2 = UnitValue.INSTANCE;
                guideRefreshTask.invokeSuspend(unitValue2);
                return unitValue2;
            case 1:
                CoroutineScope taskScope2 = (CoroutineScope) obj;
                GuideRefreshTask guideRefreshTask2 = (GuideRefreshTask) create((Continuation) obj2, taskScope2);
                Object unitValue3 = UnitValue.INSTANCE;
                guideRefreshTask2.invokeSuspend(unitValue3);
                return unitValue3;
            case 2:
                CoroutineScope taskScope3 = (CoroutineScope) obj;
                GuideRefreshTask guideRefreshTask3 = (GuideRefreshTask) create((Continuation) obj2, taskScope3);
                Object unitValue4 = UnitValue.INSTANCE;
                guideRefreshTask3.invokeSuspend(unitValue4);
                return unitValue4;
            case 3:
                CoroutineScope taskScope4 = (CoroutineScope) obj;
                return ((GuideRefreshTask) create((Continuation) obj2, taskScope4)).invokeSuspend(unitValue);
            case 4:
                DataStoreState resultBase2 = (DataStoreState) obj;
                return ((GuideRefreshTask) create((Continuation) obj2, resultBase2)).invokeSuspend(unitValue);
            case 5:
                CoroutineScope taskScope5 = (CoroutineScope) obj;
                GuideRefreshTask guideRefreshTask4 = (GuideRefreshTask) create((Continuation) obj2, taskScope5);
                Object unitValue5 = UnitValue.INSTANCE;
                guideRefreshTask4.invokeSuspend(unitValue5);
                return unitValue5;
            case 6:
                CoroutineScope taskScope6 = (CoroutineScope) obj;
                return ((GuideRefreshTask) create((Continuation) obj2, taskScope6)).invokeSuspend(unitValue);
            default:
                CoroutineScope taskScope7 = (CoroutineScope) obj;
                return ((GuideRefreshTask) create((Continuation) obj2, taskScope7)).invokeSuspend(unitValue);
        }
    }

    @Override
    public final Continuation create(Continuation continuation2, Object obj) {
        byte b = this.state;
        Object obj2 = this.secondary;
        switch (b) {
            case 0:
                return new GuideRefreshTask(this.primary, obj2, continuation2, (byte) 0);
            case 1:
                GuideRefreshTask guideRefreshTask = new GuideRefreshTask((CommanderRepository) obj2, continuation2, (byte) 1);
                guideRefreshTask.primary = obj;
                return guideRefreshTask;
            case 2:
                return new GuideRefreshTask((CommanderRepository) this.primary, (StateHolder) obj2, continuation2, (byte) 2);
            case 3:
                GuideRefreshTask guideRefreshTask2 = new GuideRefreshTask((RestartableJob) obj2, continuation2, (byte) 3);
                guideRefreshTask2.primary = obj;
                return guideRefreshTask2;
            case 4:
                GuideRefreshTask guideRefreshTask3 = new GuideRefreshTask((DataStoreState) obj2, continuation2, (byte) 4);
                guideRefreshTask3.primary = obj;
                return guideRefreshTask3;
            case 5:
                return new GuideRefreshTask((EpgRepository) this.primary, (CachedConnection) obj2, continuation2, (byte) 5);
            case 6:
                return new GuideRefreshTask((StateHolder) this.primary, (StateHolder) obj2, continuation2, (byte) 6);
            default:
                GuideRefreshTask guideRefreshTask4 = new GuideRefreshTask((InterruptibleBlock) obj2, continuation2, (byte) 7);
                guideRefreshTask4.primary = obj;
                return guideRefreshTask4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            boolean z = false;
            switch (this.state) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(obj);
                    Object outcome = this.primary;
                    if (outcome instanceof Failure) {
                        ((Function1) this.secondary).invoke(((Failure) outcome).exception);
                    }
                    return UnitValue.INSTANCE;
                case 1:
                    Object unitValue = UnitValue.INSTANCE;
                    CoroutineScope taskScope = (CoroutineScope) this.primary;
                    kotlin.ResultKt.throwOnFailure(obj);
                    CommanderRepository commanderRepository = (CommanderRepository) this.secondary;
                    Long cachedSize = commanderRepository.getCachedSize("\u0000storage-total");
                    long longValue;
                    if (cachedSize != null) {
                        longValue = cachedSize.longValue();
                    } else {
                        longValue = AppVariant.directorySize(commanderRepository.appStorageRoot, new ScopeCondition(taskScope, (byte) 0));
                        if (!ScopeKt.isActive(taskScope)) {
                            return unitValue;
                        }
                        commanderRepository.sizeCache.put("\u0000storage-total", new SizeEntry(new Long(longValue), new Long(System.currentTimeMillis())));
                    }
                    commanderRepository.storageTotalFlow.updateState(null, new Long(longValue));
                    return unitValue;
                case 2:
                    kotlin.ResultKt.throwOnFailure(obj);
                    StateHolder storageRootSource = (StateHolder) this.secondary;
                    kotlin.enums.EnumEntries storageRootEntries = kotlin.enums.EnumEntriesKt.enumEntries(StorageRoot.values());
                    if (((StorageRoot) storageRootSource.getValue()) == StorageRoot.APP_STORAGE) {
                        ((CommanderRepository) this.primary).refreshStorageTotal();
                    }
                    return UnitValue.INSTANCE;
                case 3:
                    kotlin.ResultKt.throwOnFailure(obj);
                    CoroutineScope launchScope = (CoroutineScope) this.primary;
                    RestartableJob restartableJob = (RestartableJob) this.secondary;
                    Job previousTask = (Job) restartableJob.currentJob.getAndSet(null);
                    AtomicReference atomicReference = restartableJob.currentJob;
                    Job launched = CoroutinesKt.launch(launchScope, null, null, new ChainedJobBlock(previousTask, restartableJob, null, (byte) 1), 3);
                    // store the new job unless another one got stored first
                    while (true) {
                        if (atomicReference.compareAndSet(null, launched)) {
                            z = true;
                        } else if (atomicReference.get() == null) {
                            continue;
                        }
                        return Boolean.valueOf(z);
                    }
                case 4:
                    kotlin.ResultKt.throwOnFailure(obj);
                    DataStoreState resultBase2 = (DataStoreState) this.primary;
                    z = (resultBase2 instanceof TaggedResult) && resultBase2.version <= ((DataStoreState) this.secondary).version;
                    return Boolean.valueOf(z);
                case 5:
                    kotlin.ResultKt.throwOnFailure(obj);
                    EpgRepository epgRepository = (EpgRepository) this.primary;
                    CachedConnection cachedConnection = (CachedConnection) this.secondary;
                    File cacheFile = epgRepository.cacheFile(cachedConnection.url);
                    File parentFile = cacheFile.getParentFile();
                    String name = cacheFile.getName();
                    UUID randomUUID = UUID.randomUUID();
                    randomUUID.getClass();
                    File file = new File(parentFile, name + "." + StringUtils2.takeFirst(8, randomUUID.toString()) + ".tmp");
                    try {
                        try {
                            if (epgRepository.isCurrent(cachedConnection) && !epgRepository.loadFromCache(cachedConnection, 21600000L) && !(Equality.areEqual(epgRepository.failedUrl, cachedConnection.url) && ((Number) epgRepository.clock.now()).longValue() - epgRepository.failedAt < 300000L)) {
                                if (epgRepository.isCurrent(cachedConnection)) {
                                    epgRepository.loadingState.updateState(null, Boolean.TRUE);
                                    epgRepository.downloadTo(cachedConnection, file);
                                    if (epgRepository.isCurrent(cachedConnection)) {
                                        FileReader fileReader = new FileReader(file);
                                        GuideData parseGuide;
                                        try {
                                            SimpleDateFormat simpleDateFormat = EpgParser.UTC_FORMAT;
                                            XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
                                            try {
                                                newPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                                            } catch (Throwable unused) {
                                            }
                                            newPullParser.setInput(fileReader);
                                            parseGuide = EpgParser.parseGuide(newPullParser);
                                        } catch (Throwable th) {
                                            Closeables.closeFinally(fileReader, th);
                                            throw th;
                                        }
                                        fileReader.close();
                                        if (parseGuide.entries.size() == 0) {
                                            throw new IOException("guide has no channels");
                                        }
                                        if (epgRepository.isCurrent(cachedConnection)) {
                                            if (!file.renameTo(cacheFile)) {
                                                cacheFile.delete();
                                                if (!file.renameTo(cacheFile)) {
                                                    throw new IOException("could not replace the guide cache");
                                                }
                                            }
                                            epgRepository.pruneCache(cacheFile);
                                            if (epgRepository.commitGuide(cachedConnection, parseGuide)) {
                                                Log.i("EPGRepository", "EPG refreshed: " + parseGuide.entries.size() + " channels");
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            epgRepository.onFetchFailed(cachedConnection, e.getMessage(), true);
                        } catch (OutOfMemoryError unused2) {
                            epgRepository.onFetchFailed(cachedConnection, "out of memory", false);
                        }
                    } finally {
                        file.delete();
                        epgRepository.cancelRequest(cachedConnection);
                    }
                    return UnitValue.INSTANCE;
                case 6:
                    kotlin.ResultKt.throwOnFailure(obj);
                    StateHolder viewStateFlow = (StateHolder) this.primary;
                    List items = ((IptvViewState) viewStateFlow.getValue()).channels;
                    LineReader lineReader = new LineReader(items, (byte) 0);
                    StateHolder otherFlow = (StateHolder) this.secondary;
                    StateMatcher stateMatcher = new StateMatcher(otherFlow, viewStateFlow, (byte) 1);
                    LineReader lineReader2 = new LineReader(lineReader, (byte) 2);
                    FileTreeFilter fileTreeFilter = new FileTreeFilter(lineReader2, true, new PredicateWrapper(stateMatcher, (byte) 5));
                    MappedSequence mappedSequence = new MappedSequence(fileTreeFilter, new WalkOptions((byte) 1), (byte) 4);
                    MappedSequence mappedSequence2 = new MappedSequence(mappedSequence, new UriResolver((byte) 29), (byte) 4);
                    FileTreeFilter fileTreeFilter2 = new FileTreeFilter(mappedSequence2, true, new ItemFilter((byte) 0));
                    MappedSequence mappedSequence3 = new MappedSequence(fileTreeFilter2, new ItemMapper((byte) 16), (byte) 1);
                    return SequenceUtils.toList(SequenceUtils.take(new LineReader(mappedSequence3, (byte) 5), 600));
                default:
                    kotlin.ResultKt.throwOnFailure(obj);
                    CoroutineContext context = ((CoroutineScope) this.primary).getCoroutineContext();
                    InterruptibleBlock block = (InterruptibleBlock) this.secondary;
                    try {
                        // lets the InterruptedException handler below compile
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        InterruptionState interruptionState = new InterruptionState();
                        interruptionState.cancelHandle = JobUtils.invokeOnCompletion(JobUtils.getJob(context), true, interruptionState);
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.unsafe;
                            long stateOffset = InterruptionState.stateOffset;
                            int threadState = unsafe.getIntVolatile(interruptionState, stateOffset);
                            if (threadState != 0) {
                                if (threadState != 2 && threadState != 3) {
                                    InterruptionState.invalidState(threadState);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(interruptionState, stateOffset, threadState, 0)) {
                                continue;
                            }
                            try {
                                return block.call();
                            } finally {
                                interruptionState.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e2) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e2);
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
