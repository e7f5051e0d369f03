/*
 * Bundles many unrelated interface implementations in one final class: a table of fixed English UI
 * texts, a factory for timed-metadata decoders chosen by MIME type, layout constants and helpers,
 * a cancellable directory-size walk and a window-bounds calculation. Each instance carries a byte
 * tag set in the constructor, and the static fields create one shared instance per tag. Most
 * methods ignore the tag, so all instances answer them alike. The tag changes behaviour only in
 * toString, where 29 gives a fixed name, and in getWindowBounds, where tag 2 runs the full
 * reflective calculation and every other tag reads the window configuration's bounds, falling back
 * on the shared tag-2 instance. directorySize relies on the static URI_RESOLVER to decide which
 * subdirectories to enter, and the layout getters hand out shared static constants rather than new
 * objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Which role a caller sees depends on the interface type it holds the instance as, so the same
 * object can serve at once as a string table, a mutation policy and a window metrics source.
 */
public final class AppVariant implements UiStrings, sq, CoroutineContext.Key, uj0, lu, ug, WindowMetricsCalculator, SnapshotMutationPolicy {

    // Packed pair of NaN floats: the size is not known yet.
    @Override
    public final long getUnspecifiedSize() {
        return 9205357640488583168L;
    }

    /**
     * Every tag reports left-to-right, because the shared static LAYOUT_DIRECTION is returned as
     * is and nothing is looked up from the configuration or the locale.
     */
    @Override
    public final LayoutDirection getLayoutDirection() {
        return LAYOUT_DIRECTION;
    }

    /**
     * Returns false for any pair, even the same object passed twice, so code that asks this policy
     * whether a new value equals the old one always treats the write as a change. toString names
     * tag 29 NeverEqualPolicy to match.
     */
    @Override
    public final boolean areEqual(Object a, Object b) {
        return false;
    }

    /**
     * Hands out the one shared UNIT_SCALE instance, built with both arguments 1.0, rather than a
     * new object per call.
     */
    @Override
    public final Density getUnitScale() {
        return UNIT_SCALE;
    }

