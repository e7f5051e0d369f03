/*
 * Draws the torrents tab from two remembered holders, the field's text and the torrent waiting for
 * removal, plus the repository's torrent list, which is collected as state so every list change
 * recomposes the tab. Typed text reaches add() through the Add button. When the list is not empty,
 * screen adds the policy line, the bulk buttons, a scrolling column that calls row() for each
 * record, and finally the remove dialog. A row's Remove button only sets the remove holder, and
 * screen then draws the dialog that confirms and calls removeFromList with the record's hash.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The torrents tab (MainContent's DOWNLOADS section), in MainContent's style, since the first commit's
 * torrent rows are not in it (its LambdaDispatcher kind 16, the remove dialog's text, is this tab's;
 * kind 2 is the incoming-magnet card): the add field, Pause all and Resume all (the first commit's
 * ChatActions kind 3), and a row for each record of the repository's torrentList with its state and
 * its Pause or Resume, Play and Remove (asked first), under the policy that holds the downloads, if
 * any.
 */
public final class TorrentsTab {
    /**
     * Only static members are used, so no instance is made.
     */
    private TorrentsTab() {
    }

    /**
     * Passes only the text, modifier and color, and leaves every other styling argument null or
     * zero.
     */
    private static void text(String value, UiModifier modifier, long color, ScopeState composer) {
        TextKt.Text(value, modifier, color, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
    }

    /**
     * Gives back the holder stored in this composition slot, and builds it from initial only while
     * the slot still holds EmptyMarker.VALUE. In screen the two calls run on every pass and always
     * in the same order, so each pass reads back the same two holders.
     */
    private static StateHolder remember(Object initial, ScopeState composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = new StateHolder(initial);
            composer.updateRememberedValue(remembered);
        }
        return (StateHolder) remembered;
    }

    /**
     * Turns a Runnable into the Unit-returning Function0 that the button and dialog callbacks
     * take.
     */
    private static Function0 action(Runnable body) {
        return () -> {
            body.run();
            return Unit.INSTANCE;
        };
    }

    /** A field's text: a magnet link is added, any other text is taken as the URI of a .torrent file. */
    public static void add(TorrentRepository repository, String input) {
        // Trimming first keeps surrounding spaces out of both the magnet prefix test and the
        // parsed URI, and blank input does nothing.
        String link = input.trim();
        if (link.isEmpty()) {
            return;
        }
        // The test ignores case, so "MAGNET:?xt=..." is also added as a magnet.
        if (StringUtils.startsWith(link, "magnet:", true)) {
            TorrentRepository.addMagnet(repository, link, null, null, 6);
        } else {
            repository.importTorrentUri(Uri.parse(link));
        }
    }

    /** The state word of a record; an error adds the engine's message. */
    public static String stateLabel(TorrentInfo info, UiStrings strings) {
        // STOPPED has no case of its own and falls to default, so it shows the queued label.
        switch (info.state) {
            case METADATA:
                return strings.fetchingInfo();
            case CHECKING:
                return strings.checking();
            case DOWNLOADING:
                return strings.downloading();
            case FINISHED:
                return strings.done();
            case SEEDING:
                return strings.seeding();
            case PAUSED:
                return strings.pausedStatus();
            case ERROR:
                return strings.errorPrefix() + info.error;
            default:
                return strings.queued();
        }
    }

