/*
 * Draws the HTTP downloads tab in Compose: an input row that enqueues a typed URL, an explanation
 * line, a scrolling column with one block per item, and a remove confirmation dialog. Two
 * remembered holders drive it: the URL text and removeTarget, the item awaiting removal. A row's
 * Remove button sets removeTarget, which makes the dialog appear, and Cancel clears it. Items come
 * from manager.items collected as state, so each new emission recomposes the list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The downloads tab (MainContent's "HTTP" section): the add field, then a row for each HTTP download
 * with its name, progress bar, size, state and actions (Pause, Resume, Open, Remove); Open runs
 * ResumableTask label 10, Remove asks first and runs label 12.
 */
public final class DownloadsScreen {
    /**
     * Colour of the status line for a download in ERROR state; every other line uses
     * ColorOps.UNSPECIFIED.
     */
    private static final long ERROR_COLOR = ColorOps.fromArgb(0xFFB3261E);

    private DownloadsScreen() {
    }

    /**
     * The first composition finds EmptyMarker.VALUE, builds a StateHolder with initial and stores
     * it; later recompositions get that same holder back, so url and removeTarget survive redraws.
     */
    private static StateHolder rememberState(Object initial, ScopeState composer) {
        Object value = composer.rememberedValue();
        if (value == EmptyMarker.VALUE) {
            value = new StateHolder(initial);
            composer.updateRememberedValue(value);
        }
        return (StateHolder) value;
    }

