/*
 * Listens to playback callbacks and drives the player screen through fields and methods of the
 * PlayerActivity it is given. Play/pause changes show the controls or schedule them to hide.
 * Ready, ended and buffering states update the status views, reschedule the position saver, offer
 * a resume prompt at most once per listener and drop the title's saved position at the end. Track
 * changes check decodability, set the warning text, build the audio option list and force
 * landscape once. Errors try the compatible player, then at most one source-type retry, before
 * showing the error and the retry button.
 */
package unnamed;

import android.os.Handler;
import android.view.Gravity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import space.garsatro.android.player.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds no playback state of its own beyond resumeChecked; everything else it reads or writes
 * lives on the activity, so the activity's flags (ready, sourceRetried, rotationRestored,
 * lastError) persist across callbacks.
 */
public final class PlayerListener implements PlaybackListener {

    public final PlayerActivity activity;
    public final PlaybackPlayer player;
    // Set on the first ready state with a known duration; the resume prompt is offered only then.
    private boolean resumeChecked;

    public PlayerListener(PlaybackPlayer player, PlayerActivity activity) {
        this.activity = activity;
        this.player = player;
    }

    // Hide the controls after a delay while playing, show them otherwise.
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            activity.scheduleHide();
        } else {
            activity.showControls();
        }
    }

    /**
     * Same effect as onIsPlayingChanged, keyed on the play-when-ready flag; the reason argument is
     * not consulted.
     */
    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        if (playWhenReady) {
            activity.scheduleHide();
        } else {
            activity.showControls();
        }
    }

    // Playback state: 2 = buffering, 3 = ready, 4 = ended.
    @Override
    public final void onPlaybackStateChanged(int playing) {
        // The position saver is a runnable posted on the activity's UI handler.
        ControlsHider writePositions = activity.positionSaver;
        Handler handler = activity.uiHandler;

        if (playing == PlaybackPlayer.STATE_READY) {
            // Setting ready here is what lets the buffering branch below change the status text,
            // so buffering before the first ready state leaves the status alone.
            activity.ready = true;
            TextView status = activity.statusText;
            // currentUrl holds the track warning written by onTracksChanged, empty when all tracks
            // decode.
            if (status != null) status.setText(activity.currentUrl);
            TextView detail = activity.detailText;
            if (detail != null) detail.setText("");
            View retry = activity.retryButton;
            if (retry != null) retry.setVisibility(View.GONE);

            PlaybackPlayer p = player;
            Log.i("PlayerActivity", "ready: duration=" + p.getDuration()
                    + "ms warning='" + activity.currentUrl + "'");
            // Removing before posting keeps a single pending save; each ready state pushes it 5 s
            // into the future.
            handler.removeCallbacks(writePositions);
            handler.postDelayed(writePositions, 5000);

            // The duration can still be unknown (zero or less) on an early ready state, so the
            // check waits for a later one; the flag then stops a second prompt from this listener.
            if (p.getDuration() > 0 && !resumeChecked) {
                resumeChecked = true;
                long dur = p.getDuration();
                // Saved positions are a JSON object keyed by title; optJSONObject yields null when
                // the title is absent or its value is not an object.
                JSONObject saved = activity.loadPositions().optJSONObject(activity.title);
                Log.i("PlayerActivity", "resume check: title='" + activity.title
                        + "' saved=" + saved + " dur=" + dur);
                if (saved != null) {
                    // A missing pos reads as 0, which fails the 15 s threshold below, so no prompt
                    // appears.
                    long savedPos = saved.optLong("pos", 0);

                    // The prompt is offered only between 15 s and 95% of the duration. With dur =
                    // 600000 ms the upper limit is 570000: pos 12000 and 580000 are rejected,
                    // 300000 is accepted.
                    if (savedPos >= 15000 && dur > 0 && savedPos <= dur * 95 / 100 && activity.player != null) {
                        PlaybackPlayer p2 = activity.player;
                        LinearLayout overlay = new LinearLayout(activity);
                        overlay.setOrientation(LinearLayout.HORIZONTAL);
                        overlay.setGravity(Gravity.CENTER);
                        // ARGB 0xCC000000: black at about 80% opacity; Gravity.CENTER centres the
                        // buttons.
                        overlay.setBackgroundColor(-872415232);

                        Button resume = new Button(activity);
                        String resumeLabel = ProviderNames.activeConfig().resumeLabel();
                        // Milliseconds become h:mm:ss or m:ss; e.g. 3725000 ms gives 3725 s, h=1,
                        // m=2, s=5, shown as "1:02:05", while 125000 ms shows as "2:05".
                        long totalSec = savedPos / 1000;
                        long h = totalSec / 3600;
                        long m = (totalSec % 3600) / 60;
                        long s = totalSec % 60;
                        String timeStr = h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s);
                        // The configured resume label is used as a format pattern with the time
                        // string as its only argument.
                        resume.setText(String.format(resumeLabel, new Object[]{timeStr}));
                        resume.setOnClickListener(new ResumeClickListener(p2, savedPos, activity));
                        overlay.addView(resume);

                        Button startOver = new Button(activity);
                        startOver.setText(ProviderNames.activeConfig().startOverLabel());
                        startOver.setOnClickListener(new StartOverClickListener(p2, activity));
                        overlay.addView(startOver);

                        // Any earlier overlay is removed before the new one is recorded, so
                        // activity.overlay refers to one overlay at a time.
                        PlayerActivity.removeOverlay(activity);
                        activity.overlay = overlay;
                        // If rootLayout is null the overlay is recorded but never attached.
                        ViewGroup root = activity.rootLayout;
                        // Full width, wrapped height, anchored to the bottom.
                        if (root != null) root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                        // The prompt is taken down after 8 s if neither button was pressed.
                        handler.postDelayed(new RemoveResumeRunnable(activity, (byte)0), 8000);
                    }
                }
            }
        }

        // On end the title's entry is removed and the remaining map written back, so reopening the
        // finished title offers no resume; a blank title skips this.
        if (playing == PlaybackPlayer.STATE_ENDED) {
            String title = activity.title;
            if (!StringsKt.isBlank(title)) {
                try {
                    JSONObject j = activity.loadPositions();
                    j.remove(title);
                    File f = new File(activity.getFilesDir(), "player_positions.json");
                    String jsonStr = j.toString();
                    kotlin.io.FilesKt.writeText(f, jsonStr, kotlin.text.Charsets.UTF_8);
                } catch (Throwable ignored) {
                    // best effort: a failed write is ignored
                }
            }
        }

        // Buffering after the first ready state shows the buffering label and clears the detail
        // and retry views.
        if (playing == PlaybackPlayer.STATE_BUFFERING && activity.ready) {
            TextView status = activity.statusText;
            if (status != null) status.setText(ProviderNames.activeConfig().bufferingLabel());
            TextView detail = activity.detailText;
            if (detail != null) detail.setText("");
            View retry = activity.retryButton;
            if (retry != null) retry.setVisibility(View.GONE);
        }
    }

    // Track change: warn about undecodable tracks and collect the audio track options.
    @Override
    public final void onTracksChanged(TrackGroupList tracks) {
        // First pass: per track type, whether any track exists and whether at least one of them is
        // supported.
        boolean hasVideo = false;
        boolean hasAudio = false;
        boolean videoOk = false;
        boolean audioOk = false;
        String badVideo = "";
        String badAudio = "";

        for (Object item : tracks.groups) {
            TrackGroupHolder groupHolder = (TrackGroupHolder) item;
            int length = groupHolder.length;
            TrackGroup group = groupHolder.group;
            // Type 2 is counted as video and type 1 as audio; tracks of other types are only
            // logged.
            int type = group.c;

            for (int i = 0; i < length; i++) {
                TrackFormat format = group.formats[i];
                String mime = format.p;
                boolean supported = groupHolder.isTrackSupported(i);
                Log.i("PlayerActivity", "track type=" + type + " mime=" + mime + " codecs=" + format.l + " " + format.w + "x" + format.x + " ch=" + format.J + " supported=" + supported + " selected=" + groupHolder.selected[i]);
                if (type == 2) {
                    hasVideo = true;
                    if (supported) {
                        videoOk = true;
                    } else {
                        String ext = mime != null ? mime : "?";
                        // The label comes from the last unsupported track's MIME type:
                        // "video/x-matroska" becomes "x-matroska", then "matroska", then
                        // "MATROSKA".
                        badVideo = StringsKt.removePrefix(SubstringHelpers.substringAfterLast(ext, '/'), "x-").toUpperCase(Locale.ROOT);
                    }
                } else if (type == 1) {
                    hasAudio = true;
                    if (supported) {
                        audioOk = true;
                    } else {
                        String ext = mime != null ? mime : "?";
                        badAudio = StringsKt.removePrefix(SubstringHelpers.substringAfterLast(ext, '/'), "x-").toUpperCase(Locale.ROOT);
                    }
                }
            }
        }

        // The compatible-player fallback is tried first; if it reports success the rest is
        // skipped, so no warning, option list or orientation change is applied here.
        if ((hasVideo && !videoOk) || (hasAudio && !audioOk)) {
            // When both video and audio fail, the video reason is the one passed.
            String reason = hasVideo && !videoOk ? "no decodable video track" : "no decodable audio track";
            if (activity.fallbackToCompatPlayer(reason)) return;
        }

        String warning = "";
        if (hasVideo && !videoOk) {
            String label = ProviderNames.activeConfig().noVideoTrackLabel();
            warning = label + " (" + badVideo + ")";
        } else if (hasAudio && !audioOk) {
            String label = ProviderNames.activeConfig().noAudioTrackLabel();
            warning = label + " (" + badAudio + ")";
        }

        // The warning is stored even when empty, clearing an earlier one; the status view is only
        // touched when there is text.
        activity.currentUrl = warning;
        if (!StringsKt.isBlank(warning)) {
            TextView status = activity.statusText;
            if (status != null) status.setText(activity.currentUrl);
        }

        // Build the audio track options
        ImmutableList groups = tracks.groups;
        // Second pass: one option list per audio group, kept in group order.
        List<List<TrackOption>> optionLists = new ArrayList<>();
        int groupIndex = 0;
        for (Object o : groups) {
            // The group's position in tracks.groups is stored in each option so the selection can
            // later name both group and track.
            int index = groupIndex++;
            if (index < 0) sk.v0();
            TrackGroupHolder group = (TrackGroupHolder) o;
            List<TrackOption> options = null;
            // Only type 1 (audio) groups produce options; other groups contribute nothing.
            if (group.group.c == 1) {
                IndexRange indices = RangeUtils.until(0, group.length);
                int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10);
                List<TrackOption> opts = new ArrayList<>(size);
                IndexRangeIterator iter = (IndexRangeIterator) indices.iterator();
                while (iter.hasNext) {
                    int trackIndex = iter.nextInt();
                    TrackFormat fmt = group.group.formats[trackIndex];
                    // One-based position, used only for the fallback label when nothing else is
                    // known.
                    int position = trackIndex + 1;
                    String lang = fmt.d;
                    String mime = fmt.p;
                    int ch = fmt.J;
                    List<String> parts = new ArrayList<>();

                    if (lang != null && !StringsKt.isBlank(lang)) {
                        // The trimmed tag is parsed with Locale.forLanguageTag; any throwable is
                        // turned into a null locale, leaving the raw tag as the label.
                        String ln = StringsKt.trim(lang).toString();
                        Object loc;
                        try {
                            loc = Locale.forLanguageTag(ln);
                        } catch (Throwable e) {
                            loc = new RunCatchingFailure(e);
                        }
                        if (loc instanceof RunCatchingFailure) loc = null;
                        Locale loc1 = (Locale) loc;
                        if (loc1 != null) {
                            String d = loc1.getDisplayLanguage();
                            // The display name replaces the tag only if it is non-blank and
                            // differs ignoring case; in an English default locale "de" becomes
                            // "German".
                            if (!StringsKt.isBlank(d) && !d.equalsIgnoreCase(ln)) ln = d;
                        }
                        parts.add(ln);
                    }
                    if (mime != null) {
                        // With no slash the whole MIME string is used; "audio/mp4a-latm" yields
                        // "mp4a-latm", which maps to AAC below.
                        String after = StringsKt.substringAfterLast(mime, '/', mime);
                        if (!StringsKt.isBlank(after)) {
                            String codec;
                            // Prefix and equality checks ignore case; unmatched subtypes are shown
                            // upper-cased.
                            if (StringsKt.startsWith(after, "mp4a", true)) {
                                codec = "AAC";
                            } else if (after.equalsIgnoreCase("ac3")) {
                                codec = "AC-3";
                            } else if (after.equalsIgnoreCase("eac3")) {
                                codec = "E-AC-3";
                            } else if (StringsKt.startsWith(after, "opus", true)) {
                                codec = "Opus";
                            } else {
                                codec = after.toUpperCase(Locale.ROOT);
                            }
                            parts.add(codec);
                        }
                    }
                    String chLabel;
                    // A channel count of 0 adds no channel label; 1, 2, 6 and 8 get names, any
                    // other count is shown as its number.
                    if (ch != 0) {
                        if (ch == 1) chLabel = "Mono";
                        else if (ch == 2) chLabel = "Stereo";
                        else if (ch == 6) chLabel = "5.1";
                        else if (ch == 8) chLabel = "7.1";
                        else chLabel = String.valueOf(ch);
                    } else {
                        chLabel = null;
                    }
                    if (chLabel != null) parts.add(chLabel);
                    // Parts are joined with a middle dot and no length limit, e.g. "English · AAC
                    // · Stereo"; with no parts the label is built from the one-based position and
                    // "#".
                    String optLabel = parts.isEmpty() ? ConcatFormatter.formatIndex(position, "#")
                            : kotlin.collections.CollectionsKt.joinToString(parts, " \u00b7 ", "", "", -1, "...", null);
                    boolean sel = group.selected[trackIndex];
                    // The option records its label, group index, track index within the group and
                    // whether the player currently selects it.
                    opts.add(new TrackOption(optLabel, index, trackIndex, sel));
                }
                options = opts;
            }
            if (options != null) optionLists.add(options);
        }

        // All audio groups are flattened into one list, group order first, then track order.
        List<TrackOption> flat = new ArrayList<>();
        for (List<TrackOption> list : optionLists) {
            kotlin.collections.CollectionsKt.addAll(flat, list);
        }
        activity.subtitleTracks = flat;
        View extra = activity.extraButton;
        // The extra button is shown only when there is more than one option to choose from.
        if (extra != null) extra.setVisibility(flat.size() > 1 ? View.VISIBLE : View.GONE);

        // Set initial landscape on first video track
        if (hasVideo && !activity.rotationRestored) {
            // The flag lives on the activity, so landscape is forced once per activity, on the
            // first track change that contains video.
            activity.rotationRestored = true;
            Orientation landscape = Orientation.LANDSCAPE;
            activity.applyOrientation(landscape);
        }
    }

    // Playback error: fall back, retry with the other source type once, or show the error.
    @Override
    public final void onPlayerError(PlaybackException error) {
        int code = error.errorCode;
        // For codes in the recoverable set the compatible player is tried; if that returns false,
        // handling continues below.
        if (PlaybackErrorCodes.recoverableCodes.contains(code)) {
            if (activity.fallbackToCompatPlayer(error.getErrorCodeName())) return;
        }

        // At most one source retry per activity: both branches set sourceRetried before switching.
        if (!activity.sourceRetried && activity.player != null) {
            String url = activity.getIntent().getStringExtra("url");
            if (url == null) url = "";
            // Scheme checks ignore case; loopback addresses are excluded from the HLS retry.
            boolean isHttp = StringsKt.startsWith(url, "http://", true)
                    || StringsKt.startsWith(url, "https://", true);
            boolean isLocal = StringsKt.startsWith(url, "http://127.0.0.1", true);

            // Code 3002 while the source is typed as HLS retries with no MIME type, leaving the
            // format to detection.
            if (Intrinsics.areEqual(activity.currentMime, "application/x-mpegURL")
                    && code == 3002) {
                activity.sourceRetried = true;
                Log.i("PlayerActivity", "HLS manifest malformed \u2014 retrying as progressive (sniffed)");
                TextView status = activity.statusText;
                if (status != null) status.setText(ProviderNames.activeConfig().retryingLabel());
                TextView detail = activity.detailText;
                if (detail != null) detail.setText("");
                activity.switchSource(null);
                return;
            }

            if (activity.currentMime == null && isHttp && !isLocal) {
                String path = SubstringHelpers.substringBefore(url, '?').toLowerCase(Locale.ROOT);
                List<String> progressiveExts = sk.g0(new String[]{".mp4", ".m4v", ".mkv", ".webm", ".mov", ".avi", ".flv", ".ts", ".mpg", ".mpeg", ".wmv", ".3gp", ".m4a", ".mp3", ".flac", ".ogg", ".opus", ".wav", ".aac"});
                boolean known = false;
                if (!progressiveExts.isEmpty()) {
                    for (String ext : progressiveExts) {
                        if (StringsKt.endsWith(path, ext, false)) { known = true; break; }
                    }
                }
                // An untyped http(s) URL without a known extension that fails with 3001 or 3003 is
                // retried as HLS; the original error is kept so it, not the HLS failure, is
                // reported if the retry also fails.
                if (!known && (code == 3001 || code == 3003)) {
                    activity.sourceRetried = true;
                    activity.lastError = error;
                    Log.i("PlayerActivity", "progressive sniff failed \u2014 retrying as HLS");
                    TextView status = activity.statusText;
                    if (status != null) status.setText(ProviderNames.activeConfig().retryingLabel());
                    TextView detail = activity.detailText;
                    if (detail != null) detail.setText("");
                    activity.switchSource("application/x-mpegURL");
                    return;
                }
            }
        }

        // A saved earlier error takes precedence over the current one in the log and the detail
        // text.
        PlaybackException err = activity.lastError != null ? activity.lastError : error;
        Log.e("PlayerActivity", "playback error: " + err.getErrorCodeName() + " \u2014 " + err.getMessage());
        TextView status = activity.statusText;
        if (status != null) status.setText(ProviderNames.activeConfig().errorLabel());
        TextView detail = activity.detailText;
        if (detail != null) {
            Throwable t = err.getCause();
            String detailText = err.getMessage();
            // Walks at most five causes, keeping the last non-null message found, so the deepest
            // message wins over the top-level one.
            for (int depth = 0; t != null && depth < 5; t = t.getCause(), depth++) {
                String m = t.getMessage();
                if (m != null) detailText = m;
            }
            String url2 = "";
            Throwable t2 = err.getCause();
            for (int depth2 = 0; t2 != null && depth2 < 5; t2 = t2.getCause(), depth2++) {
                // Only the first HttpDataSourceException within five causes supplies the URL.
                if (t2 instanceof HttpDataSourceException) {
                    url2 = ((HttpDataSourceException) t2).dataSpec.uri.toString();
                    break;
                }
            }
            String urlPart = !StringsKt.isBlank(url2) ? ContextRestorer.concat(" [", url2, "]") : "";
            String code2 = err.getErrorCodeName();
            String msgPart = detailText != null ? " \u2014 " + detailText : "";
            // Detail reads code name, then " — message", then " [url]" when a URL was found, cut
            // to 220 characters.
            detail.setText(StringsKt.take(code2 + msgPart + urlPart, 220));
        }
        View retryBtn = activity.retryButton;
        // The retry button becomes visible on every path that reaches the error display.
        if (retryBtn != null) retryBtn.setVisibility(View.VISIBLE);
    }
}
