/*
 * Gives the UI one place to look up its visible text. UiStrings.get() returns the current table,
 * and callers read a string by calling its getter on that table, as TurnUpdate does with
 * emptyModelReply() and g4 does with copied(). Each table must supply the abstract getters. Each
 * default method either returns one of those getters under a second name or throws
 * IllegalStateException. Because get() looks the table up on every call, a caller that stores the
 * result keeps that one instance, while a fresh get() call returns whichever table is active at
 * that moment.
 */
package unnamed;

/**
 * The app's UI text: one getter per string. AppVariant.PRIMARY holds the English table and
 * AppStrings.SECONDARY the Chinese one; ProviderNames.activeConfig() picks the table in use.
 * Getters whose text takes arguments are String.format patterns.
 */
public interface UiStrings {
    /** The table in use; the same as ProviderNames.activeConfig(). */
    static UiStrings get() {
        // Nothing is cached here: every call delegates again, so a switch of the active table
        // shows up at the next get() call. As a static interface method it is called as
        // UiStrings.get(), and no table can override it.
        return ProviderNames.activeConfig();
    }

    /**
     * Each abstract getter from here on must be implemented by every string table. Adding one
     * breaks the build of any table that lacks it, while adding a default method does not.
     */
    String later();
    String tvRemoteControl();
    String passphrasesDoNotMatch();
    String apiKeyFor();
    String openInSystemBrowser();
    String homepage();
    String thinkingLevel();
    String passphrase();
    String noChannelsMatchFilter();
    String installPermissionExplanation();
    String pause();
    String storageAccessExplanation();
    /**
     * bufferingText() returns this same entry, so editing it changes the text under both names.
     */
    String bufferingLabel();
    String disabledTrackLabel();
    String getCompatFallbackTitle();
    String getEmptyFirstListMessage();
    String baseUrlHint();
    String importLabel();
    /**
     * okText() forwards here, so both names always give identical text.
     */
    String okLabel();
    String language();
    /**
     * importFailedMessage() returns this entry, so the .torrent import failure and this message
     * share one text in every table.
     */
    String torrentFileTooLargeOrEmpty();
    String couldNotSaveStorageFull();
    String wifiOnly();
    String delete();
    String addMagnetOrFileUrl();
    String forward();
    String noSafFolder();
    String videosOnThisPage();
    String serverUrl();
    String itemsDeleted();
    String leave();
    String movies();
    String nickname();
    String openRouterKeyHint();
    String addedFetchingMetadata();
    String errorMessage();
    String removeFromListConfirm();
    String downloadsStayInAppInfo();
    String aiAndServices();
    String nameLabel();
    String searchChannels();
    String chosenFolders();
    String couldNotStartStreamServer();
    String getRestartDescription();
    String unsupportedVideoUrl();
    String nameField();
    String play();
    String localNetworkRedirectBlocked();
    String room();
    String providerNeedsOwnKey();
    String audioLabel();
    String fetchingInfo();
    String backup();
    String queued();
    String couldNotAddMagnet();
    String noVideoTrackLabel();
    String details();
    String tasks();
    String invalidMagnetLink();
    String checking();
    String clearSearch();
    String unsupportedDownload();
    String noFeedsHint();
    String sequentialStreamFirst();
    String inAppStorage();
    String leaveEmptyForDefault();
    String liveTv();
    String chargingOnly();
    String closeTab();
    String highLabel();
    String couldNotCopyFile();
    String stopReplyFirst();
    String customKeyHint();
    String newTask();
    String browser();
    String liveTvTab();
    String downloadsCopiedTo();
    /**
     * getOpeningMessage() reuses this entry, so the opening message and the loading text cannot
     * differ within one table.
     */
    String loadingText();
    String addFeed();
    String addPlaylist();
    String playlistUrl();
    String trySamplePlaylist();
    String size();
    String chatFailedPrefix();
    String copy();
    String started();
    /**
     * getCloseDescription() forwards here, so the close description shows the same text as the
     * close label.
     */
    String closeLabel();
    String providerNeedsOwnKeyFor();
    String itemsLabel();
    String appDownloads();
    String symlinkTorrentNotAdded();
    String tablet();
    String publicCollection();
    String fileIsGone();
    String streamFirstPieceOrder();
    String autoCheckForUpdates();
    String stop();
    String backupDescription();
    String resumed();
    String custom();
    String refresh();
    String resumeLabel();
    String deleteConfirmTitle();
    String reasoningEffortHint();
    String pauseAll();
    String removeDownloadConfirm();
    String seeding();
    String removeFeed();
    String mobile();
    String agent();
    String siteCouldNotBeLoaded();
    String updateCheckFailed();
    String defaultLabel();
    String pageUnavailable();
    String getFailureMessage();
    String partialFileWillBeDeleted();
    String noAudioTrackLabel();
    String share();
    String chosenFolderUnavailable();
    String fromAnotherApp();
    String save();
    String roomIntro();
    String getEmptySecondListMessage();
    String pauseOnBattery();
    String rendererCrashedText();
    String unsupportedMediaText();
    String switchingToCompatibilityPlayer();
    String autoDetected();
    String agentEventFormat();
    String nextItem();
    String folderAccessNotKept();
    String itemCount();
    String content();
    String sectionsModeHint();
    String searchOrAddress();
    String tooManyTabs();
    String startFailedText();
    String couldNotCopyFiles();
    String downloadsCopiedToDownloadsFolder();
    String linksOnThisPage();
    String startNewTaskTitle();
    String pages();
    String finishedFileKept();
    String export();
    String upToDate();
    String connecting();
    String cancelLabel();
    String pauseOnMetered();
    String restartNow();
    String backupSizeFormat();
    /**
     * Two aliases, getSubtitlesDescription() and dialogTitle(), both return this entry, so one
     * edit changes all three names.
     */
    String subtitlesLabel();
    String liveTvSetup();
    String verifying();
    String torrents();
    String openSubtitlesKeyHint();
    String liveTvTitle();
    String thinkingLevelHint();
    String noTorrentsHint();
    String closeDialog();
    String messageRoomHint();
    /**
     * g4's clipboard action shows this text in a short toast after it puts a code block on the
     * clipboard.
     */
    String copied();
    String networkError();
    String updateFileIncomplete();
    String symlinkTorrentRemoved();
    String bookmarksAndHistory();
    String alreadyListed();
    String torrentRequestsThrottled();
    String paused();
    String noFileDownloadsYet();
    String skipThisVersion();
    String torrentDownloadFailed();
    String roomWord();
    String clearHistory();
    String chooseFolder();
    String send();
    String download();
    String commander();
    String bookmarks();
    String getRetryLabel();
    /**
     * downloadQueuedText() forwards here, so a queued download is worded with this entry's text.
     */
    String downloadingFile();
    String addDownload();
    String noAiKeyAvailable();
    String nameAfterMetadata();
    String checkForUpdates();
    String messageAgentHint();
    String downloadsAndStorage();
    String installsNotAllowed();
    String folderNoLongerAccessible();
    String publicPictures();
    String changeFolder();
    String newTaskExplanation();
    String noBuiltInKey();
    String itemsNotDeleted();
    String downloadsThrottled();
    String couldNotStartFeedItem();
    String publicDownloads();
    String done();
    String aiAgent();
    String voiceInput();
    String files();
    String getPassword();
    String updateAvailable();
    String settings();
    String noSavedTasksYet();
    String editPlaylist();
    String model();
    String noResultsMessage();
    String downloads();
    String saveKey();
    String fromSource();
    String downloadFailed();
    String streamGrabberComing();
    String addFolder();
    String searchingOpenSubtitles();
    String waitingForWifiOrPower();
    String bookmarkThisPage();
    String seedsAndPeers();
    String username();
    String modelNameHint();
    String list();
    String loginRequired();
    String aiSettingsIncomplete();
    String repeatPassphrase();
    String updateNow();
    String deletePlaylistTitle();
    String startOverLabel();
    String customEndpointHint();
    String useDownloadsFolder();
    String infoHash();
    String keywords();
    String settingsImported();
    String modified();
    String noExternalBrowser();
    String deleteNamedConfirm();
    String history();
    String apiKey();
    String getLoadErrorPrefix();
    /**
     * TurnUpdate kind 1 writes this text into the assistant bubble at its index when the model
     * returned empty text. The index must be inside the list, or the list comes back unchanged.
     */
    String emptyModelReply();
    String torrentFetchFailed();
    String taskName();
    String resume();
    String addThisTorrentTitle();
    String deletePlaylistConfirm();
    String resumeAll();
    String updateFailed();
    String invalidMagnetOrUrl();
    String rename();
    String remove();
    String removeBookmark();
    String pausedStatus();
    String downloadingUpdate();
    String continueLabel();
    String join();
    String addDownloadHint();
    String baseUrl();
    String deleteFeedConfirm();
    String taskActions();
    String m3uUrl();
    String downloadFinished();
    String deepSeekKeyHint();
    String notFound();
    String noneLabel();
    String veniceKeyHint();
    String sendThinkingLevel();
    String renameAction();
    String errorPrefix();
    String downloading();
    String managePlaylists();
    /**
     * openFailed() returns this entry unchanged.
     */
    String cannotOpenText();
    String removed();
    String error();
    String publicMusic();
    String series();
    String vodMoviesAndSeries();
    String localFolder();
    String appStorageAt();
    String feedUrl();
    String all();
    String add();
    String downloadEngineFailed();
    String back();
    String askedByEmbeddedFrame();
    String saveLocation();
    String reloadingText();
    String liveTvEmptyHint();
    String chooseDeviceType();
    String invalidTorrentFile();
    String type();
    String getSuccessFormat();
    String emptyFolder();
    String selectedCount();
    String appTagline();
    String blobNotGrabbable();
    String deleteItemsConfirm();
    String errorLabel();
    String lowLabel();
    String open();
    String mediumLabel();
    String couldNotOpenInstaller();
    String addDownloadExplanation();
    String editFeed();
    String updateDownloadedRestarting();
    String connectingToRoomHub();
    String getCycleDescription();
    String noDownloadsYet();
    String browserEmptyHint();
    String sequentialByDefault();
    String autoDownloadMatches();
    String epgUrl();
    String newTab();
    String openSourceLicences();
    String browserTab();
    String publicVideos();
    String noRssFeeds();
    String getPlaybackErrorTitle();
    String deleteTaskExplanation();
    String homepageHint();
    String noPlayableVideo();
    String host();
    String getMoreTitle();
    String builtInKeyIncluded();
    String reload();
    String updatesViaPlay();
    String downloadAlreadyQueued();
    String downloadFailedText();
    String downloadFailedTitle();
    String freeSpaceFormat();
    String noAppToOpen();
    String playPauseLabel();
    String retryingLabel();

