/*
 * The settings screen and the update card, built as Compose functions over a few shared helpers,
 * plus thin hand-offs to kotlinx-coroutines' scope functions. The screen remembers one array of
 * state holders, fills its text fields from the settings on first composition, and writes every
 * change through set(), which runs one of the content store's suspend setters on the repository's
 * scope. Three result launchers feed it: the folder picker stores the granted tree Uri, and the
 * export and import pickers go through backup(), which opens the passphrase dialog. The settings
 * are never changed locally: the checkboxes show the passed-in snapshot, so a tap shows once the
 * stored value comes back.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import space.garsatro.android.GarsaTroApp;

/**
 * The app's settings screen (a), in the class that also holds kotlinx.coroutines' CoroutineScopeKt (renamed; its
 * members hand on to kotlinx-coroutines) and the Compose pieces named below.
 */
public final class ScopeKt {
    /**
     * Only static members; never instantiated.
     */
    private ScopeKt() {
    }

    /** The file row's button icons under the names FileRow reads: enter (open a playable file), exit (open elsewhere), fade (share). */
    public static final ComposableBlock enter = icon(-1183450001, "\u25B6"), exit = icon(-1183450002, "\u2197"), fade = icon(-1183450003, "\u21AA");

    /**
     * Each icon is a ComposableBlock over a single Text of its glyph, with its own key.
     */
    private static ComposableBlock icon(int key, String glyph) {
        return new ComposableBlock(key, false, (kotlin.jvm.functions.Function2) (c, ch) -> {
            TextKt.Text(glyph, null, ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 1, 0, null, (ScopeState) c, 0, 0, 0x20000);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * kotlinx-coroutines' CoroutineScope(context) adds a Job when the context has none, so the
     * scope it returns can be cancelled.
     */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * kotlinx-coroutines cancels the scope's Job with the given cause and throws
     * IllegalStateException when the scope has no Job.
     */
    public static void cancelScope(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /**
     * True as well when the scope's context holds no Job at all, as kotlinx-coroutines reads it.
     */
    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, content) with the $default mask (bit 2: enabled is true); Compose material3. */
    public static void TextButton(kotlin.jvm.functions.Function0 onClick, unnamed.UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            kotlin.jvm.functions.Function3 content, ScopeState composer, int changed, int defaults) {
        // Enabled is forced to true whenever bit 2 of defaults is set, whatever enabled says; a
        // null modifier becomes EmptyModifier, and shape, colors, elevation and changed go no
        // further.
        Material.TextButton(onClick, modifier == null ? EmptyModifier.INSTANCE : modifier, (defaults & 4) != 0 || enabled, content, composer, 0);
    }

    /** DisposableEffect(key, effect) (Compose runtime). */
    public static void d(Object key, Callback effect, ScopeState composer) {
        // The changed flags are always passed as 0.
        Effects.DisposableEffect(key, effect, composer, 0);
    }

    /** The cross of a chosen SAF folder's forget button (LambdaContent 11). */
    public static final ComposableBlock u = new ComposableBlock(-1040137070, false, (kotlin.jvm.functions.Function2) (c, ch) -> {
        TextKt.Text("\u2715", null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c, 0, 0, 0x20004);
        return kotlin.Unit.INSTANCE;
    });

    /**
     * The settings screen (the Settings tab) over the stored settings: the download policy, the folder finished downloads
     * are copied to, the browser homepage, AI & services, the OpenSubtitles key, the language, updates and the encrypted
     * backup. Every change goes to the repository's settings store through its setters; the tab shows it back once stored.
     */
    public static void a(TorrentRepository repository, SettingsSnapshot settings, ScopeState composer, int changed) {
        // Closed by endRestartGroup at the end, which hands back the scope that gets the restart
        // block.
        composer.startRestartGroup(-1040137073);
        UiStrings strings = ProviderNames.activeConfig();
        ContentStore store = repository.contentStore;
        // The application context must be a GarsaTroApp; its rssManager gives the updater for the
        // updates section.
        Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        AppUpdater updater = ((GarsaTroApp) context.getApplicationContext()).rssManager;
        // Built only on the first composition, so the text fields start from the settings then and
        // later changes to the snapshot do not refill them.
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            // The text fields, the backup dialog (shown, export or import, the two passphrases, the picked
            // documents), how the backup went and whether an import is done.
            remembered = new StateHolder[] {ComposeHelpers.stateOf(settings.browserHomepage), ComposeHelpers.stateOf(settings.llmBaseUrl),
                    ComposeHelpers.stateOf(settings.llmModel), ComposeHelpers.stateOf(settings.customApiKey), ComposeHelpers.stateOf(settings.openSubtitlesApiKey),
                    ComposeHelpers.stateOf(Boolean.FALSE), ComposeHelpers.stateOf(Boolean.FALSE), ComposeHelpers.stateOf(""), ComposeHelpers.stateOf(""),
                    ComposeHelpers.stateOf(null), ComposeHelpers.stateOf(null), ComposeHelpers.stateOf(""), ComposeHelpers.stateOf(Boolean.FALSE)};
            composer.updateRememberedValue(remembered);
        }
        // The indexes below must keep the order of the array built above.
        StateHolder[] state = (StateHolder[]) remembered;
        StateHolder homepage = state[0], baseUrl = state[1], model = state[2], apiKey = state[3], subtitleKey = state[4];
        StateHolder dialog = state[5], exporting = state[6], passphrase = state[7], repeated = state[8], exportUri = state[9], importUri = state[10];
        StateHolder backupStatus = state[11], imported = state[12];
        // The persistable read and write grant is taken before the Uri string is stored, so when
        // the grant throws SecurityException nothing is stored and only the message is sent; a
        // null result (picker cancelled) changes nothing.
        ResultLauncher folderPicker = ResultLauncher.rememberLauncher(new ResultContract((byte) 2), (Function1) result -> {
            if (result != null) {
                try {
                    context.getContentResolver().takePersistableUriPermission((Uri) result,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    set(repository, c -> store.removeStringSuspending(result.toString(), c)).invoke();
                } catch (SecurityException e) {
                    // The message goes through the repository's messenger, not the screen.
                    repository.messenger.send(strings.folderAccessNotKept());
                }
            }
            return Unit.INSTANCE;
        }, composer);
        // Export receives the suggested file name as launch input (see the export button); the
        // picked document goes to backup() as an export.
        ResultLauncher exportPicker = ResultLauncher.rememberLauncher(new ResultContract((byte) 0), (Function1) result -> {
            backup(result, true, exportUri, exporting, dialog);
            return Unit.INSTANCE;
        }, composer);
        // Launched with null input; the picked document goes to backup() as an import.
        ResultLauncher importPicker = ResultLauncher.rememberLauncher(new ResultContract((byte) 1), (Function1) result -> {
            backup(result, false, importUri, exporting, dialog);
            return Unit.INSTANCE;
        }, composer);
        // Filled, then scrollable, then padded by 16 on each side, so the padding scrolls with the
        // content.
        UiModifier screen = Modifiers.padding(Modifiers.verticalScroll(Modifiers.fillMaxSize(EmptyModifier.INSTANCE, 1f), ScrollState.remember(composer), true), 16f);
        Layouts.Column(screen, Arrangement.spacedBy(8f, null), Alignments.START, (Function3) (column, c1, ch1) -> {
            ScopeState composer1 = (ScopeState) c1;
            heading(strings.downloadsAndStorage(), composer1);
            // Each toggle gets the stored value and stores its opposite on a tap, through the
            // setter lambda given here.
            toggle(strings.wifiOnly(), strings.pauseOnMetered(), settings.wifiOnly, repository, (v, c) -> store.setFlagsAndSuspend(v, c), composer1);
            toggle(strings.chargingOnly(), strings.pauseOnBattery(), settings.chargingOnly, repository, (v, c) -> store.setBooleanSuspending(v, c), composer1);
            toggle(strings.sequentialStreamFirst(), strings.streamFirstPieceOrder(), settings.sequentialDefault, repository,
                    (v, c) -> store.toggleSuspending(v, c), composer1);
            heading(strings.saveLocation(), composer1);
            // An empty customSaveDirUri means no folder is chosen. Otherwise the last path
            // segment, which Uri decodes, fills the text: a tree Uri ending in
            // /tree/primary%3AMovies gives primary:Movies.
            boolean folderChosen = !settings.customSaveDirUri.isEmpty();
            line(folderChosen ? String.format(strings.downloadsCopiedTo(), Uri.parse(settings.customSaveDirUri).getLastPathSegment())
                    : strings.downloadsCopiedToDownloadsFolder(), composer1);
            // The second button only shows with a folder chosen; it stores an empty string through
            // the same setter the picker uses, which brings back the Downloads text.
            buttons(composer1, folderChosen ? strings.changeFolder() : strings.chooseFolder(), (Function0) () -> {
                folderPicker.launch(null);
                return Unit.INSTANCE;
            }, folderChosen ? strings.useDownloadsFolder() : null, set(repository, c -> store.removeStringSuspending("", c)));
            heading(strings.homepage(), composer1);
            field(homepage, strings.homepageHint(), false, composer1);
            // The homepage is trimmed only when stored; the field keeps what was typed.
            buttons(composer1, strings.save(), set(repository, c -> store.deleteStringSuspending(((String) homepage.getValue()).trim(), c)), null, null);
            heading(strings.aiAndServices(), composer1);
            // One TextButton per provider in a sideways-scrolling row; each sits in a replace
            // group keyed by the id's hash, and it is marked chosen when its id equals that of the
            // provider looked up from the stored setting.
            Layouts.Row(Modifiers.horizontalScroll(EmptyModifier.INSTANCE, ScrollState.remember(composer1), true), Arrangement.START, Alignments.CENTER_VERTICALLY,
                    (Function3) (row, c2, ch2) -> {
                        for (Object provider : LlmProviders.PROVIDERS) {
                            String id = ((LlmProvider) provider).id;
                            ((ScopeState) c2).startReplaceGroup(id.hashCode());
                            Material.TextButton(set(repository, c -> store.lookupSuspending(id, c)), null, true,
                                    new ComposableLambda(provider, id.equals(LlmProviders.findProvider(settings.llmProvider).id), (byte) 0), (ScopeState) c2, 0);
                            ((ScopeState) c2).end(false);
                        }
                        return Unit.INSTANCE;
                    }, composer1, 0);
            // Compared by reference with LlmProviders.CUSTOM, the value findProvider returns for
            // that provider.
            boolean custom = LlmProviders.findProvider(settings.llmProvider) == LlmProviders.CUSTOM;
            line(custom ? strings.customEndpointHint() : strings.providerNeedsOwnKey(), composer1);
            field(baseUrl, strings.baseUrl(), false, composer1);
            field(model, strings.model(), false, composer1);
            // Model and base URL are stored together in one call, untrimmed, unlike the two keys
            // further down.
            buttons(composer1, strings.save(), set(repository, c -> store.putPairSuspending((String) model.getValue(), (String) baseUrl.getValue(), c)), null, null);
            line(strings.thinkingLevel(), composer1);
            Layouts.Row(Modifiers.horizontalScroll(EmptyModifier.INSTANCE, ScrollState.remember(composer1), true), Arrangement.START, Alignments.CENTER_VERTICALLY,
                    (Function3) (row, c2, ch2) -> {
                        // Each effort is cast to String for the setter and compared with the
                        // stored effort to mark the chosen one.
                        for (Object effort : LlmProviders.REASONING_EFFORTS) {
                            ((ScopeState) c2).startReplaceGroup(effort.hashCode());
                            Material.TextButton(set(repository, c -> store.findSuspending((String) effort, c)), null, true,
                                    new ComposableLambda(effort, effort.equals(settings.llmEffort), (byte) 1), (ScopeState) c2, 0);
                            ((ScopeState) c2).end(false);
                        }
                        return Unit.INSTANCE;
                    }, composer1, 0);
            // The replace-group key differs by branch (1 with the toggle, 2 without), so switching
            // providers swaps whole groups rather than matching the toggle's slots against an
            // empty branch.
            composer1.startReplaceGroup(custom ? 1 : 2);
            if (custom) {
                toggle(strings.sendThinkingLevel(), strings.reasoningEffortHint(), settings.llmCustomSendsEffort, repository,
                        (v, c) -> store.storeBooleanSuspending(v, c), composer1);
            }
            composer1.end(false);
            // Shown masked; stored trimmed only when Save key is pressed.
            field(apiKey, strings.customKeyHint(), true, composer1);
            buttons(composer1, strings.saveKey(), set(repository, c -> store.loadSuspending(((String) apiKey.getValue()).trim(), c)), null, null);
            heading(strings.subtitlesLabel(), composer1);
            field(subtitleKey, strings.openSubtitlesKeyHint(), true, composer1);
            buttons(composer1, strings.saveKey(), set(repository, c -> store.fetchStringSuspending(((String) subtitleKey.getValue()).trim(), c)), null, null);
            heading(strings.language(), composer1);
            // Each label runs its own ChatActions over the repository, kind 5 for the first and
            // kind 6 for the second.
            buttons(composer1, "English", new ChatActions(repository, (byte) 5)::run, "\u4e2d\u6587", new ChatActions(repository, (byte) 6)::run);
            // A Play install shows only a note; any other install gets the auto-check toggle, the
            // check button and the last check's status.
            composer1.startReplaceGroup(updater.getInstalledFromPlayStore() ? 1 : 2);
            if (updater.getInstalledFromPlayStore()) {
                line(strings.updatesViaPlay(), composer1);
            } else {
                toggle(strings.autoCheckForUpdates(), null, settings.updatesAutoCheck, repository, (v, c) -> store.commitSuspending(v, c), composer1);
                buttons(composer1, strings.checkForUpdates(), (Function0) () -> {
                    // check is called with true for this button.
                    updater.check(true);
                    return Unit.INSTANCE;
                }, null, null);
                // How the last check went, while no update is on offer (the update card shows one).
                Object status = FlowStates.collectAsState(updater.getErrorStateFlow(), composer1).getValue();
                // A null status shows as an empty line.
                line(status == null ? "" : (String) status, composer1);
            }
            composer1.end(false);
            heading(strings.backup(), composer1);
            line(strings.backupDescription(), composer1);
            buttons(composer1, strings.export(), (Function0) () -> {
                // The name is only a suggestion for the document the user creates.
                exportPicker.launch("garsatro-settings.dfc");
                return Unit.INSTANCE;
            }, strings.importLabel(), (Function0) () -> {
                importPicker.launch(null);
                return Unit.INSTANCE;
            });
            // Empty unless the dialog or the runner set a message.
            line((String) backupStatus.getValue(), composer1);
            // The imported flag shows the done text; false shows an empty line.
            line(Boolean.TRUE.equals(imported.getValue()) ? strings.settingsImported() : "", composer1);
            return Unit.INSTANCE;
        }, composer, 0);
        // The dialog state is set by backup() once a document is picked, and cleared by dismissing
        // or by the runner.
        composer.startReplaceGroup(Boolean.TRUE.equals(dialog.getValue()) ? 1 : 2);
        if (Boolean.TRUE.equals(dialog.getValue())) {
            // Export asks for the passphrase twice; the runner hides the dialog and backs up on the "settings-backup" thread.
            boolean export = Boolean.TRUE.equals(exporting.getValue());
            SettingsActionRunner runner = new SettingsActionRunner(dialog, exportUri, importUri, repository, context, exporting, backupStatus, imported, (byte) 2);
            Function0 confirm = () -> {
                // Only export compares the two passphrases; import has a single field. On a
                // mismatch nothing runs and the dialog stays open with the message.
                if (export && !passphrase.getValue().equals(repeated.getValue())) {
                    backupStatus.setValue(strings.passphrasesDoNotMatch());
                } else {
                    backupStatus.setValue("");
                    // The runner gets the passphrase first; both fields are cleared only after, so
                    // a later dialog starts empty.
                    runner.invoke(passphrase.getValue());
                    passphrase.setValue("");
                    repeated.setValue("");
                }
                return Unit.INSTANCE;
            };
            // Dismissing only hides the dialog; the picked Uris and any typed passphrase stay in
            // state.
            Dialogs.alertDialog(() -> {
                dialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, (Function2) (c, ch) -> {
                // A single confirm button, labelled by the mode; no dismiss button is passed.
                buttons((ScopeState) c, export ? strings.export() : strings.importLabel(), confirm, null, null);
                return Unit.INSTANCE;
            }, null, null, (Function2) (c, ch) -> {
                heading(strings.backup(), (ScopeState) c);
                return Unit.INSTANCE;
            }, (Function2) (c, ch) -> {
                Layouts.Column(EmptyModifier.INSTANCE, Arrangement.spacedBy(8f, null), Alignments.START, (Function3) (col, c1, ch1) -> {
                    field(passphrase, strings.passphrase(), true, (ScopeState) c1);
                    ((ScopeState) c1).startReplaceGroup(export ? 1 : 2);
                    if (export) {
                        field(repeated, strings.repeatPassphrase(), true, (ScopeState) c1);
                    }
                    ((ScopeState) c1).end(false);
                    // Shows the mismatch message under the fields while the dialog is open.
                    line((String) backupStatus.getValue(), (ScopeState) c1);
                    return Unit.INSTANCE;
                }, (ScopeState) c, 0);
                return Unit.INSTANCE;
            }, null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
        }
        composer.end(false);
        // endRestartGroup returns null when nothing here needs a restart; otherwise the restart
        // block is a LambdaContent over the same repository and settings.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaContent(repository, settings, (byte) 0);
        }
    }

    /**
     * The update card over the main screen while a release is on offer (found by the automatic check or by Check for
     * updates): Update now downloads and installs it, Later drops the offer (stopping a download), Skip this version stores
     * the version the checks pass over, and with a magnet the release is added as a torrent instead.
     */
    public static void updateCard(GarsaTroApp app, ScopeState composer) {
        AppUpdater updater = app.rssManager;
        TorrentRepository repository = app.getRepository();
        // Both flows are collected on each composition; the card shows only while the offer is
        // non-null.
        AvailabilityInfo info = (AvailabilityInfo) FlowStates.collectAsState(updater.getUpdateStateFlow(), composer).getValue();
        InstallState state = (InstallState) FlowStates.collectAsState(updater.getInstallStateFlow(), composer).getValue();
        composer.startReplaceGroup(info == null ? 1 : 2);
        if (info != null) {
            ComposeHelpers.p(info, state, () -> {
                updater.downloadUpdate(info);
                return Unit.INSTANCE;
            }, () -> {
                updater.cancel();
                updater.reset();
                return Unit.INSTANCE;
            }, set(repository, c -> {
                updater.reset();
                return repository.contentStore.readStringSuspending(info.versionName, c);
            }), info.magnet == null ? null : new ResumableTask(repository, updater, info, (byte) 1), null, null, composer, 0);
        }
        composer.end(false);
    }

    /** The document picked for a backup (null when cancelled) opens the passphrase dialog. */
    private static void backup(Object picked, boolean export, StateHolder uri, StateHolder exporting, StateHolder dialog) {
        // A null pick (cancelled) leaves the state as it was, so the dialog stays closed;
        // otherwise the Uri goes in the holder for its mode and the dialog opens.
        if (picked != null) {
            uri.setValue(picked);
            exporting.setValue(export);
            dialog.setValue(Boolean.TRUE);
        }
    }

    /** A click that runs one of the store's suspend setters on the repository's scope. */
    private static Function0 set(TorrentRepository repository, Function1<Continuation, Object> setter) {
        // Nothing runs until the returned click is invoked; each click starts the setter again
        // through runInScope, which passes the continuation on and never uses the scope argument.
        return () -> {
            repository.runInScope((Function2) (scope, continuation) -> setter.invoke((Continuation) continuation));
            return Unit.INSTANCE;
        };
    }

    private static void heading(String text, ScopeState composer) {
        // Primary coloured with 8 of padding above, to set each section apart.
        TextKt.Text(text, Modifiers.padding(EmptyModifier.INSTANCE, 0f, 8f, 0f, 0f), Material.PRIMARY, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
    }

    private static void line(String text, ScopeState composer) {
        TextKt.Text(text, null, ColorOps.UNSPECIFIED, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
    }

    /** A checkbox row: the title, and under it what the setting does; a tap stores the other value. */
    private static void toggle(String title, String detail, boolean on, TorrentRepository repository, Function2<Boolean, Continuation, Object> setter, ScopeState composer) {
        // The group is keyed by the title's hash.
        composer.startReplaceGroup(title.hashCode());
        // Shared by the checkbox and the whole row; the row passes !on, so a tap on a row showing
        // true stores false, and the checkbox only changes once the snapshot brings the stored
        // value back.
        Function1 onChange = value -> {
            set(repository, c -> setter.invoke((Boolean) value, c)).invoke();
            return Unit.INSTANCE;
        };
        Layouts.Row(Modifiers.clickable(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), true, () -> onChange.invoke(!on)), Arrangement.spacedBy(12f, null),
                Alignments.CENTER_VERTICALLY, (Function3) (row, c, ch) -> {
                    Material.Checkbox(on, onChange, null, true, null, (ScopeState) c, 0);
                    Layouts.Column(EmptyModifier.INSTANCE, Arrangement.TOP, Alignments.START, (Function3) (col, c1, ch1) -> {
                        line(title, (ScopeState) c1);
                        // With a null detail only the title is shown.
                        if (detail != null) {
                            TextKt.Text(detail, null, AppColors.MUTED, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c1, 0, 0, 262136);
                        }
                        return Unit.INSTANCE;
                    }, (ScopeState) c, 0);
                    return Unit.INSTANCE;
                }, composer, 0);
        composer.end(false);
    }

    private static void field(StateHolder value, String label, boolean secret, ScopeState composer) {
        // Each edit goes only into the state holder; nothing is stored until the matching save
        // button runs.
        OutlinedTextFieldKt.OutlinedTextField((String) value.getValue(), (Function1) text -> {
            value.setValue(text);
            return Unit.INSTANCE;
        }, Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), false, null, (Function2) (c, ch) -> {
            line(label, (ScopeState) c);
            return Unit.INSTANCE;
        }, null, null, null, false, secret ? new PasswordVisualTransformation() : null, null, null, true, 1, 1, null, null, composer, 0, 0, 0);
    }

    /** One or two buttons in a row (second null: one). */
    private static void buttons(ScopeState composer, String first, Function0 onFirst, String second, Function0 onSecond) {
        // The second button and its group only appear when a second label is given; onSecond is
        // not read otherwise.
        Layouts.Row(EmptyModifier.INSTANCE, Arrangement.spacedBy(8f, null), Alignments.CENTER_VERTICALLY, (Function3) (row, c, ch) -> {
            button(first, onFirst, (ScopeState) c);
            ((ScopeState) c).startReplaceGroup(second == null ? 1 : 2);
            if (second != null) {
                button(second, onSecond, (ScopeState) c);
            }
            ((ScopeState) c).end(false);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    private static void button(String label, Function0 onClick, ScopeState composer) {
        // Material's Button with the primary colours and the label as its only content.
        Material.Button(onClick, null, true, null, Material.PRIMARY, Material.ON_PRIMARY, null, (Function3) (row, c, ch) -> {
            line(label, (ScopeState) c);
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
