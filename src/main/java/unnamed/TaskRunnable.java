/*
 * Runs one of many unrelated jobs, picked by the kind byte set at construction, against a target
 * object that run() casts to the type that kind needs. Most kinds forward to one method on the
 * target. Others carry their own logic: delivering a player message, importing stored chat
 * history, building emoji metadata from a fetched font, tracking network type changes, and polling
 * a room controller until told to stop. Target and kind must agree, or the cast fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ActionMode;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;

import space.garsatro.android.GarsaTroApp;

public final class TaskRunnable implements Runnable {
   /**
    * Selects the job in run(). Values 0 to 28 have their own cases; any other value decrements a
    * CounterHolder.
    */
   public final byte kind;
   public final Object target;

   /**
    * The tag argument is not stored; this constructor always yields kind 22, which needs a
    * ComponentHost target.
    */
   public TaskRunnable(ComponentHost target, int tag) {
      this.kind = 22;
      this.target = target;
   }

   /**
    * Only the PendingMessage is kept for kind 23; the host argument is dropped.
    */
   public TaskRunnable(ComponentHost host, PendingMessage target) {
      this.kind = 23;
      this.target = target;
   }

   public TaskRunnable(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Loads emoji font metadata and reports it to the loader's callback. The callback is checked
    * under the lock first, so nothing is fetched when it is null. It is read again under the lock
    * before reporting, so a callback cleared in between is skipped. A non-zero fetch status, a
    * null typeface or a null buffer all land in the catch, which calls onError instead. finish()
    * runs on both paths.
    */
   private final void buildEmojiMetadata() {
      EmojiFontLoader loader = (EmojiFontLoader) this.target;
      synchronized (loader.lock) {
         if (loader.callback == null) {
            return;
         }
      }

      try {
         FontFetchResult result = loader.fetchFonts();
         int status = result.status;
         if (status == 2) {
            synchronized (loader.lock) {
            }
         }

         if (status != 0) {
            throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
         }

         EmojiMetadataRepo repo;
         try {
            int traceId = EmojiTrace.traceId;
            // The buildTypeface section opens here and closes in the outer finally. Each inner
            // section closes in its own finally first, so begin and end calls stay paired even
            // when a step throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            Context context = loader.context;
            FontFetchResult[] fonts = new FontFetchResult[]{result};
            MathUtil.beginSection("TypefaceCompat.createFromFontInfo");
            Typeface typeface;
            try {
               typeface = TypefaceLoader.INSTANCE.createFromFontInfo(context, fonts);
            } finally {
               Trace.endSection();
            }

            MappedByteBuffer buffer = PolynomialSolver.openFontBuffer(loader.context, result.path);
            if (buffer == null || typeface == null) {
               throw new RuntimeException("Unable to open file.");
            }

            try {
               Trace.beginSection("EmojiCompat.MetadataRepo.create");
               repo = new EmojiMetadataRepo(typeface, SharedUtils.readFontTable(buffer));
            } finally {
               Trace.endSection();
            }
         } finally {
            Trace.endSection();
         }

         synchronized (loader.lock) {
            MetadataLoaderCallback callback = loader.callback;
            if (callback != null) {
               callback.onLoaded(repo);
            }
         }

         loader.finish();
      } catch (Throwable e) {
         synchronized (loader.lock) {
            MetadataLoaderCallback callback = loader.callback;
            if (callback != null) {
               callback.onError(e);
            }
         }

         loader.finish();
      }
   }

   /**
    * Polls the room controller every 500 ms until stopRequested is set. While the room state is
    * not LEFT, a host pass runs once its deadline has passed. Its deadline then moves 3.5 s ahead
    * if a room key exists, or 2 s if not. A sync pass runs every 5 s. Example: a host pass at
    * t=100 s with a key sets the next to about 103.5 s, so it runs on the first tick at or after
    * that.
    */
   private final void runPeriodicUpdates() throws InterruptedException {
      RoomController c = (RoomController) this.target;
      double nextHostPass = 0.0D;
      double nextSyncPass = 0.0D;

      while (!c.stopRequested) {
         // Times are seconds held as doubles. Both deadlines start at 0, so the first loop with
         // the room joined runs both passes.
         double now = (double) System.currentTimeMillis() / (double) 1000;
         boolean hasRoomKey;
         boolean joined;
         synchronized (c.lock) {
            hasRoomKey = c.roomKey != null;
            joined = c.roomState != RoomState.LEFT;
         }

         if (joined) {
            if (now >= nextHostPass) {
               RoomController.runPass(new RoomWorker(c, (byte) 0));
               // Deadlines are taken from the clock after the pass finishes, so a slow pass pushes
               // the next one later.
               nextHostPass = (double) System.currentTimeMillis() / (double) 1000 + (double) (hasRoomKey ? 3.5F : 2.0F);
            }

            if (now >= nextSyncPass) {
               RoomController.runPass(new RoomWorker(c, (byte) 1));
               nextSyncPass = (double) System.currentTimeMillis() / (double) 1000 + (double) 5.0F;
            }
         }

         Thread.sleep(500L);
      }

   }

   /**
    * Each case returns after its job. Anything thrown, including InterruptedException from the
    * sleeps, reaches the outer catch and leaves run() as the same object.
    */
   @Override
   public final void run() {
      try {
         switch (this.kind) {
            case 0:
               ((ScheduledAction) this.target).fire();
               return;
            case 1:
               ((PeriodicAction) this.target).poll();
               return;
            case 2: {
               LayoutController controller = (LayoutController) this.target;
               // Layout runs before the semantics check. pendingSemantics is cleared only after
               // both, so if either throws the flag stays set.
               Trace.beginSection("measureAndLayout");
               try {
                  controller.nodeManager.layoutChildren(true);
               } finally {
                  Trace.endSection();
               }

               Trace.beginSection("checkForSemanticsChanges");
               try {
                  controller.checkSemantics();
               } finally {
                  Trace.endSection();
               }

               controller.pendingSemantics = false;
               return;
            }
            case 3: {
               ContentCaptureHost captureHost = (ContentCaptureHost) this.target;
               boolean enabled = captureHost.isEnabled();
               ComposeHostView view = captureHost.handler;
               // Runs only when content capture is enabled. It first reports a disappear event for
               // each node id in the table that the current filter lacks. It then walks the
               // semantics tree, publishes the filter and flushes. pending is cleared last, so it
               // stays set if any step throws.
               if (enabled) {
                  Trace.beginSection("ContentCapture:changeChecker");
                  try {
                     view.invalidate(true);
                     IntHashSet table = captureHost.table;
                     int[] keys = table.keys;
                     long[] metadata = table.metadata;
                     // lastGroup is the index of the last metadata word scanned; with fewer than
                     // two words nothing is scanned.
                     int lastGroup = metadata.length - 2;
                     // Scan the open-addressing control bytes, eight slots per word; a byte below 0x80 marks a full slot.
                     if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                           long word = metadata[group];
                           // Groups for which this bit test across all eight control bytes gives
                           // the constant are skipped without checking individual slots.
                           if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                              // slotsInGroup is 8 for every group before lastGroup and 7 at
                              // lastGroup, because ~(group - lastGroup) is negative only when the
                              // two are equal. Example: with lastGroup 2, group 0 gives 8 - 0 = 8
                              // and group 2 gives 8 - 1 = 7, after which the scan ends.
                              int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                              for (int slot = 0; slot < slotsInGroup; slot++) {
                                 if ((0xffL & word) < 128L) {
                                    // Slot i of group g maps to keys[g * 8 + i]. The shift by 8
                                    // below moves the next slot's control byte into the low byte
                                    // tested above.
                                    int nodeId = keys[(group << 3) + slot];
                                    if (!captureHost.getFilter().contains(nodeId)) {
                                       captureHost.events.add(new AppearEvent(nodeId, captureHost.sessionId, EventType.VIEW_DISAPPEAR, null));
                                       captureHost.flow.emit(Unit.INSTANCE);
                                    }
                                 }

                                 word >>= 8;
                              }

                              if (slotsInGroup != 8) {
                                 break;
                              }
                           }

                           if (group == lastGroup) {
                              break;
                           }

                           group++;
                        }
                     }

                     Trace.beginSection("ContentCapture:sendAppearEvents");
                     try {
                        captureHost.walkTree(view.getSemanticsOwner().root(), captureHost.semanticsSnapshot);
                     } finally {
                        Trace.endSection();
                     }

                     captureHost.publish(captureHost.getFilter());
                     captureHost.flushPending();
                     captureHost.pending = false;
                  } finally {
                     Trace.endSection();
                  }
               }

               return;
            }
            case 4: {
               ActionMode actionMode = ((ActionModeHolder) this.target).actionMode;
               if (actionMode != null) {
                  actionMode.finish();
               }

               return;
            }
            case 5:
               ((TaskWorker) this.target).execute();
               return;
            case 6:
               ((TaskWorker) this.target).execute();
               return;
            case 7: {
               CountdownGate gate = (CountdownGate) this.target;
               // Under the gate's lock, and only if the gate is not cancelled, each run takes one
               // from count. Reaching exactly zero releases the gate; going below zero records an
               // IllegalStateException as the failure instead. Example: count 1 becomes 0 and
               // releases, and a further run makes it -1 and stores the failure. The nested lock
               // on the same object is reentrant.
               synchronized (gate.lock) {
                  if (!gate.cancelled) {
                     long remaining = gate.count -= 1L;
                     if (remaining <= 0L) {
                        if (remaining < 0L) {
                           IllegalStateException failure = new IllegalStateException();
                           synchronized (gate.lock) {
                              gate.failure = failure;
                           }
                        } else {
                           gate.release();
                        }
                     }
                  }
               }

               return;
            }
            case 8: {
               NoisyAudioReceiver receiver = (NoisyAudioReceiver) this.target;
               if (receiver.controller.enabled) {
                  receiver.callback.player.sendCommand(3, false);
               }

               return;
            }
            case 9:
               ((DelayedAction) this.target).runAction();
               return;
            case 10: {
               ThreadBoundPoster poster = (ThreadBoundPoster) this.target;
               // Posts only when running on the poster's owner thread; on any other thread this
               // job does nothing.
               if (Thread.currentThread() == (Thread) poster.owner) {
                  poster.post(-1, new PosterTask((byte) 11));
               }

               return;
            }
            case 11: {
               // Imports stored chat history. Non-blank user entries, and non-blank assistant
               // entries without the chat-failed prefix, are saved as a new conversation. The
               // engine history is then replaced with an empty JSON array. If saving fails, the
               // engine update is skipped. finishImport runs on every path.
               AgentSession session = (AgentSession) this.target;
               TorrentRepository engine = session.engine;
               Object historyResult;
               try {
                  ContentStore contentStore = engine.contentStore;
                  Object loaded;
                  try {
                     ChatHistoryTask task = new ChatHistoryTask(contentStore, null, (byte) 0);
                     // Waits for the history task; a failure becomes an empty string, treated the
                     // same as no history.
                     loaded = (String) Coroutines.runBlocking(EmptyContext.INSTANCE, task);
                  } catch (Throwable e) {
                     loaded = new Failure(e);
                  }

                  historyResult = (String) (loaded instanceof Failure ? "" : loaded);
               } catch (Throwable e) {
                  historyResult = new Failure(e);
               }

               String history = (String) (historyResult instanceof Failure ? "" : historyResult);
               // Whitespace-only text or "[]" after trimming skips parsing and the engine update
               // entirely.
               if (!StringUtils2.isBlank(history) && !Checks.areEqual(StringUtils2.trim(history).toString(), "[]")) {
                  Object parsed;
                  try {
                     parsed = new JSONArray(history);
                  } catch (Throwable e) {
                     parsed = new Failure(e);
                  }

                  // Unparseable text becomes null. Like an empty array, it still leads to the
                  // engine history being replaced below.
                  JSONArray messages = (JSONArray) (parsed instanceof Failure ? null : parsed);
                  if (messages != null && messages.length() != 0) {
                     ArrayList imported = new ArrayList<>();
                     ArrayList dst = new ArrayList<>();
                     int length = messages.length();
                     for (int i = 0; i < length; i++) {
                        // Non-object elements are skipped. A missing role or content reads as an
                        // empty string and so matches no branch.
                        JSONObject msg = messages.optJSONObject(i);
                        if (msg != null) {
                           String role = msg.optString("role", "");
                           String content = msg.optString("content", "");
                           if (Checks.areEqual(role, "user")) {
                              if (!StringUtils2.isBlank(content)) {
                                 imported.add(new StoredMessage("user", content, ""));
                                 dst.add(new WireMessage("user", content, null, null, 12));
                                 continue;
                              }
                           }

                           if (Checks.areEqual(role, "assistant")) {
                              // Assistant replies containing the chat-failed prefix, with its '%'
                              // characters removed, are dropped. Kept ones are stored under role
                              // "agent" with their reasoning, or empty reasoning if it is absent.
                              if (!StringUtils2.isBlank(content)
                                      && !StringUtils.contains(content, StringUtils2.removeChar(ProviderNames.activeConfig().chatFailedPrefix(), '%'), false)) {
                                 imported.add(new StoredMessage("agent", content,
                                         Objects.requireNonNull(msg.optString("reasoning", ""))));
                                 dst.add(new WireMessage("assistant", content, null, null, 12));
                              }
                           }
                        }
                     }

                     if (!imported.isEmpty()) {
                        ConversationStore store = session.sessionStore;
                        RegexPattern idPattern = ConversationStore.idPattern;
                        // The conversation id is a random UUID with its dashes removed, leaving 32
                        // hex characters.
                        String id = UUID.randomUUID().toString();
                        // A failed save calls finishImport and returns, so the engine update below
                        // is skipped.
                        if (!store.saveConversation(StringUtils.replace(id, "-", ""), "", dst, imported)) {
                           session.finishImport();
                           return;
                        }
                     }

                     String compactHistoryAfterImport = new JSONArray().toString();
                     engine.postToEngine(new EngineUpdate(engine, compactHistoryAfterImport, null, (byte) 0));
                  } else {
                     String compactHistory = new JSONArray().toString();
                     engine.postToEngine(new EngineUpdate(engine, compactHistory, null, (byte) 0));
                  }
               }

               session.finishImport();
               return;
            }
            case 12: {
               DeferredRunnable task = (DeferredRunnable) this.target;
               Runnable pending = task.pending;
               // The pending runnable runs once and is cleared afterwards; if it throws, pending
               // stays set.
               if (pending != null) {
                  pending.run();
                  task.pending = null;
               }

               return;
            }
            case 13: {
               FragmentCommitter committer = (FragmentCommitter) this.target;
               try {
                  FragmentCommitter.executePending(committer);
               } catch (IllegalStateException e) {
                  // Only these two exact messages are swallowed: the after-onSaveInstanceState
                  // error and the null host-callback handler error. Any other
                  // IllegalStateException or NullPointerException is rethrown.
                  if (!Checks.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                     throw e;
                  }
               } catch (NullPointerException e) {
                  if (!Checks.areEqual(e.getMessage(),
                          "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                     throw e;
                  }
               }

               return;
            }
            case 14:
               AsyncQueue.drain((AsyncQueue) this.target);
               return;
            case 15: {
               GarsaTroApp app = (GarsaTroApp) this.target;
               // Waits four seconds before refreshing. Any failure in the refresh, including an
               // unset repository, is ignored. An interrupt during the sleep is outside the inner
               // try and propagates.
               Thread.sleep(4000L);
               try {
                  RssRepository rss = app.downloadMonitor;
                  if (rss == null) {
                     Checks.throwUninitializedPropertyAccessException("rss");
                     throw null;
                  }

                  RssRepository.refreshIfStale(rss);
               } catch (Throwable e) {
               }

               return;
            }
            case 16: {
               NoAudioTimer timer = (NoAudioTimer) this.target;
               timer.dispatch(timer.getCurrentState(), 1028, new EmptyCallback((byte) 9));
               timer.timer.reset();
               return;
            }
            case 17: {
               PageSource source = (PageSource) this.target;
               // Flushes only once lastFlushMillis has reached 300000, then restarts that count
               // from 0. Smaller values leave everything unchanged.
               if (source.lastFlushMillis >= 300000L) {
                  source.flushTimer.flush();
                  source.lastFlushMillis = 0L;
               }

               return;
            }
            case 18:
               ((ScanController) this.target).setActive(false);
               return;
            case 19: {
               AudioFocusController controller = (AudioFocusController) this.target;
               // Needs the controller enabled, API level 32 or higher, an active focus request and
               // a non-null host; if any is missing, nothing is sent.
               if (controller.config.enabled && Build.VERSION.SDK_INT >= 32) {
                  FocusRequest focused = controller.focused;
                  if (focused != null && focused.active) {
                     ComponentHost host = controller.host;
                     if (host != null) {
                        host.handler.obtainMessage(10, null).sendToTarget();
                     }
                  }
               }

               return;
            }
            case 20:
               ((ViewController) this.target).updater.flush();
               return;
            case 21: {
               StateOwner owner = (StateOwner) this.target;
               SessionIdHolder sessionIds = owner.sessionIds;
               Context context = owner.context;
               String deviceInfo = Constants.DEVICE_INFO;
               int newId = PlayerComposables.getAudioManager(context).generateAudioSessionId();
               // A session id of -1 is replaced by 0 before comparing.
               if (newId == -1) {
                  newId = 0;
               }

               Looper callerLooper = Looper.myLooper();
               Object currentId;
               // The current id is the one for the caller's thread: primaryId on the primary
               // looper, otherwise secondaryId. In that case require insists the caller is on the
               // secondary looper.
               if (callerLooper == ((HandlerWrapper) sessionIds.primaryThread).handler.getLooper()) {
                  currentId = sessionIds.primaryId;
               } else {
                  IntHelper.require(callerLooper == ((HandlerWrapper) sessionIds.secondaryThread).handler.getLooper());
                  currentId = sessionIds.secondaryId;
               }

               // Nothing happens when the id is unchanged. Otherwise the new id is stored and
               // posted to the primary thread, but only if that thread is still alive. It is also
               // sent to the player as message 40 at the front of its queue, ahead of already
               // queued messages, and the record is recycled after sending.
               if (((Integer) currentId).intValue() != newId) {
                  Integer newId1 = (Integer) (sessionIds.secondaryId = newId);
                  SessionIdUpdate update = new SessionIdUpdate(sessionIds, newId1, (byte) 0);
                  HandlerWrapper primary = (HandlerWrapper) sessionIds.primaryThread;
                  if (primary.handler.getLooper().getThread().isAlive()) {
                     primary.post(update);
                  }

                  HandlerWrapper playerHandler = owner.internalPlayer.handler;
                  MessageRecord record = playerHandler.obtainMessage(40, newId, 0);
                  Handler handler = playerHandler.handler;
                  Message message = record.message;
                  handler.sendMessageAtFrontOfQueue(message);
                  record.recycle();
               }

               return;
            }
            case 22: {
               NoAudioTimer dispatcher = ((ComponentHost) this.target).dispatcher;
               dispatcher.dispatch(dispatcher.getCurrentState(), 1034, new EmptyCallback((byte) 0));
               return;
            }
            case 23: {
               PendingMessage message = (PendingMessage) this.target;
               try {
                  // Lets the checked exception be caught below.
                  if (false) {
                     throw (PlaybackException) null;
                  }

                  synchronized (message) {
                  }

                  try {
                     // markDelivered(true) runs in finally, so the message counts as delivered
                     // even when the handler throws. A PlaybackException is logged and reported,
                     // not rethrown.
                     message.target.handleMessage(message.messageType, message.data);
                  } finally {
                     message.markDelivered(true);
                  }
               } catch (PlaybackException e) {
                  Logger.warn("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                  CrashReporter.report(e);
               }

               return;
            }
            case 24:
               buildEmojiMetadata();
               return;
            case 25:
               ((RefreshTask) this.target).refreshAll();
               return;
            case 26: {
               DownloadManager manager = (DownloadManager) this.target;
               CountDownLatch latch = manager.loaded;
               try {
                  // The latch is counted down in finally, so threads waiting on loaded are
                  // released even if restoring state throws.
                  manager.restoreState();
               } finally {
                  latch.countDown();
               }

               return;
            }
            case 27: {
               NetworkStateWatcher watcher = (NetworkStateWatcher) this.target;
               // Does nothing once the weakly held receiver holder has been cleared.
               ReceiverHolder holder = (ReceiverHolder) watcher.ref.get();
               if (holder != null) {
                  int type = watcher.typeSource.currentType();
                  NetworkStateTracker tracker = holder.tracker;
                  synchronized (tracker) {
                     int lastType = tracker.lastType;
                     // Acts only on the first type seen (lastType 0) or when forceUpdate is set.
                     // Even then, it acts only if the type changed or no country code is known
                     // yet. The new type is recorded, and types 0, 1 and 8 stop there.
                     if ((lastType == 0 || tracker.forceUpdate) && (lastType != type || tracker.countryCode == null)) {
                        tracker.lastType = type;
                        if (type != 1 && type != 0 && type != 8) {
                           if (tracker.countryCode == null) {
                              Context context = tracker.context;
                              String deviceInfo = Constants.DEVICE_INFO;
                              String code;
                              TelephonyManager telephony;
                              String networkCountry;
                              // The country comes from the network's ISO code when the telephony
                              // service returns a non-empty one; otherwise it comes from the
                              // default locale.
                              if (context != null
                                      && (telephony = (TelephonyManager) context.getSystemService("phone")) != null
                                      && !TextUtils.isEmpty(networkCountry = telephony.getNetworkCountryIso())) {
                                 code = CountryCodes.normalize(networkCountry);
                              } else {
                                 code = CountryCodes.normalize(Locale.getDefault().getCountry());
                              }

                              tracker.countryCode = code;
                           }

                           tracker.bitrate = tracker.ensureAtLeastOne(type);
                           long newMs = SystemClock.elapsedRealtime();
                           // The closing sample's elapsed time is the time since sampleStartMs
                           // only while transfers are active, else 0. All counters and the sliding
                           // percentile are then reset so estimates restart for the new type.
                           tracker.reportSample(tracker.activeTransfers > 0 ? (int) (newMs - tracker.sampleStartMs) : 0, tracker.sampleBytes, tracker.bitrate);
                           tracker.sampleStartMs = newMs;
                           tracker.sampleBytes = 0L;
                           tracker.totalBytes = 0L;
                           tracker.totalElapsedMs = 0L;
                           SlidingPercentile percentile = tracker.percentile;
                           ((ArrayList) percentile.samples).clear();
                           percentile.sortOrder = -1;
                           percentile.nextIndex = 0;
                           percentile.totalWeight = 0;
                        }
                     }
                  }
               }

               return;
            }
            case 28:
               runPeriodicUpdates();
               return;
            // Any kind without a case above decrements the target's count.
            default:
               ((CounterHolder) this.target).count--;
               return;
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows checked exceptions (such as InterruptedException) from run() unchanged.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased and checks nothing, so the original throwable propagates. The
      // method never returns; its RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