    /**
     * The value is read fresh from the context's resources on each call, so a configuration change
     * shows up on the next call. DisplayMetrics.density is the scale against a 160 dpi baseline,
     * so a 320 dpi screen gives 2.0.
     */
    @Override
    public final float getDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.density;
    }

    /**
     * Starts from the empty modifier, so the result carries only the alignment passed in and
     * nothing from any existing chain.
     */
    public final UiModifier wrapState(Alignment c) {
        return Modifiers.align(EmptyModifier.INSTANCE, c);
    }

    /**
     * Takes the MIME type from the format's p field. Comparing from the literal side makes a null
     * p give false instead of throwing.
     */
    public final boolean isMetadataFormat(TrackFormat format) {
        String sampleMimeType = format.p;
        // These five types match the cases createDecoder handles, so a format that passes this
        // check gets a non-null decoder from it.
        return "application/id3".equals(sampleMimeType)
                || "application/x-emsg".equals(sampleMimeType)
                || "application/x-scte35".equals(sampleMimeType)
                || "application/x-icy".equals(sampleMimeType)
                || "application/vnd.dvb.ait".equals(sampleMimeType);
    }

    /**
     * Each call builds a new decoder. The emsg and DVB AIT types both produce an ie instance and
     * differ only in the byte passed, 1 or 0. For any other type, including null, the method logs
     * a warning and returns null, so callers must handle a null result.
     */
    public final MetadataDecoder createDecoder(TrackFormat format) {
        String mimeType = format.p;
        // The null guard is required because switching on a null String throws
        // NullPointerException.
        if (mimeType != null) {
            switch (mimeType) {
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                case "application/x-emsg":
                    return new ie((byte) 1);
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/vnd.dvb.ait":
                    return new ie((byte) 0);
                case "application/id3":
                    return new Id3Decoder(null);
                default:
                    break;
            }
        }
        // With a null type the message ends in the word null, since string concatenation prints a
        // null reference that way.
        Log.w("MetadataDecoderFactory", "Attempted to create decoder for unsupported MIME type: " + mimeType);
        return null;
    }

    @Override
    public final String later() {
        return "Later";
    }

    @Override
    public final String tvRemoteControl() {
        return "TV (remote control)";
    }

    @Override
    public final String passphrasesDoNotMatch() {
        return "Passphrases do not match";
    }

    /**
     * %1$s refers to the first format argument by position, so String.format(text, "X") gives "API
     * key for X". Extra arguments are ignored, and a missing one throws
     * MissingFormatArgumentException.
     */
    @Override
    public final String apiKeyFor() {
        return "API key for %1$s";
    }

    @Override
    public final String openInSystemBrowser() {
        return "Open in system browser";
    }

    @Override
    public final String homepage() {
        return "Homepage";
    }

    @Override
    public final String thinkingLevel() {
        return "Thinking level";
    }

    @Override
    public final String passphrase() {
        return "Passphrase";
    }

    @Override
    public final String noChannelsMatchFilter() {
        return "No channels match this filter";
    }

    @Override
    public final String installPermissionExplanation() {
        return "To install the update, Android needs your OK first. On the next screen turn on \"Allow from this source\" \u2014 GarsaTro continues by itself.";
    }

    @Override
    public final String pause() {
        return "Pause";
    }

    @Override
    public final String storageAccessExplanation() {
        return "Android protects other apps' private storage and system areas. Your downloads, the public collections and folders you choose are the broadest access any app may have.";
    }

    @Override
    public final String bufferingLabel() {
        return "Buffering\u2026";
    }

    @Override
    public final String disabledTrackLabel() {
        return "Off";
    }

    @Override
    public final String getCompatFallbackTitle() {
        return "Compatibility player";
    }

    @Override
    public final String getEmptyFirstListMessage() {
        return "No bookmarks yet \u2014 star a page to keep it";
    }

    @Override
    public final String baseUrlHint() {
        return "Up to the version part, e.g. https://api.example.com/v1 \u2014 /chat/completions is added.";
    }

    @Override
    public final String importLabel() {
        return "Import";
    }

    @Override
    public final String okLabel() {
        return "OK";
    }

    @Override
    public final String language() {
        return "Language / \u8bed\u8a00";
    }

    @Override
    public final String torrentFileTooLargeOrEmpty() {
        return "Torrent file too large or empty";
    }

    @Override
    public final String couldNotSaveStorageFull() {
        return "Could not save \u2014 is the device's storage full?";
    }

    @Override
    public final String wifiOnly() {
        return "Wi-Fi only";
    }

    @Override
    public final String delete() {
        return "Delete";
    }

    @Override
    public final String addMagnetOrFileUrl() {
        return "Add magnet link or file URL";
    }

    @Override
    public final String forward() {
        return "Forward";
    }

    @Override
    public final String noSafFolder() {
        return "No folders chosen yet \u2014 add any folder on the device to browse it here.";
    }

    @Override
    public final String videosOnThisPage() {
        return "Videos on this page";
    }

    @Override
    public final String serverUrl() {
        return "Server URL (e.g. http://provider.com:8080)";
    }

    /**
     * %1$d needs an integer argument: formatting with 3 gives "3 deleted", while passing a String
     * throws IllegalFormatConversionException.
     */
    @Override
    public final String itemsDeleted() {
        return "%1$d deleted";
    }

    @Override
    public final String leave() {
        return "Leave";
    }

    @Override
    public final String movies() {
        return "Movies";
    }

    @Override
    public final String nickname() {
        return "Nickname";
    }

    @Override
    public final String openRouterKeyHint() {
        return "Get one at https://openrouter.ai/keys";
    }

    @Override
    public final String addedFetchingMetadata() {
        return "Added \u2014 fetching metadata";
    }

    @Override
    public final String errorMessage() {
        return "Could not read the .torrent file";
    }

    /**
     * The plain %s puts the item name inside curly quotes. Any object is accepted and formatted
     * through String.valueOf, so a null argument shows as null.
     */
    @Override
    public final String removeFromListConfirm() {
        return "Remove \u201c%s\u201d from the list? Downloaded files are kept.";
    }

    @Override
    public final String downloadsStayInAppInfo() {
        return "Finished downloads stay inside the app. Choose a folder to have them copied somewhere you can open.";
    }

    @Override
    public final String aiAndServices() {
        return "AI & services";
    }

    @Override
    public final String nameLabel() {
        return "Name";
    }

    @Override
    public final String searchChannels() {
        return "Search channels";
    }

    @Override
    public final String chosenFolders() {
        return "Chosen folders";
    }

    @Override
    public final String couldNotStartStreamServer() {
        return "Could not start the stream server";
    }

    @Override
    public final String getRestartDescription() {
        return "Rotation";
    }

    @Override
    public final String unsupportedVideoUrl() {
        return "Unsupported video URL";
    }

    /**
     * Same text as nameLabel. Because this is a separate method, either text can change without
     * touching the other.
     */
    @Override
    public final String nameField() {
        return "Name";
    }

    @Override
    public final String play() {
        return "Play";
    }

    @Override
    public final String localNetworkRedirectBlocked() {
        return "Not followed: the page tried to send this tab to a local network address";
    }

    @Override
    public final String room() {
        return "Room";
    }

    @Override
    public final String providerNeedsOwnKey() {
        return "This provider needs your own API key \u2014 the built-in one works for Venice only.";
    }

    @Override
    public final String audioLabel() {
        return "Audio track";
    }

    @Override
    public final String fetchingInfo() {
        return "Fetching info";
    }

    @Override
    public final String backup() {
        return "Backup";
    }

    @Override
    public final String queued() {
        return "Queued";
    }

    @Override
    public final String couldNotAddMagnet() {
        return "Could not add magnet";
    }

    @Override
    public final String noVideoTrackLabel() {
        return "No picture: this device cannot decode the video";
    }

    @Override
    public final String details() {
        return "Details";
    }

    @Override
    public final String tasks() {
        return "Tasks";
    }

    @Override
    public final String invalidMagnetLink() {
        return "Not a valid magnet link";
    }

    @Override
    public final String checking() {
        return "Checking";
    }

    @Override
    public final String clearSearch() {
        return "Clear the search";
    }

    /**
     * %1$s receives whatever the caller passes as the first argument, placed after the colon and
     * space.
     */
    @Override
    public final String unsupportedDownload() {
        return "Unsupported download: %1$s";
    }

    @Override
    public final String noFeedsHint() {
        return "Add a torrent RSS feed and GarsaTro watches it for new releases";
    }

    @Override
    public final String sequentialStreamFirst() {
        return "Sequential (stream-first)";
    }

    @Override
    public final String inAppStorage() {
        return "In app storage";
    }

    @Override
    public final String leaveEmptyForDefault() {
        return "Leave empty for the provider\u2019s default: %1$s";
    }

    @Override
    public final String liveTv() {
        return "Live TV";
    }

    @Override
    public final String chargingOnly() {
        return "Charging only";
    }

    @Override
    public final String closeTab() {
        return "Close tab";
    }

    @Override
    public final String highLabel() {
        return "High";
    }

    @Override
    public final String couldNotCopyFile() {
        return "Couldn't copy %s to your folder \u2014 the download itself is still in the app.";
    }

    @Override
    public final String stopReplyFirst() {
        return "Stop the reply to open, rename or delete a task.";
    }

    @Override
    public final String customKeyHint() {
        return "Custom key (optional \u2014 a Venice AI key; overrides the built-in one)";
    }

    @Override
    public final String newTask() {
        return "New task";
    }

    @Override
    public final String browser() {
        return "Browser";
    }

    @Override
    public final String liveTvTab() {
        return "Live TV";
    }

    @Override
    public final String downloadsCopiedTo() {
        // The single %s takes the destination text, and the same argument order works with
        // String.format.
        return "Finished downloads are copied to: %s";
    }

    @Override
    public final String loadingText() {
        return "Loading\u2026";
    }

    @Override
    public final String addFeed() {
        return "Add feed";
    }

    @Override
    public final String addPlaylist() {
        return "Add playlist";
    }

    @Override
    public final String playlistUrl() {
        return "Playlist URL (.m3u / .m3u8)";
    }

    @Override
    public final String trySamplePlaylist() {
        return "Try the sample (iptv-org Macau, 7 channels)";
    }

    @Override
    public final String size() {
        return "Size";
    }

    @Override
    public final String chatFailedPrefix() {
        return "Chat failed: ";
    }

    @Override
    public final String copy() {
        return "Copy";
    }

    @Override
    public final String started() {
        return "Torrent added";
    }

    @Override
    public final String closeLabel() {
        return "Close";
    }

    @Override
    public final String providerNeedsOwnKeyFor() {
        return "%1$s needs your own API key \u2014 Settings \u2192 AI & services. The built-in key works for Venice only.";
    }

    @Override
    public final String itemsLabel() {
        return "items";
    }

    @Override
    public final String appDownloads() {
        return "Downloads (app)";
    }

    @Override
    public final String symlinkTorrentNotAdded() {
        return "Not added: that torrent contains symbolic links, which could point at any file on this device";
    }

    @Override
    public final String tablet() {
        return "Tablet";
    }

    @Override
    public final String publicCollection() {
        return "Public collection";
    }

    /**
     * %1$s is placed after the colon, so formatting with "a.mp4" gives "File is gone: a.mp4".
     */
    @Override
    public final String fileIsGone() {
        return "File is gone: %1$s";
    }

    @Override
    public final String streamFirstPieceOrder() {
        return "Stream-first piece order";
    }

    @Override
    public final String autoCheckForUpdates() {
        return "Auto-check for updates";
    }

    @Override
    public final String stop() {
        return "Stop";
    }

    @Override
    public final String backupDescription() {
        return "Encrypted export of settings, feeds, bookmarks and memory \u2014 the same .dfc file the desktop app uses";
    }

    @Override
    public final String resumed() {
        return "Resumed";
    }

    @Override
    public final String custom() {
        return "Custom";
    }

    @Override
    public final String refresh() {
        return "Refresh";
    }

    /**
     * %s receives whatever the caller passes, formatted through String.valueOf. This method does
     * no formatting of its own.
     */
    @Override
    public final String resumeLabel() {
        return "Resume at %s";
    }

    @Override
    public final String deleteConfirmTitle() {
        return "Delete?";
    }

    @Override
    public final String reasoningEffortHint() {
        return "On only if your endpoint understands the reasoning_effort field.";
    }

    @Override
    public final String pauseAll() {
        return "Pause all";
    }

    @Override
    public final String removeDownloadConfirm() {
        return "Remove this download?";
    }

    @Override
    public final String seeding() {
        return "Seeding";
    }

    @Override
    public final String removeFeed() {
        return "Remove feed";
    }

    @Override
    public final String mobile() {
        return "Mobile";
    }

    @Override
    public final String agent() {
        return "Agent";
    }

    @Override
    public final String siteCouldNotBeLoaded() {
        return "The site could not be loaded. Check the address or your connection and try again.";
    }

    @Override
    public final String updateCheckFailed() {
        // Plain %s takes the first argument, so a missing argument throws
        // MissingFormatArgumentException when the text is formatted.
        return "Update check failed: %s";
    }

    @Override
    public final String defaultLabel() {
        return "Max";
    }

    @Override
    public final String pageUnavailable() {
        return "Page unavailable";
    }

    @Override
    public final String getFailureMessage() {
        return "Could not rename \u2014 the file system or Android refused";
    }

    @Override
    public final String partialFileWillBeDeleted() {
        return "The partially downloaded file will be deleted.";
    }

    @Override
    public final String noAudioTrackLabel() {
        return "No sound: this device cannot decode the audio";
    }

    @Override
    public final String share() {
        return "Share";
    }

    @Override
    public final String chosenFolderUnavailable() {
        return "The chosen folder can no longer be opened, so finished downloads are not copied there. Choose it again.";
    }

    @Override
    public final String fromAnotherApp() {
        return "From another app";
    }

    @Override
    public final String save() {
        return "Save";
    }

    @Override
    public final String roomIntro() {
        return "Pick a nickname and a room word. Everyone typing the same word meets in the same end-to-end encrypted room.";
    }

    @Override
    public final String getEmptySecondListMessage() {
        return "No history yet";
    }

    @Override
    public final String pauseOnBattery() {
        return "Pause on battery";
    }

    @Override
    public final String rendererCrashedText() {
        return "This page keeps crashing the browser. Reload to try again.";
    }

    @Override
    public final String unsupportedMediaText() {
        return "This kind of stream cannot be downloaded yet";
    }

    @Override
    public final String switchingToCompatibilityPlayer() {
        return "This device cannot decode this stream. Opening the compatibility player\u2026";
    }

    @Override
    public final String autoDetected() {
        return "Auto (detected)";
    }

    @Override
    public final String agentEventFormat() {
        return "\u26a1 tool: %1$s";
    }

    /**
     * Takes two positional arguments, so ("Episode 2", "45 min") gives "Next: Episode 2 (45 min)".
     */
    @Override
    public final String nextItem() {
        return "Next: %1$s (%2$s)";
    }

    @Override
    public final String folderAccessNotKept() {
        return "That folder's access could not be kept for later. Choose another folder.";
    }

    @Override
    public final String itemCount() {
        return "%d items";
    }

    @Override
    public final String content() {
        return "Content";
    }

    @Override
    public final String sectionsModeHint() {
        return "Change this when the sections come out wrong for this source.";
    }

    @Override
    public final String searchOrAddress() {
        return "Search or address";
    }

    @Override
    public final String tooManyTabs() {
        return "Too many tabs \u2014 close one first";
    }

    @Override
    public final String startFailedText() {
        return "The compatibility player could not start on this device.";
    }

    /**
     * Unlike couldNotCopyFile, which takes a name through %s, this text takes a count through %d,
     * so 4 gives "Couldn't copy 4 finished files to your folder …".
     */
    @Override
    public final String couldNotCopyFiles() {
        return "Couldn't copy %d finished files to your folder \u2014 they are still in the app.";
    }

    @Override
    public final String downloadsCopiedToDownloadsFolder() {
        return "Finished downloads are copied to your Downloads folder. Choose another folder to change that.";
    }

    @Override
    public final String linksOnThisPage() {
        return "Links on this page";
    }

    @Override
    public final String startNewTaskTitle() {
        return "Start a new task?";
    }

    @Override
    public final String pages() {
        return "Pages";
    }

    @Override
    public final String finishedFileKept() {
        return "The finished file is kept.";
    }

    @Override
    public final String export() {
        return "Export";
    }

    @Override
    public final String upToDate() {
        return "GarsaTro is up to date";
    }

    @Override
    public final String connecting() {
        return "Connecting\u2026";
    }

    @Override
    public final String cancelLabel() {
        return "Cancel";
    }

    @Override
    public final String pauseOnMetered() {
        return "Pause on metered networks";
    }

    @Override
    public final String restartNow() {
        return "Restart now";
    }

    @Override
    public final String backupSizeFormat() {
        // %d takes a number already in kilobytes. The text adds the KB unit but does no
        // conversion, so 12 gives "Exported 12 KB".
        return "Exported %d KB";
    }

    @Override
    public final String subtitlesLabel() {
        return "Subtitles";
    }

    @Override
    public final String liveTvSetup() {
        return "Live TV Setup";
    }

    @Override
    public final String verifying() {
        return "Verifying\u2026";
    }

    @Override
    public final String torrents() {
        return "Torrents";
    }

    @Override
    public final String openSubtitlesKeyHint() {
        return "Optional: an opensubtitles.com API key enables subtitle search in the player";
    }

    @Override
    public final String liveTvTitle() {
        // Third method returning Live TV, after liveTv and liveTvTab. Each can be changed
        // independently.
        return "Live TV";
    }

    @Override
    public final String thinkingLevelHint() {
        return "Higher levels think longer before the first word appears. Low keeps replies quick.";
    }

    @Override
    public final String noTorrentsHint() {
        return "Open a magnet link, share to GarsaTro, or tap \u201cAdd magnet\u201d.";
    }

    /**
     * Same text as closeLabel, kept as its own method.
     */
    @Override
    public final String closeDialog() {
        return "Close";
    }

    @Override
    public final String messageRoomHint() {
        return "Message the room\u2026";
    }

    @Override
    public final String copied() {
        return "Copied";
    }

    @Override
    public final String networkError() {
        return "network error";
    }

    @Override
    public final String updateFileIncomplete() {
        return "The update file is no longer complete. Download it again.";
    }

    @Override
    public final String symlinkTorrentRemoved() {
        return "Removed: that torrent contains symbolic links, which could point at any file on this device";
    }

    @Override
    public final String bookmarksAndHistory() {
        return "Bookmarks & history";
    }

    @Override
    public final String alreadyListed() {
        return "Already in the list";
    }

    @Override
    public final String torrentRequestsThrottled() {
        return "This page keeps asking to add torrents \u2014 further requests are ignored for a minute";
    }

    @Override
    public final String paused() {
        return "Paused";
    }

    @Override
    public final String noFileDownloadsYet() {
        return "No file downloads yet";
    }

    @Override
    public final String skipThisVersion() {
        return "Skip this version";
    }

    @Override
    public final String torrentDownloadFailed() {
        // %1$s follows the em dash, so formatting with "timeout" gives "Torrent download failed —
        // timeout".
        return "Torrent download failed \u2014 %1$s";
    }

    @Override
    public final String roomWord() {
        return "Room word";
    }

    @Override
    public final String clearHistory() {
        return "Clear history";
    }

    @Override
    public final String chooseFolder() {
        return "Choose folder";
    }

    @Override
    public final String send() {
        return "Send";
    }

    @Override
    public final String download() {
        return "Download";
    }

    @Override
    public final String commander() {
        return "Commander";
    }

    @Override
    public final String bookmarks() {
        return "Bookmarks";
    }

    @Override
    public final String getRetryLabel() {
        return "Retry";
    }

    @Override
    public final String downloadingFile() {
        return "Downloading %1$s";
    }

    @Override
    public final String addDownload() {
        return "Add download";
    }

    @Override
    public final String noAiKeyAvailable() {
        return "No AI key available. Add your own in Settings (the shared built-in key is missing from this build).";
    }

    @Override
    public final String nameAfterMetadata() {
        return "Its name appears once the metadata has arrived";
    }

    @Override
    public final String checkForUpdates() {
        return "Check for updates";
    }

    @Override
    public final String messageAgentHint() {
        return "Message GarsaTro\u2026";
    }

    @Override
    public final String downloadsAndStorage() {
        return "Downloads & storage";
    }

    @Override
    public final String installsNotAllowed() {
        return "Update not installed \u2014 installs from GarsaTro are not allowed.";
    }

    @Override
    public final String folderNoLongerAccessible() {
        return "This folder is no longer accessible \u2014 remove it and choose it again.";
    }

    @Override
    public final String publicPictures() {
        return "Pictures (public)";
    }

    @Override
    public final String changeFolder() {
        return "Change folder";
    }

    @Override
    public final String newTaskExplanation() {
        return "This conversation stays under Tasks. The new one starts empty.";
    }

    @Override
    public final String noBuiltInKey() {
        return "No built-in key \u2014 enter your own below";
    }

    @Override
    public final String itemsNotDeleted() {
        // %1$d is an integer count, so 2 gives "2 could not be deleted — …", and a non-integer
        // argument throws IllegalFormatConversionException.
        return "%1$d could not be deleted \u2014 Android protects files owned by other apps";
    }

    @Override
    public final String downloadsThrottled() {
        return "This page started too many downloads \u2014 the rest are ignored for a minute";
    }

    @Override
    public final String couldNotStartFeedItem() {
        return "Could not start that feed item \u2014 its link was refused, could not be fetched, or is no torrent";
    }

    @Override
    public final String publicDownloads() {
        return "Public downloads";
    }

    @Override
    public final String done() {
        return "Done";
    }

    @Override
    public final String aiAgent() {
        return "AI agent";
    }

    @Override
    public final String voiceInput() {
        return "Voice input";
    }

    @Override
    public final String files() {
        return "Files";
    }

    @Override
    public final String getPassword() {
        return "Password";
    }

    @Override
    public final String updateAvailable() {
        return "Update available";
    }

    @Override
    public final String settings() {
        return "Settings";
    }

    @Override
    public final String noSavedTasksYet() {
        return "No saved tasks yet. Every chat is kept here.";
    }

    @Override
    public final String editPlaylist() {
        return "Edit playlist";
    }

    @Override
    public final String model() {
        return "Model";
    }

    @Override
    public final String noResultsMessage() {
        return "No subtitles found";
    }

    @Override
    public final String downloads() {
        return "Downloads";
    }

    @Override
    public final String saveKey() {
        return "Save key";
    }

    @Override
    public final String fromSource() {
        return "From: %s";
    }

    @Override
    public final String downloadFailed() {
        return "Download failed: %1$s";
    }

    @Override
    public final String streamGrabberComing() {
        return "stream \u2014 grabber support coming";
    }

    @Override
    public final String addFolder() {
        return "Add folder\u2026";
    }

    @Override
    public final String searchingOpenSubtitles() {
        return "Searching OpenSubtitles\u2026";
    }

    @Override
    public final String waitingForWifiOrPower() {
        return "Waiting for Wi-Fi or power \u2014 tap Update to retry";
    }

    @Override
    public final String bookmarkThisPage() {
        return "Bookmark this page";
    }

    @Override
    public final String seedsAndPeers() {
        return "%1$d seeds \u00b7 %2$d peers";
    }

    @Override
    public final String username() {
        return "Username";
    }

    @Override
    public final String modelNameHint() {
        return "The model name your endpoint serves, spelled as in its own model list.";
    }

    @Override
    public final String list() {
        return "List";
    }

    @Override
    public final String loginRequired() {
        return "Login required \u2014 sign in on the site in the Browser tab, then try again";
    }

    @Override
    public final String aiSettingsIncomplete() {
        // %1$s is appended after the colon and space and names what is missing, as supplied by the
        // caller.
        return "The AI settings are incomplete: %1$s";
    }

    @Override
    public final String repeatPassphrase() {
        return "Repeat passphrase";
    }

    @Override
    public final String updateNow() {
        return "Update now";
    }

    @Override
    public final String deletePlaylistTitle() {
        return "Delete playlist?";
    }

    @Override
    public final String startOverLabel() {
        return "Start over";
    }

    @Override
    public final String customEndpointHint() {
        return "An OpenAI-compatible endpoint: its base URL, a model name, and the key it asks for.";
    }

    @Override
    public final String useDownloadsFolder() {
        return "Use Downloads folder";
    }

    @Override
    public final String infoHash() {
        // %s takes the hash text as given. No case or length is enforced here.
        return "Info hash: %s";
    }

    @Override
    public final String keywords() {
        return "Keywords (comma-separated)";
    }

    @Override
    public final String settingsImported() {
        return "Settings imported. Restart the app to apply them.";
    }

    @Override
    public final String modified() {
        return "Modified";
    }

    @Override
    public final String noExternalBrowser() {
        return "No external browser available";
    }

    @Override
    public final String deleteNamedConfirm() {
        // %1$s sits between curly quotes, so formatting with "notes" gives "Delete “notes”?".
        return "Delete \u201c%1$s\u201d?";
    }

    @Override
    public final String history() {
        return "History";
    }

    @Override
    public final String apiKey() {
        return "API key";
    }

    /**
     * Ends with a space so the text that follows it is separated, e.g. appending "no codec" gives
     * "Failed to initialize player: no codec".
     */
    @Override
    public final String getLoadErrorPrefix() {
        return "Failed to initialize player: ";
    }

    @Override
    public final String emptyModelReply() {
        return "(the model sent an empty reply \u2014 say \u201cgo on\u201d to continue)";
    }

    @Override
    public final String torrentFetchFailed() {
        // %1$d expects the status code as an integer, so 404 gives "Torrent fetch failed: HTTP
        // 404". A string argument throws IllegalFormatConversionException.
        return "Torrent fetch failed: HTTP %1$d";
    }

    @Override
    public final String taskName() {
        return "Task name";
    }

    @Override
    public final String resume() {
        return "Resume";
    }

    @Override
    public final String addThisTorrentTitle() {
        return "Add this torrent?";
    }

    @Override
    public final String deletePlaylistConfirm() {
        return "Delete \u201c%s\u201d? Its cached channels are removed; the other playlists stay.";
    }

    @Override
    public final String resumeAll() {
        return "Resume all";
    }

    @Override
    public final String updateFailed() {
        return "Update failed: %s";
    }

    @Override
    public final String invalidMagnetOrUrl() {
        return "That is not a valid magnet link or http(s) URL.";
    }

    @Override
    public final String rename() {
        return "Rename";
    }

    @Override
    public final String remove() {
        return "Remove";
    }

    @Override
    public final String removeBookmark() {
        return "Remove bookmark";
    }

    @Override
    public final String pausedStatus() {
        // Same text as paused, but a separate method, so each use can change independently.
        return "Paused";
    }

    @Override
    public final String downloadingUpdate() {
        return "Downloading update\u2026";
    }

    @Override
    public final String continueLabel() {
        return "Continue";
    }

    @Override
    public final String join() {
        return "Join";
    }

    @Override
    public final String addDownloadHint() {
        return "magnet:?xt=urn:btih:\u2026 or https://\u2026/file.mp4";
    }

    @Override
    public final String baseUrl() {
        return "Base URL";
    }

    @Override
    public final String deleteFeedConfirm() {
        return "Delete the feed \u201c%s\u201d? Files already downloaded are kept.";
    }

    @Override
    public final String taskActions() {
        return "Task actions";
    }

    @Override
    public final String m3uUrl() {
        return "M3U URL";
    }

    @Override
    public final String downloadFinished() {
        return "Download finished: %1$s";
    }

    @Override
    public final String deepSeekKeyHint() {
        return "Get one at https://platform.deepseek.com/api_keys";
    }

    @Override
    public final String notFound() {
        return "Could not add the torrent";
    }

    @Override
    public final String noneLabel() {
        return "None";
    }

    @Override
    public final String veniceKeyHint() {
        return "Get one at https://venice.ai/settings-api";
    }

    @Override
    public final String sendThinkingLevel() {
        return "Send the thinking level to this endpoint";
    }

    @Override
    public final String renameAction() {
        // Same text as rename, kept as its own method.
        return "Rename";
    }

    /**
     * The trailing space separates the prefix from the text appended after it.
     */
    @Override
    public final String errorPrefix() {
        return "Error: ";
    }

    @Override
    public final String downloading() {
        return "Downloading";
    }

    @Override
    public final String managePlaylists() {
        return "Manage playlists";
    }

    @Override
    public final String cannotOpenText() {
        return "Cannot open this item";
    }

    /**
     * %1$s is wrapped in curly quotes, so formatting with "News" gives "Removed “News”".
     */
    @Override
    public final String removed() {
        return "Removed \u201c%1$s\u201d";
    }

    @Override
    public final String error() {
        return "Error";
    }

    @Override
    public final String publicMusic() {
        return "Music (public)";
    }

    @Override
    public final String series() {
        return "Series";
    }

    @Override
    public final String vodMoviesAndSeries() {
        return "VOD (movies and series)";
    }

    @Override
    public final String localFolder() {
        return "Local folder";
    }

    @Override
    public final String appStorageAt() {
        return "App storage: %s";
    }

    @Override
    public final String feedUrl() {
        return "Feed URL";
    }

    @Override
    public final String all() {
        return "All";
    }

    @Override
    public final String add() {
        return "Add";
    }

    @Override
    public final String downloadEngineFailed() {
        return "The download engine could not start. Restart GarsaTro.";
    }

    @Override
    public final String back() {
        return "Back";
    }

    @Override
    public final String askedByEmbeddedFrame() {
        return "Asked for by a frame of another site embedded in the page \u2014 not by the page itself";
    }

    @Override
    public final String saveLocation() {
        return "Save location";
    }

    @Override
    public final String reloadingText() {
        return "A page ran out of memory and was reloaded";
    }

    @Override
    public final String liveTvEmptyHint() {
        return "Add a playlist (M3U) or log in with Xtream Codes to browse and watch live channels.";
    }

    @Override
    public final String chooseDeviceType() {
        return "How do you use GarsaTro?";
    }

    @Override
    public final String invalidTorrentFile() {
        return "Not a valid .torrent file";
    }

    @Override
    public final String type() {
        return "Type";
    }

    /**
     * %1$s takes the new name, shown between curly quotes after "Renamed to".
     */
    @Override
    public final String getSuccessFormat() {
        return "Renamed to \u201c%1$s\u201d";
    }

    @Override
    public final String emptyFolder() {
        return "Empty";
    }

    @Override
    public final String selectedCount() {
        return "%d selected";
    }

    @Override
    public final String appTagline() {
        return "Android twin of the GarsaTro desktop app";
    }

    @Override
    public final String blobNotGrabbable() {
        return "in-page blob \u2014 not grabbable";
    }

    /**
     * %d is the number of items. The "item(s)" wording lets one text serve both one and many.
     */
    @Override
    public final String deleteItemsConfirm() {
        return "Delete %d item(s)? Items deleted from public collections are removed for every app, not just GarsaTro.";
    }

    @Override
    public final String errorLabel() {
        return "Playback failed";
    }

    @Override
    public final String lowLabel() {
        return "Low";
    }

    @Override
    public final String open() {
        return "Open";
    }

    @Override
    public final String mediumLabel() {
        return "Medium";
    }

    @Override
    public final String couldNotOpenInstaller() {
        return "Could not open the installer";
    }

    @Override
    public final String addDownloadExplanation() {
        return "Add an https:// link \u2014 the browser and the video grabber also land here.";
    }

    @Override
    public final String editFeed() {
        return "Edit feed";
    }

    @Override
    public final String updateDownloadedRestarting() {
        return "Update downloaded. GarsaTro closes to install it \u2014 open it again when Android is done.";
    }

    @Override
    public final String connectingToRoomHub() {
        return "Connecting to the room hub\u2026";
    }

    @Override
    public final String getCycleDescription() {
        return "Aspect ratio";
    }

    @Override
    public final String noDownloadsYet() {
        return "No downloads yet";
    }

    @Override
    public final String browserEmptyHint() {
        return "Type an address or search to start browsing";
    }

    @Override
    public final String sequentialByDefault() {
        return "Sequential by default";
    }

    @Override
    public final String autoDownloadMatches() {
        return "Auto-download keyword matches";
    }

    @Override
    public final String epgUrl() {
        return "EPG URL (optional, XMLTV)";
    }

    @Override
    public final String newTab() {
        return "New tab";
    }

    @Override
    public final String openSourceLicences() {
        return "Open-source licences";
    }

    /**
     * Same text as browser, kept as its own method.
     */
    @Override
    public final String browserTab() {
        return "Browser";
    }

    @Override
    public final String publicVideos() {
        return "Videos (public)";
    }

    @Override
    public final String noRssFeeds() {
        return "No RSS feeds";
    }

    @Override
    public final String getPlaybackErrorTitle() {
        return "The compatibility player could not play this stream either.";
    }

    @Override
    public final String deleteTaskExplanation() {
        return "This conversation is removed from this device. This cannot be undone.";
    }

    @Override
    public final String homepageHint() {
        return "Opened when the browser starts and on new tabs";
    }

    @Override
    public final String noPlayableVideo() {
        return "No playable video in this torrent yet";
    }

    @Override
    public final String host() {
        return "host";
    }

    @Override
    public final String getMoreTitle() {
        return "Quick links";
    }

    @Override
    public final String builtInKeyIncluded() {
        return "Built-in key: included \u2713";
    }

    @Override
    public final String reload() {
        return "Reload";
    }

    @Override
    public final String updatesViaPlay() {
        return "Updates for this install arrive through Google Play.";
    }

    @Override
    public final String downloadAlreadyQueued() {
        return "Already in the downloads";
    }

    @Override
    public final String downloadFailedText() {
        return "Could not start the download";
    }

    @Override
    public final String downloadFailedTitle() {
        return "Download failed";
    }

    /**
     * %s takes an already formatted size text, so "1.2 GB" gives "1.2 GB free".
     */
    @Override
    public final String freeSpaceFormat() {
        return "%s free";
    }

    @Override
    public final String noAppToOpen() {
        return "No app can open this file";
    }

    @Override
    public final String playPauseLabel() {
        return "Play / pause";
    }

    @Override
    public final String retryingLabel() {
        return "Retrying\u2026";
    }

    // Sums the sizes of all files below the directory; stops early once cancelled.
    public static long directorySize(File path, Function0 cancelled) {
        // Only a directory is walked. A plain file or a missing path returns 0, so a single file's
        // own length is never counted here.
        if (!path.isDirectory()) return 0L;
        // pending holds the directories still to be listed, starting with the root. Each pass of
        // the loop takes the entry most recently added.
        ph pending = new ph();
        pending.addLast(path);
        long total = 0L;
        // The cancel callback is checked once per directory, not per file, so after it turns true
        // the current directory still finishes. The partial total is then returned with no sign
        // that it is incomplete.
        while (!pending.isEmpty() && !((Boolean) cancelled.invoke())) {
            File directory = (File) pending.removeLast();
            // listFiles returns null when the directory can't be read, such as on an I/O error or
            // a missing permission. Such a directory adds nothing and the walk goes on.
            File[] children = directory.listFiles();
            if (children == null) continue;
            for (File child : children) {
                if (child.isDirectory()) {
                    // A subdirectory is queued only when URI_RESOLVER.a returns false for it. When
                    // it returns true, nothing below that subdirectory is counted.
                    if (!(Boolean) URI_RESOLVER.a(child)) {
                        pending.addLast(child);
                    }
                } else if (child.isFile()) {
                    // Entries that are neither directories nor regular files add nothing. For
                    // example, a root holding files of 100 and 250 bytes plus an entered
                    // subdirectory with a 50-byte file yields 400.
                    total += child.length();
                }
            }
        }
        return total;
    }

    public static ds2 current;
    /**
     * Each pair reads horizontal then vertical, following the names: -1 is start or top, 0 is
     * center, and 1 is end or bottom.
     */
    public static final Alignment TOP_START = new Alignment(-1.0F, -1.0F);
    public static final Alignment TOP_CENTER = new Alignment(0.0F, -1.0F);
    public static final Alignment TOP_END = new Alignment(1.0F, -1.0F);
    public static final Alignment CENTER_START = new Alignment(-1.0F, 0.0F);
    public static final Alignment CENTER = new Alignment(0.0F, 0.0F);
    public static final Alignment CENTER_END = new Alignment(1.0F, 0.0F);
    public static final Alignment BOTTOM_START = new Alignment(-1.0F, 1.0F);
    public static final Alignment BOTTOM_CENTER = new Alignment(0.0F, 1.0F);
    public static final Alignment BOTTOM_END = new Alignment(1.0F, 1.0F);
    /**
     * One-axis alignments put NaN on the axis they leave open. The HORIZONTAL_ constants set only
     * the first value, and the VERTICAL_ constants set only the second.
     */
    public static final Alignment HORIZONTAL_START = new Alignment(-1.0F, Float.NaN);
    public static final Alignment HORIZONTAL_CENTER = new Alignment(0.0F, Float.NaN);
    public static final Alignment HORIZONTAL_END = new Alignment(1.0F, Float.NaN);
    public static final Alignment VERTICAL_TOP = new Alignment(Float.NaN, -1.0F);
    public static final Alignment VERTICAL_CENTER = new Alignment(Float.NaN, 0.0F);
    public static final Alignment VERTICAL_BOTTOM = new Alignment(Float.NaN, 1.0F);
    /**
     * The shared instances differ only in their tag, so they behave alike for every method here
     * except toString and getWindowBounds.
     */
    public static final AppVariant VARIANT_1 = new AppVariant((byte) 1);
    /**
     * getWindowBounds on any tag other than 2 falls back on this instance when reflection fails,
     * so this instance must keep tag 2.
     */
    public static final AppVariant VARIANT_2 = new AppVariant((byte) 2);
    public static final AppVariant VARIANT_3 = new AppVariant((byte) 3);
    public static final AppVariant VARIANT_4 = new AppVariant((byte) 4);
    public static final jp0 DEFAULT_25 = new jp0((byte) 25);
    public static final AppVariant VARIANT_6 = new AppVariant((byte) 6);
    public static final u7 UNIT_1 = new u7(1);
    public static final u7 UNIT_2 = new u7(2);
    public static final AppVariant VARIANT_8 = new AppVariant((byte) 8);
    public static final AppVariant VARIANT_9 = new AppVariant((byte) 9);
    public static final AppVariant VARIANT_10 = new AppVariant((byte) 10);
    public static final AppVariant VARIANT_11 = new AppVariant((byte) 11);
    public static final AppVariant VARIANT_12 = new AppVariant((byte) 12);
    public static final AppVariant VARIANT_13 = new AppVariant((byte) 13);
    public static final AppVariant VARIANT_14 = new AppVariant((byte) 14);
    /**
     * Returned by getLayoutDirection for every tag.
     */
    public static final LayoutDirection LAYOUT_DIRECTION = LayoutDirection.Ltr;
    /**
     * Returned by getUnitScale. Both constructor arguments are 1.0.
     */
    public static final DensityImpl UNIT_SCALE = new DensityImpl(1.0F, 1.0F);
    public static final AppVariant VARIANT_15 = new AppVariant((byte) 15);
    public static final AppVariant VARIANT_16 = new AppVariant((byte) 16);
    public static final AppVariant VARIANT_17 = new AppVariant((byte) 17);
    public static final AppVariant VARIANT_18 = new AppVariant((byte) 18);
    /**
     * All four edges are NaN.
     */
    public static final ComposeRect UNSPECIFIED_SIZE = new ComposeRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    /**
     * directorySize calls a on this object for each subdirectory to decide whether to skip it.
     */
    public static final j30 URI_RESOLVER = new j30((byte) 18);
    public static final AppVariant VARIANT_21 = new AppVariant((byte) 21);
    public static final AppVariant VARIANT_22 = new AppVariant((byte) 22);
    public static final AppVariant VARIANT_23 = new AppVariant((byte) 23);
    public static final AppVariant VARIANT_24 = new AppVariant((byte) 24);
    public static final AppVariant VARIANT_25 = new AppVariant((byte) 25);
    public static final AppVariant VARIANT_26 = new AppVariant((byte) 26);
    public static final AppVariant VARIANT_27 = new AppVariant((byte) 27);
    public static final AppVariant VARIANT_28 = new AppVariant((byte) 28);
    /**
     * toString gives NeverEqualPolicy only for this tag, 29.
     */
    public static final AppVariant VARIANT_29 = new AppVariant((byte) 29);
    /** The English strings table that ProviderNames.activeConfig() gives by default. */
    public static final AppVariant PRIMARY = new AppVariant((byte) 0);
    /**
     * Fixed at construction and the only per-instance state, so two instances with the same tag
     * behave the same.
     */
    public final byte variant;

    /**
     * Any byte is accepted. Tags other than 2 and 29 take the default branches of getWindowBounds
     * and toString.
     */
    public AppVariant(byte variant) {
        this.variant = variant;
    }

    @Override
    public final String toString() {
        // Only tag 29 has a custom name. All other tags, including 0 and 2, fall back to
        // Object.toString, which gives the class name plus a hash code.
        switch (this.variant) {
            case (byte) 29:
                return "NeverEqualPolicy";
            default:
                break;
        }
        return super.toString();
    }

    /**
     * Tag 2 works out the bounds itself. Any other tag takes the configuration's window bounds and
     * delegates to VARIANT_2 only when reflection fails. Exceptions outside the listed reflection
     * failures leave through the outer catch unchanged.
     */
    @Override
    public final Rect getWindowBounds(Activity activity) {
        // The outer try lets the checked exceptions rethrown below leave without a throws clause.
        // sneakyThrow passes each one on unwrapped.
        try {
            switch (this.variant) {
                case (byte) 2:
                    // A fresh Rect is built, so the caller owns the result and may change it.
                    Rect rect = new Rect();
                    Configuration config = activity.getResources().getConfiguration();
                    try {
                        // windowConfiguration is not a public field of Configuration, so it is
                        // read by reflection, and setAccessible must be called before get.
                        Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
                        windowConfigurationField.setAccessible(true);
                        Object windowConfiguration = windowConfigurationField.get(config);
                        // In multi-window mode the window's whole bounds are taken. Otherwise
                        // getAppBounds is used, and the steps below widen that result by the
                        // navigation bar and the cutout when it falls short of the real display
                        // size.
                        if (activity.isInMultiWindowMode()) {
                            Rect r = (Rect) windowConfiguration.getClass().getDeclaredMethod("getBounds", new Class[0]).invoke(windowConfiguration, new Object[0]);
                            rect.set(r);
                        } else {
                            Rect r = (Rect) windowConfiguration.getClass().getDeclaredMethod("getAppBounds", new Class[0]).invoke(windowConfiguration, new Object[0]);
                            rect.set(r);
                        }
                    } catch (Exception e) {
                        // Only these four reflection failures fall back to the display's rect
                        // size. Any other exception is rethrown.
                        if ((e instanceof NoSuchFieldException) || (e instanceof NoSuchMethodException) || (e instanceof IllegalAccessException) || (e instanceof InvocationTargetException)) {
                            Log.w(rq.b, e);
                            // getRectSize fills rect from the default display, since the reflected
                            // value was never set.
                            activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                        } else {
                            throw e;
                        }
                    }
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point fullscreenScreenSize = new Point();
                    // getRealSize gives the full display size, and each later check compares the
                    // rect's edges against it.
                    display.getRealSize(fullscreenScreenSize);
                    // Add back the navigation bar when it sits at the bottom, right or left edge.
                    if (!activity.isInMultiWindowMode()) {
                        Resources res = activity.getResources();
                        // getIdentifier returns 0 when the platform defines no such dimen, and the
                        // bar thickness then counts as 0.
                        int navBarHeightResourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
                        int navBarHeight = navBarHeightResourceId > 0 ? res.getDimensionPixelSize(navBarHeightResourceId) : 0;
                        // Example: a real height of 2400, rect.bottom of 2280 and a bar height of
                        // 120 give 2400, so the bar is taken to be at the bottom and the rect is
                        // extended down to the screen edge.
                        int bottomNavHeight = rect.bottom + navBarHeight;
                        if (bottomNavHeight == fullscreenScreenSize.y) {
                            rect.bottom = bottomNavHeight;
                        } else {
                            // If the bar is not at the bottom, the same thickness is tried on the
                            // right edge, e.g. right 2280 + 120 = real width 2400. Failing that, a
                            // left edge equal to the thickness means the bar is on the left, and
                            // left drops to 0.
                            int rightNavWidth = rect.right + navBarHeight;
                            if (rightNavWidth == fullscreenScreenSize.x) {
                                rect.right = rightNavWidth;
                            } else if (rect.left == navBarHeight) {
                                rect.left = 0;
                            }
                        }
                    }
                    // Still smaller than the screen: extend over the display cutout's safe insets.
                    if ((rect.width() < fullscreenScreenSize.x || rect.height() < fullscreenScreenSize.y) && !activity.isInMultiWindowMode()) {
                        // DisplayInfo and Display.getDisplayInfo are not public, so the cutout is
                        // fetched by building a DisplayInfo, having the display fill it, and
                        // reading its displayCutout field.
                        DisplayCutout displayCutout = null;
                        try {
                            Class<?> displayInfoClz = Class.forName("android.view.DisplayInfo");
                            Constructor<?> displayInfoConstructor = displayInfoClz.getConstructor(new Class[0]);
                            displayInfoConstructor.setAccessible(true);
                            Object displayInfo = displayInfoConstructor.newInstance(new Object[0]);
                            Method getDisplayInfoMethod = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                            getDisplayInfoMethod.setAccessible(true);
                            getDisplayInfoMethod.invoke(display, displayInfo);
                            Field displayCutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                            displayCutoutField.setAccessible(true);
                            Object displayCutoutCandidate = displayCutoutField.get(displayInfo);
                            // The instanceof check also filters out null, so displayCutout stays
                            // null when the display reports none.
                            if (displayCutoutCandidate instanceof DisplayCutout) {
                                displayCutout = (DisplayCutout) displayCutoutCandidate;
                            }
                        } catch (Exception e) {
                            // These six failures only log and leave the cutout null, so the rect
                            // is returned without cutout adjustment. Other exceptions are
                            // rethrown.
                            if ((e instanceof ClassNotFoundException) || (e instanceof NoSuchMethodException) || (e instanceof NoSuchFieldException) || (e instanceof IllegalAccessException) || (e instanceof InvocationTargetException) || (e instanceof InstantiationException)) {
                                Log.w(rq.b, e);
                            } else {
                                throw e;
                            }
                        }
                        if (displayCutout != null) {
                            // Each edge is extended only when its gap equals that side's safe
                            // inset exactly. For example, a top of 80 with a safe top inset of 80
                            // becomes 0, while a top of 60 stays.
                            if (rect.left == displayCutout.getSafeInsetLeft()) {
                                rect.left = 0;
                            }
                            // The right and bottom gaps are measured from the real display size,
                            // and a matching gap is added back onto that edge.
                            if (fullscreenScreenSize.x - rect.right == displayCutout.getSafeInsetRight()) {
                                rect.right += displayCutout.getSafeInsetRight();
                            }
                            if (rect.top == displayCutout.getSafeInsetTop()) {
                                rect.top = 0;
                            }
                            if (fullscreenScreenSize.y - rect.bottom == displayCutout.getSafeInsetBottom()) {
                                rect.bottom += displayCutout.getSafeInsetBottom();
                            }
                        }
                    }
                    return rect;
                default:
                    Configuration configuration = activity.getResources().getConfiguration();
                    Rect bounds;
                    try {
                        Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
                        windowConfigurationField.setAccessible(true);
                        Object windowConfiguration = windowConfigurationField.get(configuration);
                        // Reads the same field as the tag-2 branch, but getBounds is used whatever
                        // the window mode, and no navigation bar or cutout adjustment follows.
                        Rect r = (Rect) windowConfiguration.getClass().getDeclaredMethod("getBounds", new Class[0]).invoke(windowConfiguration, new Object[0]);
                        // Copied into a new Rect, so changes the caller makes don't reach the Rect
                        // that getBounds returned.
                        bounds = new Rect(r);
                    } catch (Exception e) {
                        if ((e instanceof NoSuchFieldException) || (e instanceof NoSuchMethodException) || (e instanceof IllegalAccessException) || (e instanceof InvocationTargetException)) {
                            Log.w(rq.b, e);
                            // VARIANT_2 has tag 2, so this call takes the full branch above and
                            // cannot come back here.
                            bounds = VARIANT_2.getWindowBounds(activity);
                        } else {
                            throw e;
                        }
                    }
                    return bounds;
            }
        } catch (Throwable throwable) {
            // Errors and unchecked exceptions pass through here too. Nothing is wrapped, so
            // callers see the original type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause. The cast is erased at run time, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never actually returns.
        throw (T) thrown;
    }
}