    // Other names callers use for the getters above.
    default String bufferingText() {
        return bufferingLabel();
    }

    default String okText() {
        return okLabel();
    }

    /**
     * Returns the audio label rather than a separate tracks string, so a tracks control reads
     * exactly what audioLabel() holds in the active table.
     */
    default String getTracksLabel() {
        return audioLabel();
    }

    default String getOpeningMessage() {
        return loadingText();
    }

    default String getCloseDescription() {
        return closeLabel();
    }

    default String getSubtitlesDescription() {
        return subtitlesLabel();
    }

    /**
     * Gives the same text as getSubtitlesDescription(): both forward to subtitlesLabel().
     */
    default String dialogTitle() {
        return subtitlesLabel();
    }

    default String downloadQueuedText() {
        return downloadingFile();
    }

    /**
     * Despite its name, this returns the downloadFailed() entry as it stands. Whether that text
     * holds format specifiers depends on each table, and too few arguments given to String.format
     * for it would throw.
     */
    default String downloadFailedFormat() {
        return downloadFailed();
    }

    /** A shared or opened .torrent that could not be copied (empty, unreadable or over 32 MiB). */
    default String importFailedMessage() {
        // Forwarding keeps one source for this text: a table that overrides neither method shows
        // the size-or-empty message for any failed copy.
        return torrentFileTooLargeOrEmpty();
    }

