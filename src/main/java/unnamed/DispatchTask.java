/*
 * Runnable that carries three untyped operands and a mode byte, and runs one of several unrelated
 * jobs chosen by that byte. Each mode casts first, second and third to the types it needs, so the
 * operands must match the mode or run throws ClassCastException. Jobs include starting a floating
 * action mode, releasing an audio track, scanning a page's links, running one agent turn with tool
 * calls, running a download worker with retries, and finding and downloading subtitles. Several
 * jobs report back through latches, handlers, UI-thread posts or shared state guarded by a lock.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.SurfaceView;
import android.webkit.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import space.garsatro.android.player.PlayerActivity;

/**
 * Runnable carrying three references plus a mode byte. The mode byte selects the
 * behaviour of {@link #run}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Operands of the selected job; their meaning and types depend entirely on mode.
     */
    public final Object first, second, third;
    /**
     * Values 0 to 10 select a specific job in run; any other value attaches a surface view to a
     * renderer.
     */
    public final byte mode;

    public DispatchTask(Object first, Object second, Object third, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** mode 0 — start a floating action mode on the view, closing the holder if none started. */
    private final void runStartActionMode() {
        ActionModeRequest request = (ActionModeRequest) first;
        TextActionCallback callback = (TextActionCallback) second;
        ActionModeCloser holder = (ActionModeCloser) third;
        // The result is stored on the request even when it is null, that is, when no floating mode
        // started.
        ActionMode started = request.activity.startActionMode(new ActionModeCallbackAdapter(callback), ActionMode.TYPE_FLOATING);
        request.modeRef = started;
        // With no action mode started, the holder is closed right away.
        if (started == null) {
            holder.close();
        }
    }

    /** mode 1 — flush and release an audio track, then shut down the shared release executor after the last pending release. */
    private final void runReleaseAndRetire() {
        AudioTrack track = (AudioTrack) first;
        Handler handler = (Handler) second;
        ThreadBoundPoster listener = (ThreadBoundPoster) third;
        // The finally block runs even if flush or release throws, so the listener is still
        // notified and the count still decremented.
        try {
            track.flush();
            track.release();
        } finally {
            // The mode 10 follow-up is posted only while the handler's looper thread is alive,
            // since a message for a finished thread would not run.
            if (handler.getLooper().getThread().isAlive()) {
                handler.post(new TaskRunnable(listener, (byte) 10));
            }
            synchronized (AudioTrackOutput.lock) {
                // The count and the scheduler are only changed under AudioTrackOutput.lock. The
                // release that brings the count to zero shuts the executor down and clears the
                // field; with a count of 2, only the second release does this.
                if (--AudioTrackOutput.instanceCount == 0) {
                    ExecutorService svc = AudioTrackOutput.scheduler;
                    svc.shutdown();
                    AudioTrackOutput.scheduler = null;
                }
            }
        }
    }

    /** mode 2 — collect the link targets and magnet links of the current page. */
    private final void runGetPageLinks() {
        BrowserController ctrl = (BrowserController) first;
        CountDownLatch latch = (CountDownLatch) second;
        String[] holder = (String[]) third;
        try {
            WebView wv = ctrl.currentWebView();
            String pageUrl = wv != null ? wv.getUrl() : null;
            // Only pages whose URL starts with http, which includes https, are scanned. Otherwise
            // the latch is released at once so the waiting thread does not block.
            if (wv == null || pageUrl == null || !StringsKt.startsWith(pageUrl, "http", false)) {
                latch.countDown();
                return;
            }
            // The script returns a JSON array of {u, t} pairs. It holds up to 120 distinct
            // absolute anchor URLs, skipping hrefs over 1000 chars and retrying with spaces as
            // %20. Link text is collapsed and cut to 100 chars. Magnet links from the page HTML
            // are added until there are 140 entries. On any script error it returns an empty
            // array.
            String js = "(function(){try{var out=[];var seen={};var as=document.querySelectorAll('a[href]');" +
                    "for(var i=0;i<as.length&&out.length<120;i++){var a=as[i];var h=a.getAttribute('href');" +
                    "if(!h||h.length>1000)continue;var u;try{u=new URL(h,location.href).href;}" +
                    "catch(e){try{u=new URL(h.replace(/ /g,'%20'),location.href).href;}catch(e2){continue;}}" +
                    "if(!u||seen[u])continue;seen[u]=1;" +
                    "out.push({u:u,t:(a.textContent||'').replace(/\\s+/g,' ').trim().substring(0,100)});}" +
                    "var m=document.documentElement.outerHTML.match(/magnet:\\?xt=urn:btih:[a-zA-Z0-9]+[^\\s\"'<>]{0,1500}/g)||[];" +
                    "for(var j=0;j<m.length&&out.length<140;j++){if(!seen[m[j]]){seen[m[j]]=1;" +
                    "out.push({u:m[j],t:'(magnet on page)'});}}" +
                    "return JSON.stringify(out);}catch(e){return '[]';}})()";
            // The result arrives asynchronously in StringCallback, which gets the holder and
            // latch; this method does not wait.
            wv.evaluateJavascript(js, new StringCallback(holder, latch));
        } catch (Exception e) {
            // Any failure before the script is queued still releases the latch.
            latch.countDown();
        }
    }

    /** mode 4 — run one agent turn: stream the model's reply and run the tools it calls until it answers with text. */
    private final void runAgentLoop() {
        Turn turn = (Turn) first;
        AgentSession agent = (AgentSession) second;
        ChatClient ai = (ChatClient) third;
        boolean sawToolRound = false;
        try {
            // Each pass makes one model call. The loop repeats after a tool round so the model
            // sees the tool outputs, and it stops when the turn is cancelled or superseded.
            while (!turn.cancelled && !agent.isStale(turn)) {
                int assistantIndex;
                // An empty assistant message is appended under the agent lock. Its index is kept
                // so the streaming callbacks and later updates target that same message.
                synchronized (agent.lock) {
                    List<DisplayMessage> msgs = (List<DisplayMessage>) agent._messages.getValue();
                    List<DisplayMessage> result = CollectionOps.plus(msgs, new DisplayMessage("assistant", "", null, null, 52));
                    MutableState state = agent._messages;
                    state.setValue(null, result);
                    assistantIndex = result.size() - 1;
                }

                StringBuilder reply = new StringBuilder();
                StringBuilder partial = new StringBuilder();
                ChatResult result;
                try {
                    // Two callbacks write into separate buffers, mode 0 into partial and mode 1
                    // into reply, both tied to the assistant index.
                    result = ai.streamChat(
                            turn.history,
                            AgentSession.toolSchemas(),
                            new TextCallback(agent, turn, assistantIndex, partial, (byte) 0),
                            new TextCallback(agent, turn, assistantIndex, reply, (byte) 1));
                } catch (Exception e) {
                    // A stale turn leaves silently and a cancelled one keeps what has streamed so
                    // far. Any other failure is rethrown to the outer catch.
                    if (agent.isStale(turn)) return;
                    if (turn.cancelled) {
                        // User pressed Stop: keep whatever streamed so far.
                        agent.finishReply(assistantIndex, partial, turn);
                        return;
                    }
                    throw e;
                }
                // Checked again after the stream, since a newer turn may have started while it
                // ran.
                if (agent.isStale(turn)) return;
                agent.stripPartialAt(assistantIndex);

                // A text answer ends the turn. If it is blank after at least one tool round, the
                // message at the index gets a TurnUpdate.
                if (result instanceof TextResult) {
                    turn.history.add(new WireMessage("assistant", ((TextResult) result).text, null, null, 12));
                    if (StringUtils.isBlank(((TextResult) result).text) && sawToolRound) {
                        agent.updateHistory(new TurnUpdate(assistantIndex, (byte) 1));
                    }
                    return;
                } else if (result instanceof ToolInvocation) {
                    if (turn.cancelled) {
                        // Stop arrived during stream-end. Do NOT execute these calls.
                        agent.finishReply(assistantIndex, partial, turn);
                        return;
                    }
                    // The tool-call message is added to history before any tool output, so each
                    // tool reply follows the call that requested it.
                    turn.history.add(new WireMessage("assistant", null, ((ToolInvocation) result).rawJson, null, 10));
                    // The call names are joined with commas and shown to the user as an event
                    // message.
                    String callNames = CollectionOps.joinToString(((ToolInvocation) result).calls, ", ", null, null,
                            new NameSelector((byte) 21), 30);
                    synchronized (agent.lock) {
                        List<DisplayMessage> msgs2 = (List<DisplayMessage>) agent._messages.getValue();
                        List<DisplayMessage> result2 = CollectionOps.plus(msgs2, AgentSession.eventMessage(callNames));
                        MutableState state2 = agent._messages;
                        state2.setValue(null, result2);
                        result2.size();
                    }
                    // Once cancelled, each remaining call gets a cancelled tool reply instead of
                    // running, so every call id still has an answer.
                    for (Object item : ((ToolInvocation) result).calls) {
                        ToolCall call = (ToolCall) item;
                        if (turn.cancelled) {
                            // Stop was pressed: record a cancelled result for each remaining call.
                            turn.history.add(new WireMessage("tool", ToolOutputFormatter.format("cancelled: the user pressed Stop before this ran"), null, call.id, 4));
                            continue;
                        }
                        Object callResult;
                        try {
                            callResult = agent.runTool(call);
                        } catch (Throwable th) {
                            callResult = new Failure(th);
                        }
                        // A thrown error and a returned Failure both become "error: " plus the
                        // message cut to 120 chars, or "unknown" when there is no message.
                        Throwable th2 = Failures.exceptionOf(callResult);
                        if (th2 != null) {
                            String msg = th2.getMessage();
                            callResult = "error: " + (msg != null ? StringUtils.truncate(120, msg) : "unknown");
                        }
                        String output = (String) callResult;
                        if (agent.isStale(turn)) return;
                        // Outputs over 24000 chars are cut to 24000 and get a truncation marker; a
                        // 30000-char output is shortened this way.
                        if (output.length() > 24000) {
                            output = StringUtils.truncate(24000, output).concat("\n\u2026(output truncated)");
                        }
                        turn.history.add(new WireMessage("tool", ToolOutputFormatter.format(output), null, call.id, 4));
                    }
                    // A cancel during the tool round ends the turn without another model call;
                    // otherwise the next pass sends the tool results.
                    if (turn.cancelled) return;
                    sawToolRound = true;
                } else {
                    throw new UnexpectedResultException();
                }
            }
        } catch (Exception e) {
            // Errors of a superseded turn are dropped. Otherwise the error is reported, and
            // trailing user messages are removed so the kept history does not end on an unanswered
            // prompt.
            if (agent.isStale(turn)) return;
            agent.updateHistory(new ErrorUpdate(e, (byte) 1));
            while (!turn.history.isEmpty() && Intrinsics.areEqual(((WireMessage) CollectionOps.last(turn.history)).role, "user")) {
                List<WireMessage> list = turn.history;
                list.remove(list.size() - 1);
            }
        } finally {
            synchronized (agent.lock) {
                // Only a turn whose generation is still current clears the busy flag and saves its
                // history, so a newer turn keeps its own state.
                if (agent.generation.get() == turn.generation) {
                    MutableState busy = agent._isBusy;
                    Boolean valueOf = Boolean.FALSE;
                    busy.setValue(null, valueOf);
                    agent.saveHistory(agent.systemMessages = turn.history);
                }
            }
            AtomicReference<ChatClient> atomicReference = agent.activeClient;
            // Clears the active client only while it is still ai, retrying the compare-and-set as
            // long as it reads ai. If another client has replaced it, that client stays set.
            while (!atomicReference.compareAndSet(ai, null) && atomicReference.get() == ai) {
            }
        }
    }

    /** mode 6 — per-download worker: run the download, retrying up to 3 times with a growing delay, then mark it failed. */
    private final void runDownloadWorker() {
        DownloadManager manager = (DownloadManager) first;
        DownloadItem snapshot = (DownloadItem) second;
        DownloadControl control = (DownloadControl) third;
        String id = snapshot.id;
        Log.i("HttpDownloadRepository", "worker start " + id);
        try {
            // attempt counts failures and allows at most 4 tries. The first three failures wait 1
            // s, 2 s and 3 s before retrying, and the fourth marks the download failed.
            int attempt = 0;
            loop:
            while (attempt < 4) {
                DownloadItem d = null;
                // The item is looked up by id in the current list on each try, so a removed item
                // ends the worker.
                Iterator it = ((Iterable) manager.downloads.getValue()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(((DownloadItem) next).id, id)) {
                        d = (DownloadItem) next;
                        break;
                    }
                }
                DownloadItem failed = d;
                if (failed == null) {
                    return;
                }
                // The worker also stops when cancelled or when the item is no longer RUNNING.
                if (control.cancelled || failed.state != DownloadState.RUNNING) {
                    return;
                }
                try {
                    // A normal return means success; the finally block still does the bookkeeping.
                    manager.downloadFile(id, control);
                    return;
                } catch (Exception e) {
                    // Failures caused by a cancel or pause end the worker without marking the
                    // download failed.
                    if (control.cancelled) return;
                    if (control.paused) return;
                    attempt++;
                    // A NonRetryableException fails at once; other errors are retried until the
                    // fourth failure.
                    boolean retryable = !(e instanceof NonRetryableException) && attempt < 4;
                    if (!retryable) {
                        String message = e.getMessage();
                        if (message == null) {
                            message = "network error";
                        }
                        String error = StringUtils.truncate(160, message);
                        // The failure is stored with its message cut to 160 chars, saved, and
                        // announced through statusCallback. If onSizeResolved is set, it is also
                        // called, and its own errors are ignored.
                        manager.updateLocked(id, new FailedState(error, (byte) 5));
                        manager.saveStateSafely();
                        manager.statusCallback.invoke(String.format(ProviderNames.activeConfig().downloadFailedFormat(), Arrays.copyOf(new Object[]{failed.url}, 1)));
                        Function2 reporter = manager.onSizeResolved;
                        if (reporter != null) {
                            try {
                                reporter.invoke(failed.url, error);
                            } catch (Throwable th) {
                            }
                        }
                        Log.w("HttpDownloadRepository", "download failed (" + (e instanceof NonRetryableException ? "not retryable" : "after " + attempt + " attempts") + "): " + e.getMessage());
                        return;
                    }
                    Log.i("HttpDownloadRepository", "attempt " + attempt + " failed (" + e.getMessage() + "), retrying with resume in " + attempt + "s");
                    // The delay grows by one second per failure and is checked every 200 ms, so a
                    // cancel or pause leaves the outer loop within about that time.
                    long backoffDeadline = System.currentTimeMillis() + (attempt * 1000L);
                    while (System.currentTimeMillis() < backoffDeadline) {
                        if (control.cancelled || control.paused) break loop;
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException interrupted) {
                            // An interruption is rethrown unchecked, which ends the worker through
                            // finally.
                            throw sneakyThrow(interrupted);
                        }
                    }
                }
            }
        } finally {
            Log.i("HttpDownloadRepository", "worker exit " + id);
            // Under the manager lock, the control is removed only if it is still the one mapped to
            // this id. The id then leaves the active set, state is saved and startQueued runs.
            synchronized (manager.lock) {
                manager.controls.remove(id, control);
                manager.activeIds.remove(id);
                manager.saveState(); manager.startQueued();
            }
        }
    }

    /** mode 7 — refresh the request's entries from the source's routes, picking a current entry if none is set. */
    private final void runMediaSync() {
        RequestBinding req = (RequestBinding) first;
        RouteSource src = (RouteSource) second;
        Notice list = (Notice) third;
        RequestContext ctx = req.context;
        TrackGroupArrayInput picked = src.routes();
        HttpRequest carrier = ctx.request;
        StateOwner owner = ctx.owner;
        // The source's routes replace the carrier's method list as an immutable copy.
        carrier.method = ImmutableList.copyOf(picked);
        // With routes present, the first becomes tags and the given notice becomes cache; an empty
        // list leaves both unchanged.
        if (!picked.isEmpty()) {
            carrier.tags = (Notice) picked.get(0);
            carrier.cache = list;
        }
        // A body is computed only when none is set, from the owner, the routes, the tags and the
        // url.
        if (((Notice) carrier.body) == null) {
            carrier.body = HttpRequest.findMatch(owner, (ImmutableList) carrier.method, (Notice) carrier.tags, (Period) carrier.url);
        }
        // Entries are refreshed from a new owner snapshot after the fields are set.
        carrier.updateEntries(owner.snapshot());
    }

    /** mode 8 — hand a follow-up task to the controller. */
    private final void runOfflineOp() {
        RoomController soulKey = (RoomController) first;
        Ref roomState = (Ref) second;
        JSONObject argsJson = (JSONObject) third;
        // Only wraps the three operands in a mode 17 ResumableTask and passes it to runPass.
        RoomController.runPass(new ResumableTask(soulKey, roomState, argsJson, (byte) 17));
    }

    /** mode 9 — close the pending dialog, then list the found subtitles or show the error or no-results message. */
    private final void runShowResults() {
        PlayerActivity activity = (PlayerActivity) first;
        Object results = second;
        String filename = (String) third;
        Dialog dialog = activity.errorDialog;
        // The pending dialog is dismissed and cleared in every outcome.
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.errorDialog = null;
        // results holds either a failure or a list. An error shows its message, or the no-results
        // text when it has none.
        Throwable error = Failures.exceptionOf(results);
        if (error != null) {
            AlertDialog.Builder positiveButton = new AlertDialog.Builder(activity).setTitle(ProviderNames.activeConfig().dialogTitle());
            String message = error.getMessage();
            if (message == null) {
                message = ProviderNames.activeConfig().noResultsMessage();
            }
            positiveButton.setMessage(message).setPositiveButton(ProviderNames.activeConfig().okLabel(), null).show();
        } else {
            List<SubtitleResult> list = (List) results;
            if (list.isEmpty()) {
                new AlertDialog.Builder(activity).setTitle(ProviderNames.activeConfig().dialogTitle()).setMessage(ProviderNames.activeConfig().noResultsMessage()).setPositiveButton(ProviderNames.activeConfig().okLabel(), null).show();
            } else {
                // At most 12 results are listed. For example, byHash true, release X, language en,
                // a blank title and 5 downloads give the label "⭐ X · en · ↓5".
                Iterable shown = CollectionOps.take(list, 12);
                ArrayList labels = new ArrayList(CollectionUtils.collectionSizeOrDefault(shown, 10));
                for (Object item : shown) {
                    SubtitleResult s = (SubtitleResult) item;
                    boolean highlighted = s.byHash;
                    String uploader = s.title;
                    labels.add((highlighted ? "\u2b50 " : "") + StringUtils.truncate(60, s.release) + " \u00b7 " + s.language + (StringUtils.isBlank(uploader) ? "" : " \u00b7 " + uploader) + " \u00b7 \u2193" + s.downloads);
                }
                // Tapping a label hands SubtitleDownloadListener the full list, the activity and
                // the filename.
                new AlertDialog.Builder(activity).setTitle(ProviderNames.activeConfig().dialogTitle()).setItems((CharSequence[]) labels.toArray(new String[0]), new SubtitleDownloadListener(list, activity, filename)).setNegativeButton(ProviderNames.activeConfig().cancelLabel(), null).show();
            }
        }
    }

    /** mode 10 — download the chosen subtitle, save it, and report the outcome on the UI thread. */
    private final void runDownloadSubtitle() {
        SubtitleResult item = (SubtitleResult) first;
        PlayerActivity activity = (PlayerActivity) second;
        String langCode = (String) third;
        try {
            PlayerLoadLambda playerLoadLambda = new PlayerLoadLambda(activity, null, (byte) 1);
            EmptyCoroutineContext emptyContext = EmptyContext.INSTANCE;
            // Blocks this worker thread on the coroutine to get the string that is passed with the
            // file id to the download.
            Object blockingWithContext = ComposeHelpers.runBlockingWithContext(emptyContext, playerLoadLambda);
            byte[] data = AppStrings.downloadSubtitle(item.fileId, (String) blockingWithContext);
            File save = activity.createSubtitleFile(activity.title);
            FileUtils.writeBytes(save, data);
            Log.i("PlayerActivity", "subtitle saved: " + save + " (" + data.length + " bytes)");
            // Both outcomes return to the UI thread: mode 21 carries the saved file and mode 22
            // the error.
            activity.runOnUiThread(new TaskDispatcher(activity, save, (byte) 21));
        } catch (Exception e) {
            Throwable th = (Throwable) e;
            activity.runOnUiThread(new TaskDispatcher(activity, th, (byte) 22));
        }
    }

    /** Other modes — hand the surface view and its configuration to the renderer. */
    private final void runAttachViewToRenderer() {
        SurfaceRenderer renderer = (SurfaceRenderer) first;
        SurfaceView v = (SurfaceView) second;
        RenderConfig t = (RenderConfig) third;
        renderer.attach(v, t);
    }

    @Override
    public final void run() {
        // Any mode with no case of its own, including values above 10, falls to default.
        switch (mode) {
            case 0:
                runStartActionMode();
                return;
            case 1:
                runReleaseAndRetire();
                return;
            case 2:
                runGetPageLinks();
                return;
            case 3:
                BrowserController ctrl = (BrowserController) first;
                TabRequest tab = (TabRequest) second;
                String raw = (String) third;
                int tabId = tab.tabId;
                int n = 0;
                // Reads the r array of the JSON text, skipping blank entries and reading at most
                // 20, so 25 entries give 20 reads. A parse error stops the work silently, and
                // candidates already recorded stay recorded.
                try {
                    JSONArray arr = new JSONObject(raw).optJSONArray("r");
                    if (arr != null) {
                        int max = Math.min(arr.length(), 20);
                        while (n < max) {
                            String sUrl = arr.optString(n);
                            if (!StringUtils.isBlank(sUrl)) ctrl.recordMediaCandidate(tabId, sUrl);
                            n++;
                        }
                    }
                } catch (Throwable th) {
                }
                return;
            case 4:
                runAgentLoop();
                return;
            case 5:
                FontProviderHolder ctx_holder = (FontProviderHolder) first;
                MetadataLoaderCallback callback = (MetadataLoaderCallback) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                try {
                    // With no font provider, the thrown error takes the failure path below.
                    ProviderHandle handle = PlayerComposables.findFontProvider(ctx_holder.context);
                    if (handle == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiFontLoader loader = handle.loader;
                    // The executor is set under the loader lock before loading starts.
                    synchronized (loader.lock) {
                        loader.executor = executor;
                    }
                    handle.loader.load(new LoaderCallback(callback, executor));
                    return;
                } catch (Throwable th2) {
                    // Any failure is reported to the callback and the executor is shut down.
                    callback.onError(th2);
                    executor.shutdown();
                    return;
                }
            case 6:
                runDownloadWorker();
                return;
            case 7:
                runMediaSync();
                return;
            case 8:
                runOfflineOp();
                return;
            case 9:
                runShowResults();
                return;
            case 10:
                runDownloadSubtitle();
                return;
            default:
                runAttachViewToRenderer();
                return;
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as is. The RuntimeException
        // return type lets callers write throw.
        throw (T) thrown;
    }
}