    /**
     * Shared text line with 16 horizontal and 2 vertical padding; the other Text parameters are
     * passed as zero or null.
     */
    private static void text(String value, long color, ScopeState composer) {
        TextKt.Text(value, Modifiers.padding(EmptyModifier.INSTANCE, 16f, 2f), color, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
    }

    public static void HttpDownloads(DownloadManager manager, TorrentRepository repository, UiStrings strings, ScopeState composer) {
        StateHolder url = rememberState("", composer);
        StateHolder removeTarget = rememberState(null, composer);
        List items = (List) FlowStates.collectAsState(manager.items, composer).getValue();
        Layouts.Row(Modifiers.padding(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 16f, 0f), Arrangement.START, Alignments.CENTER_VERTICALLY, (Function3) (row, c, ch) -> {
            ScopeState composer1 = (ScopeState) c;
            // The text is trimmed once per composition of the row. Add is enabled only when the
            // trimmed text is non-empty, and the click enqueues this trimmed copy rather than the
            // raw field text.
            String typed = StringUtils2.trim((String) url.getValue()).toString();
            OutlinedTextFieldKt.OutlinedTextField((String) url.getValue(), (Function1) value -> {
                url.setValue(value);
                return kotlin.Unit.INSTANCE;
            }, Modifiers.weight(EmptyModifier.INSTANCE, 1f, true), false, null, (Function2) (c1, ch1) -> StorageUi.text(strings.addDownload(), (ScopeState) c1),
                    null, null, null, false, null, null, null, true, 1, 1, null, null, composer1, 0, 0, 0);
            StorageUi.textButton(strings.add(), !typed.isEmpty(), () -> {
                // The tab's add uses every default: no headers, the name from the server or the URL, any host.
                DownloadManager.enqueue(manager, typed, null, null, false, 30);
                // Clearing the field also disables Add again on the next recomposition, because
                // typed becomes empty.
                url.setValue("");
                return kotlin.Unit.INSTANCE;
            }, composer1);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        text(strings.addDownloadExplanation(), ColorOps.UNSPECIFIED, composer);
        Material.HorizontalDivider(null, 1f, Material.OUTLINE_VARIANT, composer, 0);
        Layouts.Column(Modifiers.verticalScroll(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), ScrollState.remember(composer), true), Arrangement.TOP,
                Alignments.START, (Function3) (column, c, ch) -> {
                    ScopeState composer1 = (ScopeState) c;
                    if (items.isEmpty()) {
                        text(strings.noFileDownloadsYet(), ColorOps.UNSPECIFIED, composer1);
                    }
                    for (Object o : items) {
                        DownloadItem item = (DownloadItem) o;
                        // Each row's group is keyed by its item id's hash, so rows keep their
                        // slots when items are added, removed or reordered.
                        composer1.startReplaceGroup(item.id.hashCode());
                        row(manager, repository, item, removeTarget, strings, composer1);
                        composer1.end(false);
                    }
                    return kotlin.Unit.INSTANCE;
                }, composer, 0);
        // This is non-null only after a row's Remove button has stored an item, and the dialog is
        // drawn for as long as it stays set.
        DownloadItem target = (DownloadItem) removeTarget.getValue();
        if (target != null) {
            Function0 dismiss = () -> {
                removeTarget.setValue(null);
                return kotlin.Unit.INSTANCE;
            };
            Dialogs.alertDialog(dismiss,
                    (Function2) (c, ch) -> {
                        // Confirm passes the manager, the item and the removeTarget holder to
                        // ResumableTask kind 12 and starts it with resume().
                        StorageUi.textButton(strings.remove(), true, () -> new ResumableTask(manager, target, removeTarget, (byte) 12).resume(), (ScopeState) c);
                        return kotlin.Unit.INSTANCE;
                    }, null,
                    (Function2) (c, ch) -> {
                        StorageUi.textButton(strings.cancelLabel(), true, dismiss, (ScopeState) c);
                        return kotlin.Unit.INSTANCE;
                    },
                    (Function2) (c, ch) -> StorageUi.text(strings.removeDownloadConfirm(), (ScopeState) c),
                    // Remove keeps a finished file; the dialog says so.
                    target.state == DownloadState.DONE ? (Function2) (c, ch) -> StorageUi.text(strings.finishedFileKept(), (ScopeState) c) : null,
                    null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
        }
    }

    /** The state as the list shows it; a failed download shows its error. */
    private static String stateText(DownloadItem item, UiStrings strings) {
        switch (item.state) {
            case QUEUED:
                return strings.queued();
            case RUNNING:
                // For RUNNING with a speed above 0, a middle dot, the formatted speed and "/s" are
                // appended; a speed of 0 shows only the label.
                return strings.downloading() + (item.speed > 0 ? " \u00b7 " + StorageUi.formatSize(item.speed) + "/s" : "");
            case PAUSED:
                return strings.paused();
            case DONE:
                return strings.done();
            default:
                // ERROR with a null error shows the prefix alone.
                return strings.errorPrefix() + (item.error == null ? "" : item.error);
        }
    }

    private static void row(DownloadManager manager, TorrentRepository repository, DownloadItem item, StateHolder removeTarget, UiStrings strings, ScopeState composer) {
        text(item.fileName, ColorOps.UNSPECIFIED, composer);
        // DONE is forced to full even when the size was never known, since progress() returns 0
        // then. Other states are clamped to 0..1 so that doneBytes beyond totalBytes cannot
        // overdraw the bar. Example: 300 of 1200 bytes gives 0.25.
        float progress = item.state == DownloadState.DONE ? 1f : Math.max(0f, Math.min(1f, item.progress()));
        UiModifier track = Modifiers.height(Modifiers.padding(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 16f, 2f), 8f);
        Layouts.Box(Modifiers.background(track, Material.OUTLINE_VARIANT, RoundedShape.RECTANGLE), Alignments.TOP_START, false, (Function3) (box, c, ch) -> {
            // The filled bar is drawn only above zero, at a width fraction equal to progress
            // inside the 8-high track.
            if (progress > 0f) {
                Layouts.Box(Modifiers.background(Modifiers.fillMaxHeight(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, progress), 1f), Material.PRIMARY, RoundedShape.RECTANGLE),
                        Alignments.TOP_START, false, (Function3) (b, c1, ch1) -> kotlin.Unit.INSTANCE, (ScopeState) c, 0);
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        // The total is appended only when it is above zero; an unknown size (-1) shows the done
        // bytes alone.
        String size = StorageUi.formatSize(item.doneBytes) + (item.totalBytes > 0 ? " / " + StorageUi.formatSize(item.totalBytes) : "");
        // The percentage truncates: 0.999 shows 99%, so only DONE or an exact 1.0 shows 100%.
        text((int) (progress * 100) + "% \u00b7 " + size + " \u00b7 " + stateText(item, strings),
                item.state == DownloadState.ERROR ? ERROR_COLOR : ColorOps.UNSPECIFIED, composer);
        Layouts.Row(Modifiers.padding(EmptyModifier.INSTANCE, 8f, 0f), Arrangement.START, Alignments.CENTER_VERTICALLY, (Function3) (row, c, ch) -> {
            ScopeState composer1 = (ScopeState) c;
            // The buttons are grouped by the state ordinal, so a state change replaces the
            // composed buttons as a whole.
            composer1.startReplaceGroup(item.state.ordinal());
            // QUEUED and RUNNING offer Pause, PAUSED offers Resume and DONE offers Open; ERROR
            // gets only Remove.
            if (item.state == DownloadState.RUNNING || item.state == DownloadState.QUEUED) {
                StorageUi.textButton(strings.pause(), true, () -> {
                    manager.pause(item.id);
                    return kotlin.Unit.INSTANCE;
                }, composer1);
            } else if (item.state == DownloadState.PAUSED) {
                StorageUi.textButton(strings.resume(), true, () -> {
                    manager.resume(item.id);
                    return kotlin.Unit.INSTANCE;
                }, composer1);
            } else if (item.state == DownloadState.DONE) {
                StorageUi.textButton(strings.open(), true, () -> new ResumableTask(new ShareContext(manager.app), repository, item).resume(), composer1);
            }
            composer1.end(false);
            // Remove deletes nothing here; it only stores the item so that HttpDownloads shows the
            // confirm dialog.
            StorageUi.textButton(strings.remove(), true, () -> {
                removeTarget.setValue(item);
                return kotlin.Unit.INSTANCE;
            }, composer1);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        Material.HorizontalDivider(null, 1f, Material.OUTLINE_VARIANT, composer, 0);
    }
}
