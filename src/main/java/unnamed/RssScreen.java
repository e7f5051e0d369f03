/*
 * screen collects three flows as state: the feeds, the items per feed and the pending ids. It
 * keeps the add form and the pending removal in six remembered holders, then composes the buttons,
 * the form, one block per feed and the removal dialog, in that order. feed draws a single feed and
 * its items, and close resets the form. Adding and refreshing go through postToEngine, and
 * downloads launch on the torrent scope, so no click handler does the work itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The RSS tab over the RSS repository (ComposeHelpers.k; LambdaDispatcher kind 17 is its restart
 * lambda): Add feed opens the form (feed URL, keywords, auto-download), Refresh fetches every feed;
 * each feed shows its title, URL, keywords, its fetch in progress or its last error, Remove feed
 * (with a confirmation) and the items of its last fetch, each with Download.
 */
public final class RssScreen {
    private RssScreen() {
    }

    public static void screen(RssRepository rss, ScopeState composer, int changed) {
        // Paired with endRestartGroup at the end of screen; everything composed between the two is
        // re-run when the restart scope is invalidated.
        composer.startRestartGroup(-1914204761);
        // Each collectAsState reads the current value, so a new emission from any of these flows
        // recomposes the screen.
        List feeds = (List) FlowStates.collectAsState(rss.feedsState, composer).getValue();
        Map items = (Map) FlowStates.collectAsState(rss.itemsByFeedState, composer).getValue();
        Set pending = (Set) FlowStates.collectAsState(rss.pendingIdsState, composer).getValue();
        UiStrings strings = ProviderNames.activeConfig();
        Object remembered = composer.rememberedValue();
        // EmptyMarker.VALUE means nothing is remembered yet, so this is the first composition. The
        // holders are created once and reused afterwards, which keeps typed text across
        // recompositions.
        if (remembered == EmptyMarker.VALUE) {
            // The form's open flag, URL, keywords, auto-download and error; the feed whose removal is asked.
            remembered = new StateHolder[] {ComposeHelpers.stateOf(false), ComposeHelpers.stateOf(""), ComposeHelpers.stateOf(""),
                    ComposeHelpers.stateOf(false), ComposeHelpers.stateOf(""), ComposeHelpers.stateOf(null)};
            composer.updateRememberedValue(remembered);
        }
        // Slots by index: 0 form open, 1 URL, 2 keywords, 3 auto-download, 4 error text, 5 feed
        // awaiting confirmation (null when none).
        StateHolder[] form = (StateHolder[]) remembered;
        StateHolder adding = form[0];
        StateHolder auto = form[3];
        StateHolder error = form[4];
        StateHolder removing = form[5];
        UiModifier screen = Modifiers.padding(Modifiers.verticalScroll(Modifiers.fillMaxSize(EmptyModifier.INSTANCE, 1f), ScrollState.remember(composer), true), 16f);
        Layouts.Column(screen, Arrangement.spacedBy(8f, null), Alignments.START, (Function3) (column, c1, ch1) -> {
            ScopeState composer1 = (ScopeState) c1;
            Layouts.Row(EmptyModifier.INSTANCE, Arrangement.spacedBy(8f, null), Alignments.CENTER_VERTICALLY, (Function3) (row, c2, ch2) -> {
                button(strings.addFeed(), () -> {
                    adding.setValue(true);
                    return Unit.INSTANCE;
                }, (ScopeState) c2);
                button(strings.refresh(), () -> {
                    // Reads rss.feeds when the posted block runs rather than the collected list,
                    // so a feed added in the meantime is refreshed too.
                    rss.torrents.postToEngine((scope, continuation) -> {
                        for (Object feed : (List) rss.feeds.getValue()) {
                            rss.refreshFeed(((Feed) feed).id);
                        }
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }, (ScopeState) c2);
                return Unit.INSTANCE;
            }, composer1, 0);
            // A replace group around the optional form keeps the slot table aligned when the form
            // appears or disappears.
            composer1.startReplaceGroup(1);
            if ((Boolean) adding.getValue()) {
                field(form[1], strings.feedUrl(), composer1);
                field(form[2], strings.keywords(), composer1);
                Layouts.Row(Modifiers.clickable(EmptyModifier.INSTANCE, true, () -> {
                    auto.setValue(!(Boolean) auto.getValue());
                    return Unit.INSTANCE;
                }), Arrangement.spacedBy(8f, null), Alignments.CENTER_VERTICALLY, (Function3) (row, c2, ch2) -> {
                    Material.Checkbox((Boolean) auto.getValue(), null, null, true, null, (ScopeState) c2, 0);
                    text(strings.autoDownloadMatches(), (ScopeState) c2);
                    return Unit.INSTANCE;
                }, composer1, 0);
                Layouts.Row(EmptyModifier.INSTANCE, Arrangement.spacedBy(8f, null), Alignments.CENTER_VERTICALLY, (Function3) (row, c2, ch2) -> {
                    button(strings.add(), () -> {
                        // The form values are read at click time and captured before posting, so
                        // typing after the click does not change the submitted feed.
                        String url = (String) form[1].getValue();
                        // Keywords are split on commas without trimming or filtering: "a, b" gives
                        // ["a", " b"], and an empty field gives [""].
                        List keywords = java.util.Arrays.asList(((String) form[2].getValue()).split(","));
                        boolean autoDownload = (Boolean) auto.getValue();
                        rss.torrents.postToEngine((scope, continuation) -> {
                            // The user's own feed: its host is not held to public addresses, as the downloads the user adds.
                            Object added = rss.addFeed(url, keywords, autoDownload, false);
                            // A failed add shows its message, or the generic error text when the
                            // message is null, and the form stays open.
                            Throwable failure = Results.exceptionOrNull(added);
                            if (failure != null) {
                                String message = failure.getMessage();
                                error.setValue(strings.errorPrefix() + (message == null ? strings.error() : message));
                            } else {
                                // On success the form closes and its fields are cleared, including
                                // any earlier error.
                                close(form);
                            }
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    }, (ScopeState) c2);
                    button(strings.cancelLabel(), () -> {
                        close(form);
                        return Unit.INSTANCE;
                    }, (ScopeState) c2);
                    return Unit.INSTANCE;
                }, composer1, 0);
                String message = (String) error.getValue();
                if (message.length() > 0) {
                    text(message, composer1);
                }
            }
            composer1.end(false);
            // With no feeds, two hint lines stand in for the list.
            if (feeds.isEmpty()) {
                text(strings.noRssFeeds(), composer1);
                text(strings.noFeedsHint(), composer1);
            }
            for (Object value : feeds) {
                Feed feed = (Feed) value;
                // Each feed's group is keyed by its id's hash, so composition state follows the
                // feed when the list reorders, not its position.
                composer1.startReplaceGroup(feed.id.hashCode());
                // The map may hold no items for this feed; feed treats null as an empty list.
                feed(rss, feed, (List) items.get(feed.id), pending.contains(feed.id), removing, strings, composer1);
                composer1.end(false);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        // The confirmation dialog is composed outside the column whenever a feed is waiting for
        // removal.
        Feed asked = (Feed) removing.getValue();
        if (asked != null) {
            // Dismissing and Cancel only clear the pending feed; nothing is removed.
            Function0 dismiss = () -> {
                removing.setValue(null);
                return Unit.INSTANCE;
            };
            Dialogs.alertDialog(dismiss, (Function2) (c, ch) -> {
                // Delete hands the repository, the feed and the removing holder to ResumableTask
                // kind 11.
                button(strings.delete(), new ResumableTask(rss, asked, removing, (byte) 11), (ScopeState) c);
                return Unit.INSTANCE;
            }, null, (Function2) (c, ch) -> {
                button(strings.cancelLabel(), dismiss, (ScopeState) c);
                return Unit.INSTANCE;
            }, null, (Function2) (c, ch) -> {
                text(String.format(strings.deleteFeedConfirm(), asked.title), (ScopeState) c);
                return Unit.INSTANCE;
            }, null, ColorOps.UNSPECIFIED, ColorOps.UNSPECIFIED, ColorOps.UNSPECIFIED, ColorOps.UNSPECIFIED, null, composer, 0, 0);
        }
        RestartScope scope = composer.endRestartGroup();
        // endRestartGroup gives null when nothing in the group can trigger a restart; otherwise
        // restarts re-enter through LambdaDispatcher kind 17.
        if (scope != null) {
            scope.block = new LambdaDispatcher(rss, (byte) 17);
        }
    }

    /** One feed: title, URL, keywords, fetch state or last error, Remove feed, then its items. */
    private static void feed(RssRepository rss, Feed feed, List items, boolean fetching, StateHolder removing, UiStrings strings, ScopeState composer) {
        // The title uses font weight 700; every other line goes through the plain text helper.
        TextKt.Text(feed.title, EmptyModifier.INSTANCE, ColorOps.UNSPECIFIED, 700, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262104);
        text(feed.url, composer);
        if (!feed.keywords.isEmpty()) {
            // Example: keywords [x264, 1080p] with auto-download give "x264, 1080p · " followed by
            // the auto-download label. With no keywords the line is omitted, even if auto-download
            // is on.
            text(String.join(", ", feed.keywords) + (feed.autoDownload ? " \u00b7 " + strings.autoDownloadMatches() : ""), composer);
        }
        // A pending fetch takes precedence: the last error shows only while no fetch is pending
        // for this feed.
        if (fetching) {
            text(strings.fetchingInfo(), composer);
        } else if (feed.error.length() > 0) {
            text(strings.errorPrefix() + feed.error, composer);
        }
        // Remove feed only records the feed; the dialog in screen asks for confirmation before
        // anything is deleted.
        button(strings.removeFeed(), () -> {
            removing.setValue(feed);
            return Unit.INSTANCE;
        }, composer);
        List shown = items == null ? new ArrayList() : items;
        for (int i = 0; i < shown.size(); i++) {
            FeedEntry item = (FeedEntry) shown.get(i);
            // Items are keyed by position, so groups are reused by index when the items change.
            composer.startReplaceGroup(i);
            Layouts.Row(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), Arrangement.spacedBy(8f, null), Alignments.CENTER_VERTICALLY, (Function3) (row, c, ch) -> {
                // weight(1f, true) lets the title take the remaining width, which pushes Download
                // to the end of the row.
                TextKt.Text(item.title, Modifiers.weight(EmptyModifier.INSTANCE, 1f, true), ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 0, 0, null,
                        (ScopeState) c, 0, 0, 262136);
                Material.TextButton(() -> {
                    // Off the main thread: a .torrent link is fetched before it is imported.
                    CoroutinesKt.launch(rss.torrents.scope, null, null, new RepositoryWorker(rss, feed, item.id, null, (byte) 4), 3);
                    return Unit.INSTANCE;
                }, null, true, (Function3) (r, c1, ch1) -> {
                    text(strings.download(), (ScopeState) c1);
                    return Unit.INSTANCE;
                }, (ScopeState) c, 0);
                return Unit.INSTANCE;
            }, composer, 0);
            composer.end(false);
        }
    }

    /** Closes the add form and clears its fields. */
    private static void close(StateHolder[] form) {
        // Slot 5 is left alone, so closing the form does not affect a pending removal.
        form[0].setValue(false);
        form[1].setValue("");
        form[2].setValue("");
        form[3].setValue(false);
        form[4].setValue("");
    }

    private static void text(String value, ScopeState composer) {
        TextKt.Text(value, EmptyModifier.INSTANCE, ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
    }

    private static void field(StateHolder value, String label, ScopeState composer) {
        // Each keystroke writes the holder, which recomposes the screen with the new text.
        OutlinedTextFieldKt.OutlinedTextField((String) value.getValue(), (kotlin.jvm.functions.Function1) typed -> {
            value.setValue(typed);
            return Unit.INSTANCE;
        }, Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), false, null, (Function2) (c, ch) -> {
            text(label, (ScopeState) c);
            return Unit.INSTANCE;
        }, null, null, null, false, null, null, null, true, 1, 1, null, null, composer, 0, 0, 0);
    }

    private static void button(String label, Function0 onClick, ScopeState composer) {
        Material.Button(onClick, null, true, null, Material.PRIMARY, Material.ON_PRIMARY, null, (Function3) (row, c, ch) -> {
            text(label, (ScopeState) c);
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
