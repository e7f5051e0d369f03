/*
 * One Runnable type packs a target, an argument and a kind byte; run casts target and argument to
 * the types that kind expects and performs that kind's action. The actions are unrelated to each
 * other: player and decoder callbacks, audio routing, network type detection, WebView renderer
 * crash recovery, VLC event handling, subtitle loading and source group updates. Whoever builds an
 * instance picks the kind and must pass matching objects, since a mismatch fails with
 * ClassCastException when the task runs. Some branches chain further work: kind 4 posts a kind 5
 * task to the listener's handler, and kind 20 posts its result to the activity's UI thread. Any
 * kind outside 0 to 28 runs the default branch.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.videolan.libvlc.MediaPlayer;

import space.garsatro.android.player.CompatPlayerActivity;
import space.garsatro.android.player.PlayerActivity;

public final class TaskDispatcher implements Runnable {
  /**
   * Selects the branch in run and so fixes which classes target and argument must be.
   */
  public final byte kind;
  public final Object target;
  public final Object argument;

  public TaskDispatcher(Object target, Object argument, byte kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        ResponseApplier.apply((ContentCaptureHost) target, (LongSparseArray) argument);
        break;
      }

      case 1: {
        Context context = (Context) target;
        ConditionGate gate = (ConditionGate) argument;
        // The AudioManager is stored in the shared static before the gate opens, so a thread
        // waiting on the gate finds it already set.
        PlayerComposables.audioManager = (AudioManager) context.getSystemService("audio");
        gate.open();
        break;
      }

      case 2: {
        VariantHolder variantHolder = (VariantHolder) target;
        // Waits until the lock is free before continuing.
        synchronized ((DecoderStats) argument) {
        }
        AudioEventListener listener = (AudioEventListener) variantHolder.secondary;
        String ignored = Constants.label;
        // The event time is built from the period tracker's reading period, and the event is sent
        // only after the stats lock has been acquired and released.
        AnalyticsDispatcher analytics = ((AudioState) listener).player.analytics;
        analytics.sendEvent(analytics.createEventTime((Notice) analytics.periodTracker.readingPeriod),
                1013, new EventInvoker((byte) 15));
        break;
      }

      case 3: {
        VariantHolder variantHolder = (VariantHolder) target;
        DecoderStats stats = (DecoderStats) argument;
        AudioEventListener listener = (AudioEventListener) variantHolder.secondary;
        String ignored = Constants.label;
        ((AudioState) listener).player.audioCounters.report(stats);
        break;
      }

      case 4: {
        RoutingListener routingListener = (RoutingListener) target;
        AudioRouting routing = (AudioRouting) argument;
        // getRoutedDevice may return null, in which case nothing is posted; otherwise the device
        // goes to a kind 5 task on the listener's own handler.
        AudioDeviceInfo info = routing.getRoutedDevice();
        if (info != null) {
          ((Handler) routingListener.handler).post(new TaskDispatcher(routingListener, info, (byte) 5));
        }

        break;
      }

      case 5: {
        RoutingListener routingListener = (RoutingListener) target;
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) argument;
        RoutingCallback callback = (RoutingCallback) routingListener.callback;
        // With no callback registered the routing change is ignored.
        if (callback == null) {
          break;
        }

        ContextHolder contextHolder = (ContextHolder) routingListener.owner;
        AudioOutput output = (AudioOutput) contextHolder.content;
        CapabilitiesReceiver receiver = output.capabilitiesReceiver;
        // Capabilities are recomputed only when the routed device actually changed, so repeated
        // notifications for the same device do no work.
        if (receiver != null && !audioDeviceInfo.equals(receiver.routedDevice)) {
          receiver.routedDevice = audioDeviceInfo;
          Context context = receiver.context;
          PlaybackAttributes attributes = receiver.attributes;
          List list = receiver.devices();
          TrackGroupArrayInput defaults = AudioCapabilities.defaults;
          // Registering with a null receiver only returns the current sticky HDMI audio plug
          // intent, or null, without subscribing to later broadcasts; it feeds the capability
          // calculation together with the new device.
          Intent intent = context.registerReceiver(
                  null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
          AudioCapabilities capabilities = AudioCapabilities.from(context, intent, attributes, audioDeviceInfo, list);
          receiver.update(capabilities);
        }

        break;
      }

      case 6: {
        SessionIdHolder cell = (SessionIdHolder) target;
        // The function receives the current id and its result replaces it before any notification.
        cell.secondaryId = ((java.util.function.Function) argument).apply(cell.secondaryId);
        SessionIdUpdate notifier = new SessionIdUpdate(cell, cell.secondaryId, (byte) 1);
        HandlerWrapper wrapper = (HandlerWrapper) cell.primaryThread;
        Thread thread = wrapper.handler.getLooper().getThread();
        // The notification is posted only while the primary handler's looper thread is still
        // alive; if that thread has ended, the new id is kept but no SessionIdUpdate is sent.
        if (thread.isAlive()) {
          wrapper.post(notifier);
        }

        break;
      }

      case 7: {
        Forwarder forwarder = (Forwarder) target;
        TorrentResult signal = (TorrentResult) argument;
        forwarder.delegate.accept(signal);
        break;
      }

      case 8: {
        BrowserController browserController = (BrowserController) target;
        WebView crashedView = (WebView) argument;
        RegexPattern pattern = BrowserController.VIDEO_FILE_PATTERN;
        VariantHolder variantHolder = browserController.requestRegistry;
        ArrayList tabs = browserController.tabs;
        // Tabs are matched by WebView identity; a view that belongs to no tab leaves everything
        // untouched.
        Object found = null;
        int size = tabs.size();
        int index = 0;
        while (index < size) {
          Object candidate = tabs.get(index);
          index++;
          if (((TabEntry) candidate).webView == crashedView) {
            found = candidate;
            break;
          }
        }

        TabEntry dead = (TabEntry) found;
        if (dead != null) {
          int tabId = dead.id;
          // The URL is read before the state is rebuilt below, because copyWith replaces it and
          // the reload needs it.
          String rebuiltWith = dead.state.url;
          browserController.releaseView(crashedView);
          browserController.getContainerView().removeView(crashedView);

          // A failure while destroying the crashed view is swallowed so cleanup and recreation
          // still happen.
          try {
            crashedView.destroy();
          } catch (Throwable ignored) {
          }

          // The tab's media, history and request entries are dropped, since they referred to the
          // dead view.
          browserController.mediaByTab.remove(Integer.valueOf(tabId));
          browserController.historyByTab.remove(Integer.valueOf(tabId));
          ((ConcurrentHashMap) variantHolder.primary).remove(Integer.valueOf(tabId));
          variantHolder.removeEntriesWithValue(tabId);
          HashMap hostCache = browserController.hostCache;
          Integer tabID = tabId;
          Object entry = hostCache.get(tabID);
          // The first crash of a tab creates its CrashLog, which then stays in hostCache across
          // later crashes.
          if (entry == null) {
            entry = new CrashLog();
            hostCache.put(tabID, entry);
          }

          CrashLog log = (CrashLog) entry;
          long now = System.currentTimeMillis();
          ArrayList times = log.times;
          // Timestamps that ExpiryPredicate judges expired against now are removed before the new
          // one is added, so the count covers recent crashes only. Example: two recent entries
          // plus this one make three, so tight is true.
          CollectionAdder.removeMatching(times, new ExpiryPredicate(now, log));
          times.add(Long.valueOf(now));
          // Three or more recent crashes mean the page keeps killing the renderer.
          boolean tight = times.size() >= 3;

          // A fresh WebView replaces the dead one in the same tab entry and fills the container,
          // then the tab state is reset, carrying the crashed-renderer text only when tight.
          WebView fresh = new WebView(browserController.context);
          dead.webView = fresh;
          browserController.configureWebView(fresh, tabId);
          browserController.getContainerView().addView(fresh, new FrameLayout.LayoutParams(-1, -1));
          dead.state = PageState.copyWith(dead.state, null, null, false, 0, false, false, false,
                  tight ? ProviderNames.activeConfig().rendererCrashedText() : "", 135);
          browserController.updateTabVisibility();
          browserController.updateLifecycle();
          browserController.publishTabs();
          browserController.refreshMedia();
          browserController.refreshHistory();
          Log.w("BrowserController", "tab " + tabId + " renderer gone \u2014 recreated");
          // In the tight case the recreated view stays blank so the page is not loaded again;
          // otherwise a reloading message is sent and the saved URL is loaded only if it starts
          // with "http", so an about: URL is not reloaded.
          if (tight) {
            Log.w("BrowserController", "tab " + tabId + ": renderer keeps dying on this page \u2014 not reloading");
          } else {
            TorrentRepository repository = browserController.torrentService;
            String reloadTitles = ProviderNames.activeConfig().reloadingText();
            repository.messenger.send(reloadTitles);
            if (StringUtils.startsWith(rebuiltWith, "http", false)) {
              fresh.loadUrl(rebuiltWith);
            }
          }
        }

        break;
      }

      case 9: {
        CompatPlayerActivity compatPlayerActivity = (CompatPlayerActivity) target;
        MediaPlayer.Event event = (MediaPlayer.Event) argument;
        MediaPlayer mp = compatPlayerActivity.mediaPlayer;
        // Each branch below reacts to one VLC event type code and reads its payload with the
        // matching getter.
        switch (event.type) {
          case 259: {
            // Buffering progress is shown only after the 260 branch has set positionFromPlayer,
            // and the status is hidden once buffering reaches 100.
            if (compatPlayerActivity.positionFromPlayer) {
              float buf = event.getBuffering();
              if (buf >= 100.0F) {
                compatPlayerActivity.hideStatus();
              } else {
                compatPlayerActivity.showStatus(ProviderNames.activeConfig().bufferingText(), "");
              }
            }
            break;
          }
          case 260: {
            // From here on the position comes from the player; the pending hide of the controls is
            // cancelled and the play button shows a pause glyph.
            compatPlayerActivity.positionFromPlayer = true;
            compatPlayerActivity.handler.removeCallbacks(compatPlayerActivity.hideControlsTask);
            compatPlayerActivity.hideStatus();
            TextView pb = compatPlayerActivity.playButton;
            if (pb != null) {
              pb.setText("❚❚");
            }

            compatPlayerActivity.showControls();
            break;
          }
          case 261: {
            TextView pb = compatPlayerActivity.playButton;
            if (pb != null) {
              pb.setText("▶");
            }

            compatPlayerActivity.showControls();
            break;
          }
          case 265: {
            Log.i("CompatPlayer", "ended");
            // Finishes with Activity.RESULT_OK, which is -1.
            compatPlayerActivity.setResult(-1);
            compatPlayerActivity.finish();
            break;
          }
          case 266: {
            String msg = ProviderNames.activeConfig().playbackErrorText();
            compatPlayerActivity.fail(msg, "VLC: error while playing");
            break;
          }
          case 267: {
            long time = event.getTimeChanged();
            long length;
            // Falls back to the stored durationMs when no player exists.
            if (mp != null) {
              length = mp.getLength();
            } else {
              length = compatPlayerActivity.durationMs;
            }

            compatPlayerActivity.updateProgress(time, length);
            break;
          }
          case 269: {
            View sb = compatPlayerActivity.seekBar;
            if (sb != null) {
              sb.setEnabled(event.getSeekable());
            }
            break;
          }
          case 273: {
            long time;
            // Without a player the current time is taken as 0 while the new length is applied.
            if (mp != null) {
              time = mp.getTime();
            } else {
              time = 0L;
            }

            compatPlayerActivity.updateProgress(time, event.getLengthChanged());
            break;
          }
          case 274: {
            Log.i("CompatPlayer", "video output running (" + event.getVoutCount() + ")");
            break;
          }
          case 276:
          case 277:
          case 278: {
            // VLC's track lists include a 'Disable' entry, so the audio button needs at least
            // three entries to offer two real tracks and the subtitle button needs two for one
            // real subtitle. Example: Disable plus one audio track gives length 2, so the audio
            // button gets 8, View.GONE, rather than 0, View.VISIBLE.
            if (mp != null) {
              MediaPlayer.TrackDescription[] audioTracks = mp.getAudioTracks();
              int enabled = 0;
              if (audioTracks != null) {
                enabled = audioTracks.length;
              }

              MediaPlayer.TrackDescription[] spuTracks = mp.getSpuTracks();
              int subtitleCount = 0;
              if (spuTracks != null) {
                subtitleCount = spuTracks.length;
              }

              String msg = "tracks: audio=" + enabled + ", subtitles=" + subtitleCount
                      + " (VLC's lists, 'Disable' included)";
              Log.i("CompatPlayer", msg);
              View aBtn = compatPlayerActivity.audioButton;
              if (aBtn != null) {
                aBtn.setVisibility(enabled >= 3 ? 0 : 8);
              }

              View sBtn = compatPlayerActivity.subtitleButton;
              if (sBtn != null) {
                sBtn.setVisibility(subtitleCount >= 2 ? 0 : 8);
              }
            }
            break;
          }
          default:
            break;
        }

        break;
      }

      case 10: {
        SessionBridge bridge = (SessionBridge) target;
        SessionRequest request = (SessionRequest) argument;
        int counter = SessionBridge.counter;
        // The request is submitted to the bridge's executor as a BridgeTask, so this call returns
        // without waiting for it.
        bridge.executor.submit(new BridgeTask(request, bridge));
        break;
      }

      case 11: {
        AssetLoader assetLoader = (AssetLoader) target;
        Uri uri = (Uri) argument;
        // The loading flag is cleared whether or not the load proceeds; the URI is loaded only if
        // this loader's key equals the parent's active key, or if forced is set.
        assetLoader.loading = false;
        if (assetLoader.key.equals(assetLoader.parent.activeKey)) {
          assetLoader.load(uri);
        } else if (assetLoader.forced) {
          assetLoader.load(uri);
        }

        break;
      }

      case 12: {
        VariantHolder variantHolder = (VariantHolder) target;
        WeightedPair pair = (WeightedPair) argument;
        PairListenerHost host = (PairListenerHost) variantHolder.secondary;
        host.pairListener.onPair(pair);
        break;
      }

      case 13: {
        StateOwner stateOwner = (StateOwner) target;
        PlaybackInfoUpdate playbackInfoUpdate = (PlaybackInfoUpdate) argument;
        // Each update subtracts its acknowledged operations, and the playback info is applied only
        // once the pending count reaches exactly zero. Example: with two pending operations an
        // update acking one leaves 1 and is held back; the next update reaching 0 is applied.
        int pending = stateOwner.pendingAcks -= playbackInfoUpdate.operationAcks;
        // A discontinuity reason is kept across held-back updates, so the update applied at zero
        // still reports it.
        if (playbackInfoUpdate.positionDiscontinuity) {
          stateOwner.pendingReason = playbackInfoUpdate.discontinuityReason;
          stateOwner.hasPendingDiscontinuity = true;
        }

        if (pending == 0) {
          ByteSeriesStore timeline = playbackInfoUpdate.playbackInfo.timeline;
          // Going from a non-empty timeline to an empty one resets the masking index to -1 and the
          // masked position to 0.
          if (!stateOwner.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
            stateOwner.maskingIndex = -1;
            stateOwner.maskingPositionMs = 0L;
          }

          if (!timeline.isEmpty()) {
            List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
            // The playlist must hold one child timeline per source holder; each holder then gets
            // the timeline at its own index.
            Checks.checkState(list.size() == stateOwner.holders.size());

            for (int i = 0; i < list.size(); ++i) {
              ((SourceSnapshot) stateOwner.holders.get(i)).timeline = (ByteSeriesStore) list.get(i);
            }
          }

          long seekPositionUs;
          int windowIndex;
          boolean timelineChanged;
          if (stateOwner.hasPendingDiscontinuity) {
            boolean bothEmpty = playbackInfoUpdate.playbackInfo.timeline.isEmpty()
                    && stateOwner.playbackInfo.timeline.isEmpty();
            boolean samePeriod = playbackInfoUpdate.playbackInfo.periodId.matches(stateOwner.playbackInfo.periodId);
            boolean samePosition = playbackInfoUpdate.playbackInfo.positionUs == stateOwner.playbackInfo.requestedPositionUs;
            // A discontinuity counts as a timeline change unless both timelines are empty, or the
            // period matches and the new position equals the previously requested one.
            timelineChanged = !bothEmpty && (!samePeriod || !samePosition);
            if (timelineChanged) {
              windowIndex = stateOwner.currentIndex();
              if (!timeline.isEmpty() && !playbackInfoUpdate.playbackInfo.periodId.isAd()) {
                PlaybackInfo info = playbackInfoUpdate.playbackInfo;
                Notice periodId = info.periodId;
                long positionUs = info.positionUs;
                Object uid = periodId.uid;
                Period period = stateOwner.period;
                timeline.getPeriodByUid(uid, period);
                // Outside ads the position is converted from period to window time by adding the
                // period's offset in its window; for ads or an empty timeline the raw position is
                // used.
                seekPositionUs = positionUs + period.positionInWindowUs;
              } else {
                seekPositionUs = playbackInfoUpdate.playbackInfo.positionUs;
              }
            } else {
              seekPositionUs = -9223372036854775807L;
              windowIndex = -1;
            }
          } else {
            seekPositionUs = -9223372036854775807L;
            windowIndex = -1;
            timelineChanged = false;
          }

          // The pending flag is cleared before updateState so the next batch of updates starts
          // fresh.
          stateOwner.hasPendingDiscontinuity = false;
          stateOwner.updateState(playbackInfoUpdate.playbackInfo, 1, timelineChanged, stateOwner.pendingReason,
                  seekPositionUs, windowIndex, false);
        }

        break;
      }

      case 14: {
        SourceGroupManager manager = (SourceGroupManager) target;
        String key = (String) argument;
        // Fails if the manager is not prepared; a refresh happens only once a current state
        // exists.
        Checks.checkState(manager.prepared);
        manager.pendingIds.remove(key);
        if (manager.currentState != null) {
          manager.refresh(-9223372036854775807L);
        }

        break;
      }

      case 15: {
        UpdateRelay relay = (UpdateRelay) target;
        UpdateEvent event = (UpdateEvent) argument;
        OwnerCallback upstream = relay.callback;
        Uri uri = event.uri;
        // Only a URI with a registered loader is refreshed; any other is ignored.
        UriLoader ref = (UriLoader) ((LoaderOwner) upstream.owner).registry.loadersByUri.get(uri);
        if (ref != null) {
          ref.refresh(true, uri);
        }
        break;
      }

      case 16: {
        Callback consumer = (Callback) target;
        Object item = argument;
        consumer.accept(item);
        break;
      }

      case 17: {
        NetworkStateWatcher observer = (NetworkStateWatcher) target;
        Context context = (Context) argument;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // A kind 1 BroadcastHandler wrapping the watcher is registered on the given context for
        // connectivity change broadcasts.
        BroadcastHandler handler = new BroadcastHandler(observer, (byte) 1);
        context.registerReceiver(handler, filter);
        break;
      }

      case 18: {
        BroadcastHandler handler = (BroadcastHandler) target;
        Context context = (Context) argument;
        NetworkStateWatcher observer = (NetworkStateWatcher) handler.target;
        // Labeled breaks map connectivity to a type code: no manager or a SecurityException gives
        // 0, no connected network 1, TYPE_WIFI 2, TYPE_WIMAX (6) 5, TYPE_ETHERNET (9) 7 and any
        // other type 8; TYPE_MOBILE and types 4 and 5 start at 4 and are refined below.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService("connectivity");
        int type;

        resolved:
        {
          unknown:
          {
            if (connMgr != null) {
              NetworkInfo info;
              try {
                info = connMgr.getActiveNetworkInfo();
              } catch (SecurityException e) {
                break unknown;
              }

              if (info == null || !info.isConnected()) {
                type = 1;
                break resolved;
              }

              int networkType = info.getType();
              if (networkType != 0) {
                if (networkType == 1) {
                  type = 2;
                  break resolved;
                }

                type = 4;
                if (networkType != 4 && networkType != 5) {
                  if (networkType != 6) {
                    if (networkType != 9) {
                      type = 8;
                      break resolved;
                    }

                    type = 7;
                    break resolved;
                  }

                  type = 5;
                  break resolved;
                }
              } else {
                type = 4;
              }

              // Mobile networks are refined by their subtype.
              switch (info.getSubtype()) {
                // Subtypes 1 and 2 give 3, the listed subtypes 3 to 17 keep 4, 13 gives 5, 18
                // gives 2, and any unlisted subtype gives 6.
                case 1:
                case 2:
                  type = 3;
                  break resolved;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 14:
                case 15:
                case 17:
                  break resolved;
                case 13:
                  type = 5;
                  break resolved;
                case 18:
                  type = 2;
                  break resolved;
                case 20:
                  if (Build.VERSION.SDK_INT >= 29) {
                    type = 9;
                    break resolved;
                  }
                  // Subtype 20 below SDK 29 breaks only out of the switch, leaves both labeled
                  // blocks and ends at type 0.
                  break;
                default:
                  type = 6;
                  break resolved;
              }
            }
          }

          type = 0;
        }

        // On SDK 31 and later type 5 is not reported here: a DisplayInfoCallback is registered and
        // at once unregistered on the watcher's executor, and 5 is reported directly only if that
        // throws.
        if (Build.VERSION.SDK_INT >= 31 && type == 5) {
          try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
            tm.getClass();
            DisplayInfoCallback cb = new DisplayInfoCallback(observer);
            tm.registerTelephonyCallback(observer.executor, cb);
            tm.unregisterTelephonyCallback(cb);
          } catch (RuntimeException e) {
            observer.updateType(5);
          }
        } else {
          observer.updateType(type);
        }
        break;
      }

      case 19: {
        RoomController session = (RoomController) target;
        ArrayList messages = (ArrayList) argument;
        try {
          RoomClient client = session.roomClient;
          LocalIdentity config = session.identity;
          // Any exception from sending the batch is logged and dropped, so a failed pass does not
          // reach the caller.
          client.send(config.id, config.idBase64, new RoomCallback(session, (byte) 6), messages);
        } catch (Exception e) {
          Log.w("OhRoom", "room pass failed: " + e.getMessage(), e);
        }
        break;
      }

      case 20: {
        PlayerActivity playerActivity = (PlayerActivity) target;
        String videoUrl = (String) argument;
        PlayerActivity current = PlayerActivity.currentActivity;
        Object result;
        try {
          PlayerLoadLambda loader = new PlayerLoadLambda(playerActivity, null, (byte) 0);
          // Blocks on the IO context to read settings, then searches subtitles by the title
          // extracted from the URL; any Throwable becomes a FailedResult so the UI task always
          // receives a result.
          SettingsSnapshot settings = (SettingsSnapshot) ComposeHelpers.runBlockingWithContext(IoContext.instance, loader);
          result = AppStrings.searchSubtitles(settings.subtitleKey,
                  AppStrings.extractTitle(videoUrl), playerActivity.filePath);
        } catch (Throwable e) {
          result = new FailedResult(e);
        }

        // The result goes to a kind 9 DispatchTask on the UI thread.
        playerActivity.runOnUiThread(new DispatchTask(playerActivity, result, videoUrl, (byte) 9));
        break;
      }

      case 21: {
        PlayerActivity playerActivity = (PlayerActivity) target;
        File file = (File) argument;
        PlayerActivity current = PlayerActivity.currentActivity;
        // The file is recorded as ready even when no player or stream URL exists, in which case
        // nothing is rebuilt.
        playerActivity.subtitleFile = file;
        playerActivity.subtitleReady = true;
        PlaybackPlayer stateOwner = playerActivity.player;
        if (stateOwner != null) {
          String streamUrl = playerActivity.getIntent().getStringExtra("url");
          if (streamUrl != null) {
            // The position is read before setSource rebuilds the media item and is restored after
            // prepare, so playback resumes where it was, now with subtitles enabled.
            long pos = stateOwner.position();
            stateOwner.setSource(playerActivity.buildMediaItem(streamUrl, playerActivity.currentMime));
            stateOwner.prepare();
            stateOwner.seekTo(pos);
            stateOwner.setPlayWhenReady(true);
            playerActivity.setSubtitleEnabled(true);
            break;
          }
        }

        return;
      }

      case 22: {
        PlayerActivity playerActivity = (PlayerActivity) target;
        Exception exc = (Exception) argument;
        PlayerActivity current = PlayerActivity.currentActivity;
        AlertDialog.Builder dialog = new AlertDialog.Builder(playerActivity)
                .setTitle(ProviderNames.activeConfig().downloadFailedTitle());
        String message = exc.getMessage();
        // Falls back to a fixed text when the exception carries no message.
        if (message == null) {
          message = "download failed";
        }

        dialog.setMessage(message).setPositiveButton(ProviderNames.activeConfig().okText(), null).show();
        break;
      }

      case 23: {
        PlayerActivity playerActivity = (PlayerActivity) target;
        View audioPanel = (LinearLayout) argument;
        PlayerActivity current = PlayerActivity.currentActivity;
        // The panel is only ever hidden here, never shown.
        if (playerActivity.shouldHidePanel()) {
          audioPanel.setVisibility(8);
        }
        break;
      }

      case 24:
        ((BitmapSink) target).deliver((Bitmap) argument);
        break;

      case 25: {
        VideoUi ui = (VideoUi) target;
        WeightedPair videoSize = (WeightedPair) argument;
        ui.onVideoSize(videoSize);
        break;
      }

      case 26: {
        TextureSurfaceView comp = (TextureSurfaceView) target;
        SurfaceTexture texture = (SurfaceTexture) argument;
        int counter = TextureSurfaceView.counter;
        SurfaceTexture oldTexture = comp.texture;
        Surface oldHandle = comp.surface;
        // The new Surface goes to every listener's player before the previous texture and surface
        // are released, so no player keeps a released surface.
        Surface handle = new Surface(texture);
        comp.texture = texture;
        comp.surface = handle;
        for (AudioState listener : (CopyOnWriteArrayList<AudioState>) comp.listeners) {
          listener.player.setSurface(handle);
        }

        if (oldTexture != null) {
          oldTexture.release();
        }

        if (oldHandle != null) {
          oldHandle.release();
        }
        break;
      }

      case 27: {
        OwnerCallback ownerCallback = (OwnerCallback) target;
        GroupUpdate lcUpdate = (GroupUpdate) argument;
        ContextHolder holder = ((UpdateOwner) ownerCallback.owner).holder;
        holder.getClass();
        SourceGroupManager manager = (SourceGroupManager) holder.content;
        Checks.checkState(manager.prepared);
        ImmutableList links = lcUpdate.entries;
        HashSet knownIds = manager.knownIds;
        ListIterator cursor = links.listIterator(0);

        while (cursor.hasNext()) {
          GroupLink link = (GroupLink) cursor.next();
          String parentId = link.parentId;
          LinkInfo childInfo = link.info;
          String childId = link.childId;
          // Only links whose parent is known and whose child is not yet known are applied, so a
          // repeated link for the same child is skipped.
          if (knownIds.contains(parentId) && !knownIds.contains(childId)) {
            ListBuilder newUris = new ListBuilder(4);
            ListBuilder oldUris = new ListBuilder(4);
            ImmutableList entries = manager.entries;
            UriMap overrides = childInfo.overrides;
            int size = entries.size();
            int index = 0;
            while (index < size) {
              Object item = entries.get(index);
              index++;
              SourceEntry sourceEntry = (SourceEntry) item;
              // Every entry must hold a URI for the parent id, or the null check throws.
              Uri oldUri = (Uri) sourceEntry.urisById.get(parentId);
              String entryId = sourceEntry.descriptor.id;
              oldUri.getClass();
              Uri newUri;
              // An override for the entry's id wins; otherwise the URI is built from the parent's
              // URI and the link info.
              if (overrides.containsKey(entryId)) {
                newUri = (Uri) overrides.get(entryId);
                newUri.getClass();
              } else {
                newUri = SourceGroupManager.buildUri(oldUri, childInfo).build();
              }

              if (newUri != null) {
                newUris.add(newUri);
                oldUris.add(oldUri);
              }
            }

            // All three group collections are remapped with the same URI pairs, and then the child
            // id is marked known.
            SourceGroupManager.remap(link, manager.firstGroups, newUris, oldUris);
            SourceGroupManager.remap(link, manager.secondGroups, newUris, oldUris);
            SourceGroupManager.remap(link, manager.thirdGroups, newUris, oldUris);
            knownIds.add(childId);
            ContextHolder registryHolder = manager.listenerHolder;
            TrackGroupArrayInput added = newUris.build();
            TrackGroupArrayInput replaced = oldUris.build();
            HashMap loaders = ((LoaderRegistry) registryHolder.content).loadersByUri;
            Checks.checkState(added.length == replaced.length);

            // Each loader registered under an old URI is also registered under the matching new
            // one, records the child's URI and gains an AssetLoader for it, or adds the child id
            // to an existing one.
            for (int i = 0; i < added.length; ++i) {
              UriLoader loader = (UriLoader) loaders.get(replaced.get(i));
              loader.getClass();
              Uri mediaItemUri = (Uri) added.get(i);
              loader.info.uriById.put(childId, mediaItemUri);
              HashMap assetLoaders = loader.assetLoaders;
              AssetLoader assetLoader = (AssetLoader) assetLoaders.get(mediaItemUri);
              if (assetLoader == null) {
                assetLoaders.put(mediaItemUri, new AssetLoader(loader.owner, mediaItemUri, childId));
              } else {
                assetLoader.ids.add(childId);
              }

              loaders.put(mediaItemUri, loader);
            }
          }
        }

        // The state is stored and a refresh runs after every update, even one with no applicable
        // links.
        manager.currentState = lcUpdate.state;
        manager.refresh(-9223372036854775807L);
        break;
      }

      case 28: {
        VideoEventRelay relay = (VideoEventRelay) target;
        DecoderStats stats = (DecoderStats) argument;
        VideoEventListener listener = (VideoEventListener) relay.listener;
        String ignored = Constants.label;
        ((AudioState) listener).player.videoCounters.report(stats);
        break;
      }

      default: {
        VideoEventRelay relay = (VideoEventRelay) target;
        WeightedPair pair = (WeightedPair) argument;
        VideoEventListener listener = (VideoEventListener) relay.listener;
        String ignored = Constants.label;
        // Any kind other than 0 to 28 ends here: the pair is stored on the player and sent to its
        // listeners as event 25.
        StateOwner stateOwner = ((AudioState) listener).player;
        stateOwner.weightedPair = pair;
        stateOwner.listeners.send(25, new PairEvent(pair));
        break;
      }
    }
  }
}
