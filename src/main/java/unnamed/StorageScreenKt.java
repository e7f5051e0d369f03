/*
 * Builds a file-browser screen in Jetpack Compose with one or two panes, plus the helpers those
 * panes rely on. StorageSelector either lays out two equally weighted panes with a thin divider
 * and a saved active-pane id, or shows one pane that is marked active. FileListItem does the
 * per-pane work. It remembers a CommanderRepository, turns its flows into state, and keeps saved
 * per-pane state (root, app path, SAF folder id, SAF stack, selection). Launched effects keyed on
 * that state reload the listing. updateStoragePath and openFileSelection read and write those same
 * state holders to step up a level or pick the listing call. openExternalItem and formatFileSize
 * serve individual entries.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class StorageScreenKt {
    /**
     * Pattern that openExternalItem tests against an entry's name. Only a matching name lets the
     * app try to open the file itself before it falls back to a view intent.
     */
    public static final RegexPattern defaultColors = FormatPatterns.SUPPORTED;
    /**
     * Saver that FileListItem passes to rememberSaveableWithSaver for each pane's SAF stack, so
     * the list of pushed folder entries is saved and restored with the pane.
     */
    public static final ListSaver filePickerLauncher = Savers.listSaver(new SaveLambda((byte) 2), new RestoreLambda((byte) 1));
    /**
     * Saver for each pane's selection set in FileListItem, used in the same way as the stack saver
     * above.
     */
    public static final ListSaver documentPickerLauncher = Savers.listSaver(new SaveLambda((byte) 3), new RestoreLambda((byte) 2));

    /**
     * Composable entry point. The low bits of `changed` come from the caller. Each parameter owns
     * a bit slot in `dirty`: file gives 4 if changed and 2 if not, torrentRepository gives 32 or
     * 16, dualPane gives 256 or 128.
     */
    public static final void StorageSelector(File file, TorrentRepository torrentRepository, boolean dualPane, ScopeState composer,
            int changed) {
        composer.startRestartGroup(-420613656);
        // Worked example: with changed = 0 and nothing changed, dirty = 2|16|128 = 146. If only
        // file changed, dirty = 4|16|128 = 148.
        int dirty = (composer.changedInstance(file) ? 4 : 2) | changed | (composer.changedInstance(torrentRepository) ? 32 : 16)
                | (composer.changedBoolean(dualPane) ? 256 : 128);
        // 0x93 keeps the force bit and the "unchanged" bit of each slot. The body can be skipped
        // only when the result is exactly 146, meaning all three arguments are unchanged and
        // nothing is forced. With dirty 148 the masked value is 144, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // An empty input array means the active-pane state is never reset by inputs. It lives
            // as long as this call site and its saved state.
            Object[] noInputs = new Object[0];
            Object activeInit = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.VALUE;
            // rememberedValue returns the EmptyMarker sentinel only on first composition. The
            // initializer lambda is therefore created and stored once, then reused on every later
            // recomposition.
            if (activeInit == empty) {
                activeInit = new InitLambda((byte) 21);
                composer.updateRememberedValue(activeInit);
            }
            // id of the pane that currently has focus ("L" or "R")
            StateHolder activePane = (StateHolder) Saveables.rememberSaveable(noInputs, (Function0) activeInit, composer, 48);
            // The two branches open replace groups with different keys. Toggling dualPane
            // therefore discards one layout and builds the other, instead of trying to reuse the
            // old nodes.
            if (dualPane) {
                composer.startReplaceGroup(-2081455120);
                UiModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                RowColumnMeasurePolicy rowPolicy = RowColumnMeasurePolicy.row(Arrangement.START, Alignments.TOP, composer, 0);
                // The compound key hash identifies this layout node's position in the composition.
                // It is written to the node below through SET_HASH and APPLY_HASH.
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocals = composer.currentCompositionLocalMap();
                UiModifier rowModifier = ComposeHelpers.materialize(composer, fillMaxSize);
                NodeConstructor constructor = Defaults.CONSTRUCTOR;
                composer.startReusableNode();
                // When the composer is inserting (first composition of this node), a new layout
                // node is created. Otherwise the existing node is reused and only the setters
                // below update it.
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // The measure policy, composition locals, key hash and modifier are pushed into
                // the node in this fixed order. The same pattern opens every layout node in this
                // file.
                NodeSetter setMeasurePolicy = Defaults.SET_MEASURE_POLICY;
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeSetter setLocals = Defaults.SET_LOCALS;
                NodeUpdater.set(setLocals, composer, rowLocals);
                Integer rowHashValue = rowHash;
                NodeSetter setHash = Defaults.SET_HASH;
                NodeUpdater.set(setHash, composer, rowHashValue);
                NodeSetter applyHash = Defaults.APPLY_HASH;
                NodeUpdater.apply(composer, applyHash);
                NodeSetter setModifier = Defaults.SET_MODIFIER;
                NodeUpdater.set(setModifier, composer, rowModifier);
                // left pane
                float leftWeight = 1.0F;
                if (!(1.0F > 0.0)) {
                    Validation.fail("invalid weight; must be greater than zero");
                }
                // Both panes use weight 1.0 with fill set. The row's width left after the 1-wide
                // divider is therefore split equally between them.
                WeightModifier leftModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : leftWeight, true);
                Alignment topStart = Alignments.TOP_START;
                BoxMeasurePolicy leftPolicy = new BoxMeasurePolicy(topStart, false);
                int leftHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap leftLocals = composer.currentCompositionLocalMap();
                UiModifier leftMaterialized = ComposeHelpers.materialize(composer, leftModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, leftPolicy);
                NodeUpdater.set(setLocals, composer, leftLocals);
                NodeHashes.updateHash(leftHash, composer, setHash, composer, applyHash);
                NodeUpdater.set(setModifier, composer, leftMaterialized);
                // The left pane counts as active when the saved pane id equals "L".
                boolean leftActive = Equality.areEqual((String) activePane.getValue(), "L");
                // The activation lambda captures the activePane holder. It is rebuilt only when
                // that holder instance changes, or on first composition.
                boolean leftChanged = composer.changed(activePane);
                Object activateLeft = composer.rememberedValue();
                if (leftChanged || activateLeft == empty) {
                    activateLeft = new StateLambda(activePane, (byte) 21);
                    composer.updateRememberedValue(activateLeft);
                }
                Function0 onActivateLeft = (Function0) activateLeft;
                // Passes on this call's change bits for file (0xe) and torrentRepository (0x70)
                // and adds the fixed bits 0x1c0. 0x1c0 has no bits in 0xc00 or 0x6000, so
                // FileListItem still checks isActive and onPaneActivate itself.
                int paneChanged = dirty & 0xe | 0x1c0 | dirty & 0x70;
                FileListItem(file, torrentRepository, "L", leftActive, onActivateLeft, composer, paneChanged);
                // Closes the left pane's box node. The `true` argument ends a node group, not a
                // plain group.
                composer.end(true);
                // divider between the panes
                Layouts.Box(Modifiers.background(SizeModifiers.width(1.0F).then(fillMaxSize),
                        ((AppColors) composer.consume(ColorLocals.LOCAL_COLORS)).panel, UiKt.RECTANGLE), null, false, null, composer, 0);
                // right pane
                float rightWeight = 1.0F;
                if (!(1.0F > 0.0)) {
                    Validation.fail("invalid weight; must be greater than zero");
                }
                WeightModifier rightModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : rightWeight, true);
                BoxMeasurePolicy rightPolicy = new BoxMeasurePolicy(topStart, false);
                int rightHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rightLocals = composer.currentCompositionLocalMap();
                UiModifier rightMaterialized = ComposeHelpers.materialize(composer, rightModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rightPolicy);
                NodeUpdater.set(setLocals, composer, rightLocals);
                NodeHashes.updateHash(rightHash, composer, setHash, composer, applyHash);
                NodeUpdater.set(setModifier, composer, rightMaterialized);
                // The right pane is active when the saved id equals "R". The two panes can never
                // both be active, because the state holds a single string.
                boolean rightActive = Equality.areEqual((String) activePane.getValue(), "R");
                boolean rightChanged = composer.changed(activePane);
                Object activateRight = composer.rememberedValue();
                if (rightChanged || activateRight == empty) {
                    activateRight = new StateLambda(activePane, (byte) 22);
                    composer.updateRememberedValue(activateRight);
                }
                FileListItem(file, torrentRepository, "R", rightActive, (Function0) activateRight, composer, paneChanged);
                // These calls close, in order, the right box, the row node and the dual-pane
                // replace group. Their order must mirror the start calls above.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else {
                // Single-pane branch. The activation lambda is remembered once with no keys and
                // never rebuilt, because nothing it could capture changes.
                composer.startReplaceGroup(-2080667813);
                Object noOp = composer.rememberedValue();
                if (noOp == empty) {
                    noOp = new InitLambda((byte) 22);
                    composer.updateRememberedValue(noOp);
                }
                Function0 onActivate = (Function0) noOp;
                // Fixed pane id "L" and isActive true. The mask 0x6dc0 sets bits in both 0xc00 and
                // 0x6000, so FileListItem skips its own change checks for isActive and
                // onPaneActivate and trusts these constant values.
                FileListItem(file, torrentRepository, "L", true, onActivate, composer, dirty & 0xe | 0x6dc0 | dirty & 0x70);
                composer.end(false);
            }
        } else {
            // Nothing relevant changed, so the composer jumps past this group's stored content and
            // keeps it as is.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed by itself. The restart block calls
        // StorageSelector again with the same arguments and the original `changed` bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StorageSelectorRestart(file, torrentRepository, dualPane, changed);
        }
    }

    /**
     * One browser pane. It owns a repository, saved navigation state per paneId, refresh effects,
     * the header, the entry list, the selection bar, the error text and three dialogs.
     * onPaneActivate is wrapped into every user action so that touching a pane can mark it active.
     */
    public static final void FileListItem(File file, TorrentRepository torrentRepository, String paneId, boolean isActive,
            Function0 onPaneActivate, ScopeState composer, int changed) {
        composer.startRestartGroup(911612503);
        int dirty = (composer.changedInstance(file) ? 4 : 2) | changed | (composer.changedInstance(torrentRepository) ? 32 : 16);
        // The isActive bit is only computed when the caller left its slot (0xc00) empty.
        // StorageSelector's single-pane path fills this slot, so the check is skipped there.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(isActive) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onPaneActivate) ? 16384 : 8192;
        }
        // 0x2493 selects the force bit plus the "unchanged" bit of five slots (2, 16, 128, 1024,
        // 8192, which sum to 9362). The body can be skipped only when every one of those slots
        // reports unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object repositoryValue = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.VALUE;
            // The repository is built only on first composition, from the application context and
            // the file passed at that time. A different file passed later does not rebuild it
            // here.
            if (repositoryValue == empty) {
                repositoryValue = new CommanderRepository(Objects.requireNonNull(context.getApplicationContext()), file);
                composer.updateRememberedValue(repositoryValue);
            }
            CommanderRepository repository = (CommanderRepository) repositoryValue;
            // Each repository flow is collected into state. A new emission recomposes this pane
            // with the latest listing, granted SAF folders, folder sizes or free-space value.
            StateHolder listing = FlowStates.collectAsState(repository.listingView, composer);
            StateHolder folders = FlowStates.collectAsState(repository.safStore.flow, composer);
            StateHolder folderSizes = FlowStates.collectAsState(repository.sizesView, composer);
            StateHolder freeSpace = FlowStates.collectAsState(repository.storageTotalView, composer);
            // Every saveable below is keyed on paneId. A pane with a different id starts from its
            // own initial values, and the "L" and "R" panes keep separate saved roots, paths,
            // stacks and selections.
            Object[] rootInputs = {paneId};
            Object rootInit = composer.rememberedValue();
            if (rootInit == empty) {
                rootInit = new InitLambda((byte) 23);
                composer.updateRememberedValue(rootInit);
            }
            StateHolder rootState = (StateHolder) Saveables.rememberSaveable(rootInputs, (Function0) rootInit, composer, 48);
            Object[] pathInputs = {paneId};
            Object pathInit = composer.rememberedValue();
            if (pathInit == empty) {
                pathInit = new InitLambda((byte) 25);
                composer.updateRememberedValue(pathInit);
            }
            StateHolder appPath = (StateHolder) Saveables.rememberSaveable(pathInputs, (Function0) pathInit, composer, 48);
            Object[] folderIdInputs = {paneId};
            Object folderIdInit = composer.rememberedValue();
            if (folderIdInit == empty) {
                folderIdInit = new InitLambda((byte) 26);
                composer.updateRememberedValue(folderIdInit);
            }
            StateHolder safFolderId = (StateHolder) Saveables.rememberSaveable(folderIdInputs, (Function0) folderIdInit, composer, 48);
            Object[] stackInputs = {paneId};
            Object stackInit = composer.rememberedValue();
            if (stackInit == empty) {
                stackInit = new InitLambda((byte) 27);
                composer.updateRememberedValue(stackInit);
            }
            Function0 stackFactory = (Function0) stackInit;
            // The SAF stack uses a custom saver because its list of entries needs one to be saved
            // and restored.
            StateHolder safStack = Saveables.rememberSaveableWithSaver(stackInputs, StorageScreenKt.filePickerLauncher, stackFactory, composer);
            Object[] selectionInputs = {paneId};
            Object selectionInit = composer.rememberedValue();
            if (selectionInit == empty) {
                selectionInit = new InitLambda((byte) 28);
                composer.updateRememberedValue(selectionInit);
            }
            Function0 selectionFactory = (Function0) selectionInit;
            StateHolder selection = Saveables.rememberSaveableWithSaver(selectionInputs, StorageScreenKt.documentPickerLauncher,
                    selectionFactory, composer);
            // the granted SAF folder whose id is currently selected
            Iterator iterator = ((List) folders.getValue()).iterator();
            // Linear search over the granted folders. The first folder whose id equals the saved
            // id wins. If none match, or the list is empty, selectedFolder is null.
            Object next;
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = next = iterator.next();
            } while (!((SafFolder) next).id.equals((String) safFolderId.getValue()));
            SafFolder selectedFolder = (SafFolder) found;
            // These three plain states are not saveable. A null target means no rename or details
            // dialog, and false means no delete confirmation. They reset when the composable
            // leaves the composition.
            Object renameValue = composer.rememberedValue();
            if (renameValue == empty) {
                renameValue = MathUtil.mutableStateOf(null);
                composer.updateRememberedValue(renameValue);
            }
            StateHolder renameTarget = (StateHolder) renameValue;
            Object detailsValue = composer.rememberedValue();
            if (detailsValue == empty) {
                detailsValue = MathUtil.mutableStateOf(null);
                composer.updateRememberedValue(detailsValue);
            }
            StateHolder detailsTarget = (StateHolder) detailsValue;
            Object deleteValue = composer.rememberedValue();
            if (deleteValue == empty) {
                deleteValue = MathUtil.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(deleteValue);
            }
            StateHolder deleteConfirm = (StateHolder) deleteValue;
            ResultContract contract = new ResultContract((byte) 2);
            // Bitwise `|` is used instead of `||` so that every changed() call runs on each
            // composition. Each call reads a slot of remembered state, so skipping one would
            // misalign later reads.
            boolean launcherChanged = composer.changedInstance(context) | composer.changedInstance(repository)
                    | composer.changed(safFolderId) | composer.changed(rootState) | composer.changed(safStack)
                    | composer.changed(selection);
            Object launcherCallback = composer.rememberedValue();
            // The launcher result callback captures the repository, context and navigation state.
            // It is rebuilt whenever any of them changes, so a result coming back is handled
            // against current values.
            if (launcherChanged || launcherCallback == empty) {
                launcherCallback = new CallbackLambda(repository, selection, context, safFolderId, rootState, safStack, (byte) 2);
                composer.updateRememberedValue(launcherCallback);
            }
            ResultLauncher launcher = ResultLauncher.rememberLauncher(contract, (Function1) launcherCallback, composer);
            // The refresh effect restarts whenever any of these five values changes. Examples are
            // switching root, entering a subfolder, changing the SAF folder, pushing or popping
            // the stack, or the granted-folder list updating.
            Object[] effectKeys = new Object[5];
            effectKeys[0] = (StorageRoot) rootState.getValue();
            effectKeys[1] = (String) appPath.getValue();
            effectKeys[2] = (String) safFolderId.getValue();
            effectKeys[3] = (List) safStack.getValue();
            effectKeys[4] = (List) folders.getValue();
            // The effect block itself is rebuilt only when the objects it captures change. The
            // keys above decide when the running effect restarts.
            boolean refreshChanged = composer.changed(rootState) | composer.changedInstance(selectedFolder)
                    | composer.changedInstance(repository) | composer.changed(safStack) | composer.changed(appPath);
            Object refreshBlock = composer.rememberedValue();
            if (refreshChanged || refreshBlock == empty) {
                refreshBlock = new RefreshEffect(selectedFolder, repository, rootState, safStack, appPath, null);
                composer.updateRememberedValue(refreshBlock);
            }
            Effects.LaunchedEffect(effectKeys, (kotlin.jvm.functions.Function2) refreshBlock, composer, 0);
            StorageRoot currentRoot = (StorageRoot) rootState.getValue();
            String listingPath = ((ListingState) listing.getValue()).path;
            boolean syncChanged = composer.changed(rootState) | composer.changedInstance(repository);
            Object syncBlock = composer.rememberedValue();
            if (syncChanged || syncBlock == empty) {
                syncBlock = new GuideRefreshTask(repository, rootState, null, (byte) 2);
                composer.updateRememberedValue(syncBlock);
            }
            // A second effect keyed on the current root and the listing's reported path. It
            // restarts whenever the repository reports a new path or the root changes.
            Effects.LaunchedEffect(currentRoot, listingPath, (kotlin.jvm.functions.Function2) syncBlock, composer, 0);
            List entries = ((ListingState) listing.getValue()).entries;
            Set selected = (Set) selection.getValue();
            StorageRoot root = (StorageRoot) rootState.getValue();
            StorageRoot saf = StorageRoot.SAF;
            StorageRoot appStorage = StorageRoot.APP_STORAGE;
            int canGoUp;
            // Going up is possible in app storage when the app path is not blank, or in SAF when
            // the stack holds at least one entry. For example, app path "Music/Albums" gives 1,
            // and SAF with an empty stack gives 0.
            if (root == appStorage && !StringUtils2.isBlank((String) appPath.getValue())
                    || (StorageRoot) rootState.getValue() == saf && !((List) safStack.getValue()).isEmpty()) {
                canGoUp = 1;
            } else {
                canGoUp = 0;
            }
            boolean backEnabled;
            // Back is intercepted only by the active pane and only when it can go up. Otherwise
            // the handler is disabled and back presses reach other handlers.
            if (isActive && canGoUp != 0) {
                backEnabled = true;
            } else {
                backEnabled = false;
            }
            // The back action is rebuilt when the repository or any state it captures changes, so
            // it always acts on the current listing and stack.
            boolean backChanged = composer.changed(rootState) | composer.changed(appPath) | composer.changedInstance(repository)
                    | composer.changed(listing) | composer.changed(safStack);
            Object backAction = composer.rememberedValue();
            if (backChanged || backAction == empty) {
                backAction = new DeferredTask(repository, rootState, listing, appPath, safStack, (byte) 1);
                composer.updateRememberedValue(backAction);
            }
            Effects.BackHandler(backEnabled, (Function0) backAction, composer, 0);
            UiModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            RowColumnMeasurePolicy columnPolicy = RowColumnMeasurePolicy.column(Arrangement.TOP, Alignments.START,
                    composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnModifier = ComposeHelpers.materialize(composer, fillMaxSize);
            NodeConstructor constructor = Defaults.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Defaults.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = Defaults.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, columnLocals);
            Integer columnHashValue = columnHash;
            NodeSetter setHash = Defaults.SET_HASH;
            NodeUpdater.set(setHash, composer, columnHashValue);
            NodeSetter applyHash = Defaults.APPLY_HASH;
            NodeUpdater.apply(composer, applyHash);
            NodeSetter setModifier = Defaults.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, columnModifier);
            // header row: storage chooser, up button and status text
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            // Header row: full width, with symmetric padding of 10 and 4, and children centered
            // vertically.
            UiModifier headerModifier = UiKt.paddingSymmetric(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), 10.0F, 4.0F);
            Alignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowColumnMeasurePolicy rowPolicy = RowColumnMeasurePolicy.row(Arrangement.START, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowModifier = ComposeHelpers.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            NodeHashes.updateHash(rowHash, composer, setHash, composer, applyHash);
            NodeUpdater.set(setModifier, composer, rowModifier);
            StorageRoot headerRoot = (StorageRoot) rootState.getValue();
            List folderList = (List) folders.getValue();
            // The onPaneActivate slot bits. A value of 16384 means the caller reported this
            // callback as changed, which forces every lambda that captures it to be rebuilt.
            int activateBits = dirty & 0xe000;
            // The root selector callback captures the activation handler and every navigation
            // holder it may reset. It is rebuilt if any of those holders changes.
            boolean selectChanged = activateBits == 16384 | composer.changed(rootState) | composer.changed(appPath)
                    | composer.changed(safStack) | composer.changed(safFolderId) | composer.changed(selection);
            Object selectRoot = composer.rememberedValue();
            if (selectChanged || selectRoot == empty) {
                selectRoot = new CallbackLambda(onPaneActivate, selection, rootState, appPath, safStack, safFolderId, (byte) 3);
                composer.updateRememberedValue(selectRoot);
            }
            Function1 onSelectRoot = (Function1) selectRoot;
            boolean folderChanged = activateBits == 16384 | composer.changed(rootState) | composer.changed(safFolderId)
                    | composer.changed(safStack) | composer.changed(selection);
            Object selectFolder = composer.rememberedValue();
            if (folderChanged || selectFolder == empty) {
                selectFolder = new SelectLambda(onPaneActivate, selection, rootState, safFolderId, safStack, (byte) 1);
                composer.updateRememberedValue(selectFolder);
            }
            Function1 onSelectFolder = (Function1) selectFolder;
            // The navigate callback does not capture onPaneActivate, so the activation bits are
            // not part of its rebuild check.
            boolean navigateChanged = composer.changedInstance(repository) | composer.changed(safFolderId) | composer.changed(rootState);
            Object navigate = composer.rememberedValue();
            if (navigateChanged || navigate == empty) {
                navigate = new NavigateLambda(repository, safFolderId, rootState, (byte) 3);
                composer.updateRememberedValue(navigate);
            }
            Function1 onNavigate = (Function1) navigate;
            // The launch lambda depends only on the launcher instance and is rebuilt when the
            // launcher changes.
            boolean launcherInstanceChanged = composer.changedInstance(launcher);
            Object launch = composer.rememberedValue();
            if (launcherInstanceChanged || launch == empty) {
                launch = new LaunchLambda(launcher, (byte) 1);
                composer.updateRememberedValue(launch);
            }
            // Argument mapping into StorageContent: the root selector is passed as onRefresh, the
            // folder selector as onPathLeftClick, the navigate callback as onNavigateTo, and the
            // launcher trigger as onSafTreeClick.
            StorageContent(headerRoot, selectedFolder, folderList, onSelectRoot, onSelectFolder, onNavigate, (Function0) launch, composer, 0);
            Layouts.Spacer(SizeModifiers.width(8.0F), composer, 0);
            // The up button appears only when canGoUp is set. Its action captures the same state
            // as the back action, plus onPaneActivate.
            if (canGoUp != 0) {
                composer.startReplaceGroup(-1139990543);
                boolean upChanged = activateBits == 16384 | composer.changed(rootState) | composer.changed(appPath)
                        | composer.changedInstance(repository) | composer.changed(listing) | composer.changed(safStack);
                Object upAction = composer.rememberedValue();
                if (upChanged || upAction == empty) {
                    upAction = new ActionLambda(onPaneActivate, repository, rootState, listing, appPath, safStack, (byte) 1);
                    composer.updateRememberedValue(upAction);
                }
                Function0 onUp = (Function0) upAction;
                ComposableBlock upContent = StorageUi.UP_BUTTON_CONTENT;
                Widgets.button(onUp, null, false, null, null, upContent, composer, 1572864, 62);
                composer.end(false);
            } else {
                // An empty replace group with its own key keeps the group structure stable when
                // the button is absent, so later groups keep their slots.
                composer.startReplaceGroup(-1139744527);
                composer.end(false);
            }
            if (!(1.0F > 0.0)) {
                Validation.fail("invalid weight; must be greater than zero");
            }
            // A weight-1 spacer takes all remaining row width and pushes the status text to the
            // end of the header.
            Layouts.Spacer(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composer, 0);
            String status;
            // In app storage the status shows the free space, or an empty string until the
            // free-space flow has a value. For other roots it shows the entry count, e.g. 12
            // entries gives "12 " followed by the localized items label.
            if ((StorageRoot) rootState.getValue() == appStorage) {
                Number free = (Long) freeSpace.getValue();
                if (free != null) {
                    Object[] formatArgs = new Object[1];
                    long freeBytes = free.longValue();
                    String format = ProviderNames.get().freeSpaceFormat();
                    formatArgs[0] = StorageUi.formatSize(freeBytes);
                    // The localized format string gets one argument, the formatted byte count.
                    status = String.format(format, Arrays.copyOf(formatArgs, 1));
                } else {
                    status = "";
                }
            } else {
                status = entries.size() + " " + ProviderNames.get().itemsLabel();
            }
            LocalKey typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle statusStyle = ((TextStyles) composer.consume(typographyLocal)).small;
            long secondaryColor = Palette.SECONDARY_TEXT;
            TextKt.Text(status, null, secondaryColor, null, 0L, 0L, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
            // Closes the header row node. The path line and list that follow belong to the outer
            // column.
            composer.end(true);
            // The path line is shown only when the repository reports a non-blank path. The text
            // is the path behind a fixed prefix.
            if (!StringUtils2.isBlank(((ListingState) listing.getValue()).path)) {
                composer.startReplaceGroup(1412007215);
                String pathText = "\ud83d\udcc1 ".concat(((ListingState) listing.getValue()).path);
                TextStyle pathStyle = ((TextStyles) composer.consume(typographyLocal)).small;
                long pathColor = Palette.PATH_TEXT;
                TextKt.Text(pathText, UiKt.paddingWithDefaults(modifierRoot, 14.0F, 0.0F, 2), pathColor, null, 0L, 0L, 0L, 2, false, 1, 0,
                        pathStyle, composer, 48, 24960, 110584);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1412299669);
                composer.end(false);
            }
            // file list area
            WeightModifier listWeight = new WeightModifier(1.0F, true);
            BoxMeasurePolicy listPolicy = new BoxMeasurePolicy(Alignments.TOP_START, false);
            int listHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap listLocals = composer.currentCompositionLocalMap();
            UiModifier listModifier = ComposeHelpers.materialize(composer, listWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, listPolicy);
            NodeUpdater.set(setLocals, composer, listLocals);
            NodeHashes.updateHash(listHash, composer, setHash, composer, applyHash);
            NodeUpdater.set(setModifier, composer, listModifier);
            // The empty-state message appears only when there are no entries and no error. With an
            // error and no entries, the list branch runs with nothing to draw, and the error text
            // below is shown instead.
            if (entries.isEmpty() && StringUtils2.isBlank(((ListingState) listing.getValue()).error)) {
                composer.startReplaceGroup(-1244235035);
                BoxMeasurePolicy centerPolicy = new BoxMeasurePolicy(Alignments.CENTER, false);
                int centerHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap centerLocals = composer.currentCompositionLocalMap();
                UiModifier centerModifier = ComposeHelpers.materialize(composer, fillMaxSize);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, centerPolicy);
                NodeUpdater.set(setLocals, composer, centerLocals);
                NodeHashes.updateHash(centerHash, composer, setHash, composer, applyHash);
                NodeUpdater.set(setModifier, composer, centerModifier);
                // In SAF mode the empty text is the no-SAF-folder message. In other roots it is
                // the empty-folder message.
                TextKt.Text((StorageRoot) rootState.getValue() == saf ? ProviderNames.get().noSafFolder() : ProviderNames.get().emptyFolder(),
                        null, secondaryColor, null, 0L, 0L, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typographyLocal)).medium,
                        composer, 0, 0, 131066);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1243644919);
                // The list has 10 units of padding on every side and 6 units between items.
                PaddingSpec listPadding = new FixedPadding(10.0F, 10.0F, 10.0F, 10.0F);
                Arrangement itemSpacing = Arrangement.spacedBy(6.0F, Alignments.TOP);
                // (dirty & 0x70) == 32 means torrentRepository was already reported changed, so
                // the short-circuit skips its own changedInstance check. The same test reappears
                // for the rename action.
                boolean listChanged = composer.changedInstance(entries) | composer.changedInstance(selected) | activateBits == 16384
                        | composer.changed(selection) | composer.changed(rootState) | composer.changed(safStack)
                        | composer.changed(appPath) | composer.changed(listing) | composer.changedInstance(repository)
                        | ((dirty & 0x70) == 32 || composer.changedInstance(torrentRepository)) | composer.changedInstance(context)
                        | composer.changed(folderSizes);
                Object listContent = composer.rememberedValue();
                // The item content lambda captures the current entries, the selection and every
                // holder an item action may touch. It is rebuilt when any of them changes, so rows
                // never act on a stale listing.
                if (listChanged || listContent == empty) {
                    listContent = new ContentRenderer(entries, selected, onPaneActivate, selection, rootState, safStack, appPath, listing,
                            repository, torrentRepository, context, folderSizes);
                    composer.updateRememberedValue(listContent);
                }
                Widgets.lazyColumn(24966, 490, null, itemSpacing, null, null, (Function1) listContent, composer, null, fillMaxSize,
                        listPadding, false);
                composer.end(false);
            }
            // Closes the weighted list box. The selection bar and error text follow it inside the
            // column.
            composer.end(true);
            // The selection action bar appears only while at least one entry is selected. It
            // receives the holders it sets to open the rename, details and delete dialogs.
            if (!((Collection) selected).isEmpty()) {
                composer.startReplaceGroup(1418509434);
                Surfaces.surface(null, null, ((AppColors) composer.consume(ColorLocals.LOCAL_COLORS)).panel, 0L, 0.0F,
                        UiKt.composableLambda(845801274,
                                new SelectionBarContent(selected, entries, selection, renameTarget, detailsTarget, deleteConfirm), composer),
                        composer, 12582912, 123);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1419673205);
                composer.end(false);
            }
            // Error text from the listing, shown below the list whenever the error string is not
            // blank.
            if (!StringUtils2.isBlank(((ListingState) listing.getValue()).error)) {
                composer.startReplaceGroup(1419733872);
                String error = ((ListingState) listing.getValue()).error;
                TextStyle errorStyle = ((TextStyles) composer.consume(typographyLocal)).small;
                long errorColor = Palette.ERROR_TEXT;
                TextKt.Text(error, UiKt.paddingAll(modifierRoot, 10.0F), errorColor, null, 0L, 0L, 0L, 0, false, 0, 0, errorStyle, composer,
                        48, 0, 131064);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1419933109);
                composer.end(false);
            }
            // Closes the outer column. The dialogs below are composed after it and are not laid
            // out in the column.
            composer.end(true);
            // A non-null rename target opens the rename dialog, seeded with that entry's current
            // name.
            if ((FileEntry) renameTarget.getValue() != null) {
                composer.startReplaceGroup(784501847);
                FileEntry renaming = (FileEntry) renameTarget.getValue();
                String currentName = renaming.name;
                boolean renameChanged = composer.changedInstance(repository) | composer.changed(selection)
                        | ((dirty & 0x70) == 32 || composer.changedInstance(torrentRepository)) | composer.changed(rootState)
                        | composer.changedInstance(selectedFolder) | composer.changed(safStack) | composer.changed(appPath);
                Object renameAction = composer.rememberedValue();
                if (renameChanged || renameAction == empty) {
                    renameAction = new SettingsActionRunner(repository, selection, torrentRepository, renameTarget, selectedFolder, rootState,
                            safStack, appPath, (byte) 1);
                    composer.updateRememberedValue(renameAction);
                }
                Function1 onRename = (Function1) renameAction;
                // The dismiss lambda is created once. The holder it captures is itself remembered
                // and never replaced, so no rebuild is needed.
                Object dismissRename = composer.rememberedValue();
                if (dismissRename == empty) {
                    dismissRename = new StateLambda(renameTarget, (byte) 23);
                    composer.updateRememberedValue(dismissRename);
                }
                // The 384 bits fill ActionBar's onDismiss slot. ActionBar compares only title and
                // onRename itself.
                ActionBar(currentName, onRename, (Function0) dismissRename, composer, 384);
                composer.end(false);
            } else {
                composer.startReplaceGroup(785412875);
                composer.end(false);
            }
            // The details dialog shows while detailsTarget is non-null. Its content reads
            // folderSizes so that directory sizes appear once they are known.
            if ((FileEntry) detailsTarget.getValue() != null) {
                composer.startReplaceGroup(785482997);
                FileEntry details = (FileEntry) detailsTarget.getValue();
                Object dismissDetails = composer.rememberedValue();
                if (dismissDetails == empty) {
                    dismissDetails = new StateLambda(detailsTarget, (byte) 24);
                    composer.updateRememberedValue(dismissDetails);
                }
                Dialogs.alertDialog((Function0) dismissDetails,
                        UiKt.composableLambda(2050468577, new StateContentLambda(detailsTarget, (byte) 6), composer), null, null,
                        StorageUi.DETAILS_TITLE,
                        UiKt.composableLambda(-1939595332, new LabelContentLambda(details, folderSizes, (byte) 12), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1769526, 16284);
                composer.end(false);
            } else {
                composer.startReplaceGroup(786672715);
                composer.end(false);
            }
            // The delete confirmation shows while deleteConfirm is true. Its confirm content
            // captures the entries and selected set as they are in this composition.
            if ((Boolean) deleteConfirm.getValue()) {
                composer.startReplaceGroup(786735304);
                Object dismissDelete = composer.rememberedValue();
                if (dismissDelete == empty) {
                    dismissDelete = new StateLambda(deleteConfirm, (byte) 25);
                    composer.updateRememberedValue(dismissDelete);
                }
                Dialogs.alertDialog((Function0) dismissDelete,
                        UiKt.composableLambda(-314267870, new DeleteConfirmLambda(repository, selection, rootState, safStack, appPath,
                                deleteConfirm, selectedFolder, torrentRepository, entries, selected), composer),
                        null, UiKt.composableLambda(666686944, new StateContentLambda(deleteConfirm, (byte) 7), composer),
                        StorageUi.DELETE_TITLE, UiKt.composableLambda(-9364483, new DeleteTextLambda(selected, (byte) 10), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.end(false);
            } else {
                composer.startReplaceGroup(787937515);
                composer.end(false);
            }
        } else {
            // When nothing changed and nothing is forced, the stored UI of this pane is kept
            // unchanged.
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block recomposes this pane alone with the same arguments and the
            // original `changed` bits.
            scope.block = new FileListItemRestart(file, torrentRepository, paneId, isActive, onPaneActivate, changed);
        }
    }

    /**
     * Moves one level up. In app storage it sets the stored path to the parent of the listing's
     * current path. In any other root it drops the last SAF stack entry.
     */
    public static final void updateStoragePath(CommanderRepository repository, StateHolder rootState, StateHolder listingState,
            StateHolder storagePath, StateHolder safStack) {
        StorageRoot root = (StorageRoot) rootState.getValue();
        StorageRoot appStorage = StorageRoot.APP_STORAGE;
        if (root == appStorage) {
            ListingState listing = (ListingState) listingState.getValue();
            String path = listing.path;
            StorageRoot listingRoot = listing.root;
            String fallback = "";
            String parent;
            // The parent is derived only when the listing itself belongs to app storage and has a
            // non-blank path. Otherwise the stored path falls back to "", the top level.
            if (listingRoot == appStorage && !StringUtils2.isBlank(path)) {
                // Trailing slashes are trimmed first so that "Music/Albums/" gives "Music" and not
                // "Music/Albums". A path with no slash, such as "Music", yields the default "".
                parent = StringUtils2.substringBeforeLast(StringUtils2.trimEnd(path, '/'), '/', "");
            } else {
                parent = null;
            }
            storagePath.setValue(parent != null ? parent : fallback);
            return;
        }
        // The parent is derived from the listing's path, not from the stored path value, so this
        // step follows whatever the repository last reported.
        safStack.setValue(ListOps.dropLast((List) safStack.getValue()));
    }

    /**
     * Picks the listing call for the current state. SAF lists the chosen folder plus the pushed
     * stack segments, and every other root lists the stored path.
     */
    public static final void openFileSelection(SafFolder folder, CommanderRepository repository, StateHolder rootState,
            StateHolder safStack, StateHolder storagePath) {
        StorageRoot root = (StorageRoot) rootState.getValue();
        StorageRoot saf = StorageRoot.SAF;
        if (root == saf) {
            String title = "";
            // In SAF with no selected folder, it asks for the top-level SAF listing with an empty
            // path and stops.
            if (folder == null) {
                repository.listEntries(saf, "");
                return;
            }
            // The title is the label of the deepest stack entry, or "" when the stack is empty or
            // that label is null.
            GroupEntry last = (GroupEntry) ListOps.lastOrNull((List) safStack.getValue());
            if (last != null) {
                String label = (String) last.label;
                if (label != null) {
                    title = label;
                }
            }
            List base = PlayerComposables.toList(folder.segments);
            Iterable stack = (List) safStack.getValue();
            // The capacity is the stack's size when it is a collection, otherwise 10. It only
            // presizes the list.
            ArrayList segments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(stack, 10));
            for (GroupEntry entry : (Iterable<GroupEntry>) stack) {
                segments.add((String) entry.segment);
            }
            // The folder's own segments come first, followed by each stack entry's segment in push
            // order, joined with "/". For example, ["Docs"] plus ["a","b"] gives "Docs/a/b".
            repository.listSaf(title, folder, ListOps.joinToString(ListOps.plus(base, segments), "/", null, null, null, 62));
            return;
        }
        // Non-SAF roots list the stored path for the current root. An empty stored path lists the
        // root's top level.
        repository.listEntries((StorageRoot) rootState.getValue(), (String) storagePath.getValue());
    }

    /**
     * Rename dialog. It holds an editable text state, and the confirm content receives onRename
     * with that text while the dismiss content calls onDismiss. Only title (4 or 2) and onRename
     * (32 or 16) are compared here. The onDismiss slot is taken from the caller's bits.
     */
    public static final void ActionBar(String title, Function1 onRename, Function0 onDismiss, ScopeState composer, int changed) {
        composer.startRestartGroup(396407298);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(onRename) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object textValue = composer.rememberedValue();
            // The text state is seeded from title only on first composition. A later title change
            // does not reset what the user typed while the dialog stays open.
            if (textValue == EmptyMarker.VALUE) {
                textValue = MathUtil.mutableStateOf(title);
                composer.updateRememberedValue(textValue);
            }
            StateHolder text = (StateHolder) textValue;
            Dialogs.alertDialog(onDismiss, UiKt.composableLambda(-116462006, new RenameConfirmLambda(onRename, text, (byte) 0), composer),
                    null, UiKt.composableLambda(-661334580, new DismissLambda(onDismiss, (byte) 4), composer), StorageUi.RENAME_TITLE,
                    UiKt.composableLambda(-1478643441, new StateContentLambda(text, (byte) 8), composer), null, 0L, 0L, 0L, 0L, null,
                    composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block re-invokes ActionBar with the original arguments and bits.
            scope.block = new RestartLambda(title, onRename, onDismiss, changed, (byte) 4);
        }
    }

    /**
     * Header chooser. A clickable surface shows the current root and SAF folder and opens a
     * dropdown. The dropdown items call the four callbacks and can close the menu through the
     * shared expanded state.
     */
    public static final void StorageContent(StorageRoot storageRoot, SafFolder safPathPrefix, List safPathList, Function1 onRefresh,
            Function1 onPathLeftClick, Function1 onNavigateTo, Function0 onSafTreeClick, ScopeState composer, int changed) {
        composer.startRestartGroup(-462584995);
        // The enum is compared by ordinal with changedInt, and each of the seven parameters takes
        // its own slot. Skipping needs every "unchanged" bit set, adding up to 599186 under the
        // 0x92493 mask.
        int dirty = changed | (composer.changedInt(storageRoot.ordinal()) ? 4 : 2) | (composer.changed(safPathPrefix) ? 32 : 16)
                | (composer.changed(safPathList) ? 256 : 128) | (composer.changedInstance(onRefresh) ? 2048 : 1024)
                | (composer.changedInstance(onPathLeftClick) ? 16384 : 8192) | (composer.changedInstance(onNavigateTo) ? 131072 : 65536)
                | (composer.changedInstance(onSafTreeClick) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object menuValue = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.VALUE;
            if (menuValue == empty) {
                // Menu open state lives only in this composition, is not saveable, and starts
                // closed.
                menuValue = MathUtil.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(menuValue);
            }
            StateHolder menuExpanded = (StateHolder) menuValue;
            RoundedShape shape = RoundedShape.roundedCorner(8.0F);
            long color = ((AppColors) composer.consume(ColorLocals.LOCAL_COLORS)).panel;
            Object openMenu = composer.rememberedValue();
            if (openMenu == empty) {
                openMenu = new StateLambda(menuExpanded, (byte) 28);
                composer.updateRememberedValue(openMenu);
            }
            Function0 onOpenMenu = (Function0) openMenu;
            Surfaces.surface(Modifiers.clickable(EmptyModifier.INSTANCE, true, onOpenMenu), shape, color, 0L, 0.0F,
                    UiKt.composableLambda(210994424, new LabelContentLambda(storageRoot, safPathPrefix, (byte) 13), composer), composer,
                    12582912, 120);
            // The expanded flag is read here, so opening or closing the menu recomposes this
            // function.
            boolean expanded = (Boolean) menuExpanded.getValue();
            Object closeMenu = composer.rememberedValue();
            if (closeMenu == empty) {
                closeMenu = new StateLambda(menuExpanded, (byte) 29);
                composer.updateRememberedValue(closeMenu);
            }
            // The menu items get the expanded holder so each item can collapse the menu after it
            // runs its callback.
            Menus.dropdownMenu(expanded, (Function0) closeMenu, null, null, null, null, 0L, 0.0F,
                    UiKt.composableLambda(2129885698,
                            new MenuItemsLambda(onRefresh, safPathList, onSafTreeClick, menuExpanded, onPathLeftClick, onNavigateTo),
                            composer),
                    composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StorageContentRestart(storageRoot, safPathPrefix, safPathList, onRefresh, onPathLeftClick, onNavigateTo,
                    onSafTreeClick, changed);
        }
    }

    public static final void setBooleanState(StateHolder state, boolean value) {
        // Stores the value boxed as a Boolean into the holder.
        state.setValue(value);
    }

    /**
     * Opens an entry outside the list. Names matching the supported pattern are first offered to
     * the torrent repository's own openers. If that does not succeed, a view intent is tried, and
     * failures are reported through the repository's message flow.
     */
    public static final void openExternalItem(FileEntry entry, CommanderRepository repository, TorrentRepository torrentRepository,
            Context context) {
        MessageFlow messages = torrentRepository.messages;
        String name = entry.name;
        String mimeType = entry.mimeType;
        boolean opened;
        // formats the app can show itself are opened internally first
        if (StorageScreenKt.defaultColors.matches(name)) {
            StorageMode mode = entry.mode;
            String location = entry.path;
            // App-mode entries are opened by path and name. Other entries treat the path as a URI
            // string and pass it with the MIME type.
            if (mode == StorageMode.APP) {
                opened = torrentRepository.openAppFile(location, name, context);
            } else {
                Uri uri = Uri.parse(location);
                opened = torrentRepository.openUriFile(uri, name, mimeType, context);
            }
        } else {
            opened = false;
        }
        // A false result from the internal openers, or a non-matching name, falls through to an
        // external view intent built from the repository's resolved URI.
        if (!opened) {
            Intent intent = StorageUi.viewIntent(name, repository.resolveUri(entry), mimeType);
            // With no intent available, the user gets the no-app message and nothing is launched.
            if (intent == null) {
                messages.show(ProviderNames.get().noAppToOpen());
                return;
            }
            Object result;
            // Any Throwable from startActivity is caught and wrapped as a Failure. It turns into
            // the open-failed message instead of crashing the caller.
            try {
                context.startActivity(intent);
                result = UnitValue.INSTANCE;
            } catch (Throwable e) {
                result = new Failure(e);
            }
            if (Failures.exceptionOrNull(result) != null) {
                messages.show(ProviderNames.get().openFailed());
            }
        }
    }

    /**
     * Returns the text shown as an entry's size.
     */
    public static final String formatFileSize(FileEntry entry, Map sizes) {
        // Plain files show their own formatted size.
        if (!entry.directory) {
            return StorageUi.formatSize(entry.size);
        }
        // Directories outside app mode have no computed size and get a fixed placeholder.
        if (entry.mode != StorageMode.APP) {
            return "\u2014";
        }
        // App-mode directories look up their size by path in the sizes map. The map must hold Long
        // values keyed by path.
        Number size = (Long) sizes.get(entry.path);
        if (size != null) {
            return StorageUi.formatSize(size.longValue());
        }
        // A directory whose size is not yet in the map gets a different placeholder from the
        // non-app one, so the two cases stay distinguishable.
        return "\u2026";
    }
}