    /** The tab's content. */
    public static void screen(TorrentRepository repository, Context context, UiStrings strings, ScopeState composer) {
        List<?> torrents = (List<?>) FlowStates.collectAsState(repository.torrentListFlow, composer).getValue();
        StateHolder field = remember("", composer);
        // Holds the TorrentInfo whose removal awaits confirmation, or null while no dialog is
        // open.
        StateHolder removeTarget = remember(null, composer);
        Layouts.Row(Modifiers.padding(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 16f, 8f), Arrangement.START, Alignments.CENTER_VERTICALLY,
                (Function3) (row, c, ch) -> {
                    ScopeState composer1 = (ScopeState) c;
                    // With weight 1 the box takes the width the Add button leaves free, and the
                    // alignment (-1, 0) places its content at the start, centred vertically.
                    Layouts.Box(Modifiers.weight(EmptyModifier.INSTANCE, 1f, true), new Alignment(-1f, 0f), false, (Function3) (box, c2, ch2) -> {
                        TextFields.BasicTextField((String) field.getValue(), value -> {
                            field.setValue(value);
                            return Unit.INSTANCE;
                        }, Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), true, (ScopeState) c2, 0);
                        // The hint is drawn in the same box over the empty field and goes away
                        // once any character is typed.
                        if (((String) field.getValue()).isEmpty()) {
                            text(strings.addMagnetOrFileUrl(), null, Material.OUTLINE_VARIANT, (ScopeState) c2);
                        }
                        return Unit.INSTANCE;
                    }, composer1, 0);
                    // The field is cleared after add runs, even when add ignored the text as
                    // blank.
                    StorageUi.textButton(strings.add(), true, action(() -> {
                        add(repository, (String) field.getValue());
                        field.setValue("");
                    }), composer1);
                    return Unit.INSTANCE;
                }, composer, 0);
        // The early return skips the policy line, the bulk buttons and the dialog, so a pending
        // remove target is not shown while the list is empty.
        if (torrents.isEmpty()) {
            text(strings.noTorrentsHint(), Modifiers.padding(EmptyModifier.INSTANCE, 16f, 8f), ColorOps.UNSPECIFIED, composer);
            return;
        }
        // While the download policy holds the torrents (the gate of the last sync pass), the settings that hold them.
        if (Boolean.FALSE.equals(FlowStates.collectAsState(repository.backgroundAllowed, composer).getValue())) {
            // The settings are read again on every pass that reaches this line.
            SettingsSnapshot settings = repository.contentStore.read();
            // With wifiOnly and chargingOnly both set the line reads the Wi-Fi label, " · ", then
            // the charging label. With only wifiOnly it shows the Wi-Fi label. With wifiOnly unset
            // it shows the charging label whatever chargingOnly holds.
            String policy = settings.wifiOnly ? strings.wifiOnly() + (settings.chargingOnly ? " \u00b7 " + strings.chargingOnly() : "") : strings.chargingOnly();
            text(policy, Modifiers.padding(EmptyModifier.INSTANCE, 16f, 0f), Material.PRIMARY, composer);
        }
        Layouts.Row(Modifiers.padding(EmptyModifier.INSTANCE, 8f, 0f), Arrangement.START, Alignments.CENTER_VERTICALLY, (Function3) (row, c, ch) -> {
            StorageUi.textButton(strings.pauseAll(), true, action(repository::pauseAll), (ScopeState) c);
            StorageUi.textButton(strings.resumeAll(), true, new ChatActions(repository, (byte) 3), (ScopeState) c);
            return Unit.INSTANCE;
        }, composer, 0);
        Layouts.Column(Modifiers.verticalScroll(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), ScrollState.remember(composer), true), Arrangement.TOP,
                Alignments.START, (Function3) (column, c, ch) -> {
                    ScopeState composer1 = (ScopeState) c;
                    for (Object item : torrents) {
                        TorrentInfo info = (TorrentInfo) item;
                        // Keying each row's group by the hash's hashCode lets the composer match
                        // rows to torrents rather than to positions when the list changes.
                        composer1.startReplaceGroup(info.hash.hashCode());
                        row(repository, context, strings, info, removeTarget, composer1);
                        composer1.end(false);
                    }
                    return Unit.INSTANCE;
                }, composer, 0);
        TorrentInfo target = (TorrentInfo) removeTarget.getValue();
        if (target != null) {
            // Both an outside dismissal and Cancel use this, which clears the target without
            // removing anything.
            Function0 dismiss = action(() -> removeTarget.setValue(null));
            Dialogs.alertDialog(dismiss, (Function2) (c, ch) -> {
                StorageUi.textButton(strings.remove(), true, action(() -> {
                    // The holder is cleared first so the dialog closes. Removal uses the hash of
                    // the record captured when the dialog was drawn.
                    removeTarget.setValue(null);
                    repository.removeFromList(target.hash);
                }), (ScopeState) c);
                return Unit.INSTANCE;
            }, null, (Function2) (c, ch) -> {
                StorageUi.textButton(strings.cancelLabel(), true, dismiss, (ScopeState) c);
                return Unit.INSTANCE;
            }, null, new LambdaDispatcher(target, (byte) 16),
                    null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
        }
    }

    /** One torrent: its name, a line with state, progress, size, speed, seeds and peers, and its actions. */
    private static void row(TorrentRepository repository, Context context, UiStrings strings, TorrentInfo info, StateHolder removeTarget,
            ScopeState composer) {
        // The progress is truncated, not rounded. For example 0.4567 × 100 = 45.67 becomes "45%".
        // The seeds and the peers fill the two arguments of the seedsAndPeers format.
        String detail = stateLabel(info, strings) + " \u00b7 " + (int) (info.progress * 100) + "% \u00b7 "
                + StorageUi.formatSize(info.downloadedBytes) + " / " + StorageUi.formatSize(info.totalBytes)
                + " \u00b7 \u2193 " + StorageUi.formatSize(info.downRate) + "/s \u00b7 " + String.format(strings.seedsAndPeers(), info.seeds, info.peers);
        // Paused by the user or by Pause all (a torrent the policy holds shows Paused, and Pause).
        boolean paused = repository.pausedHashes.contains(info.hash) || repository.queuedHashes.contains(info.hash);
        Layouts.Column(Modifiers.padding(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 16f, 8f), Arrangement.TOP, Alignments.START,
                (Function3) (column, c, ch) -> {
                    ScopeState composer1 = (ScopeState) c;
                    text(StringUtils2.isBlank(info.name) ? strings.nameAfterMetadata() : info.name, null, ColorOps.UNSPECIFIED, composer1);
                    text(detail, null, Material.OUTLINE_VARIANT, composer1);
                    Layouts.Row(EmptyModifier.INSTANCE, Arrangement.START, Alignments.CENTER_VERTICALLY, (Function3) (row, c2, ch2) -> {
                        ScopeState composer2 = (ScopeState) c2;
                        // The paused value is fixed when the row is composed, so a click acts on
                        // the state that was shown and the label changes at the next
                        // recomposition.
                        StorageUi.textButton(paused ? strings.resume() : strings.pause(), true,
                                action(() -> {
                                    if (paused) {
                                        repository.resumeTorrent(info.hash);
                                    } else {
                                        repository.pauseTorrent(info.hash);
                                    }
                                }), composer2);
                        StorageUi.textButton(strings.play(), true, action(() -> {
                            // When playTorrentEntry returns false, the user is told through the
                            // repository's messenger.
                            if (!repository.playTorrentEntry(info, context)) {
                                repository.messenger.send(strings.noPlayableVideo());
                            }
                        }), composer2);
                        // This only opens the confirmation, and the deletion itself happens in
                        // screen's dialog.
                        StorageUi.textButton(strings.remove(), true, action(() -> removeTarget.setValue(info)), composer2);
                        return Unit.INSTANCE;
                    }, composer1, 0);
                    return Unit.INSTANCE;
                }, composer, 0);
        // A divider follows every row, the last one included.
        Material.HorizontalDivider(null, 1f, Material.OUTLINE_VARIANT, composer, 0);
    }
}