    default String openFailed() {
        return cannotOpenText();
    }

    /**
     * Forwards to errorLabel(), so the playback error text is shared with every other caller of
     * that getter.
     */
    default String playbackErrorText() {
        return errorLabel();
    }

    // Strings that ScreenContent (kinds 0-22) and LambdaDispatcher (kind 8, E2) show under names that
    // no string table has: their text is given nowhere, so they refuse.
    default String title() {
        // Throws unless the active table overrides this default. Otherwise the caller ends with
        // IllegalStateException instead of getting text, so a screen that needs a string must not
        // reach this call.
        throw new IllegalStateException("title is in no string table");
    }

    default String iconLabel() {
        throw new IllegalStateException("iconLabel is in no string table");
    }

    default String subtitle() {
        throw new IllegalStateException("subtitle is in no string table");
    }

    default String summary() {
        throw new IllegalStateException("summary is in no string table");
    }

    default String hint() {
        throw new IllegalStateException("hint is in no string table");
    }

    /**
     * Like title(), it refuses unless overridden. The exception message carries the getter's own
     * name, so a failure shows which getter was reached.
     */
    default String label() {
        throw new IllegalStateException("label is in no string table");
    }

    default String placeholder() {
        throw new IllegalStateException("placeholder is in no string table");
    }

    default String headline() {
        throw new IllegalStateException("headline is in no string table");
    }

    default String caption() {
        throw new IllegalStateException("caption is in no string table");
    }

    default String badge() {
        throw new IllegalStateException("badge is in no string table");
    }

    default String tooltip() {
        throw new IllegalStateException("tooltip is in no string table");
    }

    default String footer() {
        throw new IllegalStateException("footer is in no string table");
    }

    default String tagline() {
        throw new IllegalStateException("tagline is in no string table");
    }

    default String actionLabel() {
        throw new IllegalStateException("actionLabel is in no string table");
    }

    default String helperText() {
        throw new IllegalStateException("helperText is in no string table");
    }

    /**
     * Code that expects an empty-state text here gets an exception, not an empty string, so a
     * caller can't treat it as optional text.
     */
    default String emptyText() {
        throw new IllegalStateException("emptyText is in no string table");
    }

    default String errorText() {
        throw new IllegalStateException("errorText is in no string table");
    }

    default String trailing() {
        throw new IllegalStateException("trailing is in no string table");
    }

    default String statusText() {
        throw new IllegalStateException("statusText is in no string table");
    }

    default String detailText() {
        throw new IllegalStateException("detailText is in no string table");
    }

    /**
     * Throws the same way as the other refusing defaults, and its message names E2.
     */
    default String E2() {
        throw new IllegalStateException("E2 is in no string table");
    }
}
