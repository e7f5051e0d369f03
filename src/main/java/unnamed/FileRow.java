/*
 * Draws one entry of a file list as a three-argument composable lambda taking an item scope, the
 * composer state and change flags. When the flags call for it, it emits a padded Row. The Row
 * holds a checkbox only while the selection set is non-empty, an emoji icon chosen from the
 * entry's directory flag and name, and a weighted Column with the name and a size-and-date line.
 * For files shown outside selection mode it adds two Sets.clickable items, each driven by a
 * remembered MenuAction or OpenAction that is rebuilt only when its inputs change.
 */
package unnamed;

import android.content.Context;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FileRow implements Function3 {
    /**
     * A non-empty set turns on selection mode: the checkbox appears and the trailing clickables
     * are left out.
     */
    public final Set selection;
    /**
     * Goes to the checkbox as its checked value and into SelectionHandler; the icon uses
     * entry.directory, not this flag.
     */
    public final boolean isFolder;
    public final StateHolder onSelect;
    public final FileEntry entry;
    public final Function0 onOpen;
    public final CommanderRepository menuActions;
    public final TorrentRepository scope;
    public final Context context;
    /**
     * Read through getValue on every recomposition, and its Map is handed to formatFileSize
     * together with the entry.
     */
    public final StateHolder labels;

    public FileRow(Set selection, boolean isFolder, StateHolder onSelect, FileEntry entry, Function0 onOpen, CommanderRepository menuActions, TorrentRepository scope, Context context, StateHolder labels) {
        this.selection = selection;
        this.isFolder = isFolder;
        this.onSelect = onSelect;
        this.entry = entry;
        this.onOpen = onOpen;
        this.menuActions = menuActions;
        this.scope = scope;
        this.context = context;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object t, Object t2, Object t3) {
        ListItemScope itemScope = (ListItemScope) t;
        ScopeState scopeState = (ScopeState) t2;
        int changedFlags = ((Number) t3).intValue();
        // A null item scope fails here with NullPointerException.
        itemScope.getClass();
        // Example: flags 16 give (16 & 0x11) == 16, so the second argument is false and the first
        // is 0; flags 17 give true and 1. When needsRecompose returns false the whole row goes to
        // the skip branch at the end.
        if (scopeState.needsRecompose(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            Alignment primary = Alignments.CENTER_VERTICALLY;
            Modifier paddingOf = Modifiers.padding(Modifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), 12.0f, 8.0f);
            FileEntry entry = this.entry;
            String path = entry.name;
            boolean isDirectory = entry.directory;
            // Row measure policy with START arrangement and vertical centering, obtained through
            // the composer.
            RowColumnMeasurePolicy rowPolicy = RowColumnMeasurePolicy.row(Arrangement.START, primary, scopeState, 48);
            int i4 = Long.hashCode(scopeState.currentCompositeKeyHash);
            LocalMap applier = scopeState.applier();
            Modifier mModifier22 = ComposeHelpers.applyRememberedModifier(scopeState, paddingOf);
            Defaults.INSTANCE.getClass();
            NodeFactory nodeFactory = NodeOps.create;
            // Row node: created while inserting, reused otherwise
            scopeState.startNode();
            if (scopeState.inserting) {
                scopeState.createNode(nodeFactory);
            } else {
                scopeState.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            // Node properties go in a fixed order: measure policy, local map, key hash, the
            // afterKeyHash run, then the modifier. The Column below repeats this order with
            // updateHash in place of the key-hash pair.
            NodeUpdates.set(setMeasurePolicy, scopeState, rowPolicy);
            NodeSetter setLocalMap = NodeOps.setLocalMap;
            NodeUpdates.set(setLocalMap, scopeState, applier);
            Integer keyHash = i4;
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            NodeUpdates.set(setKeyHash, scopeState, keyHash);
            NodeSetter afterKeyHash = NodeOps.afterKeyHash;
            NodeUpdates.run(scopeState, afterKeyHash);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdates.set(setModifier, scopeState, mModifier22);
            Set selection = this.selection;
            // The Set is cast to Collection only to call isEmpty; this result picks which replace
            // group runs.
            boolean empty = ((Collection) selection).isEmpty();
            EmptyMarker emptyMarker = EmptyMarker.VALUE;
            if (!empty) {
                // Each branch opens a replace group under its own key, and the empty branch opens
                // and closes one with nothing inside, so entering or leaving selection mode swaps
                // groups rather than reusing the other branch's remembered values.
                scopeState.startReplaceGroup(1372628525);
                StateHolder onSelect = this.onSelect;
                boolean changedSelect = scopeState.changed(onSelect);
                boolean isFolder = this.isFolder;
                // Joined with | instead of || so every changed check runs on each pass, not only
                // up to the first true one.
                boolean key1 = changedSelect | scopeState.changedBool(isFolder) | scopeState.changedInstance(selection) | scopeState.changedInstance(entry);
                Object selectionHandler = scopeState.rememberedValue();
                // A new SelectionHandler is built when any input changed or nothing was remembered
                // yet (EmptyMarker); otherwise the stored one is reused.
                if (key1 || selectionHandler == emptyMarker) {
                    selectionHandler = new SelectionHandler(onSelect, isFolder, selection, entry);
                    scopeState.updateRememberedValue(selectionHandler);
                }
                Material.Checkbox(isFolder, (Function1) selectionHandler, null, false, null, scopeState, 0);
                scopeState.endGroup(false);
            } else {
                scopeState.startReplaceGroup(1372881268);
                scopeState.endGroup(false);
            }
            // Leading icon: folder, audio file, torrent or any other file
            String string4;
            // Folders get their icon from entry.directory alone; the name is not checked for them.
            if (isDirectory) {
                string4 = "📁";
            } else {
                RegexPattern defaultColors = StorageScreenKt.defaultColors;
                // Flag 66 is CASE_INSENSITIVE (2) plus UNICODE_CASE (64), so "Song.MP3" matches
                // while "mp3.txt" does not, because $ ties the extension to the end of the name.
                // The pattern is compiled again on each recomposition of a file row.
                Pattern pattern = Pattern.compile("\\.(mp3|m4a|flac|aac|ogg|opus|wav)$", 66);
                pattern.getClass();
                if (pattern.matcher(path).find()) {
                    string4 = "🎵";
                } else if (StringUtils.endsWith(path, ".torrent", true)) {
                    string4 = "🌐";
                } else {
                    string4 = "📄";
                }
            }
            LocalKey localTypography = MaterialTheme.localTypography;
            TextKt.Text(string4, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeStyles) scopeState.consume(localTypography)).primary, scopeState, 0, 0, 131070);
            // Fixed 10 gap between the icon text and the Column.
            Spacers.d(scopeState, SizeModifiers.size(10.0f));
            if (!(1.0f > 0.0)) {
                IntHelper.checkArgument("invalid weight; must be greater than zero", false);
            }
            // Weight 1.0 with its fill flag true; the clamp to Float.MAX_VALUE leaves 1.0
            // unchanged.
            WeightModifier weightImpl = new WeightModifier(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true);
            RowColumnMeasurePolicy columnPolicy = RowColumnMeasurePolicy.column(Arrangement.TOP, Alignments.START, scopeState, 0);
            int i5 = Long.hashCode(scopeState.currentCompositeKeyHash);
            LocalMap applier2 = scopeState.applier();
            Modifier mModifier = ComposeHelpers.applyRememberedModifier(scopeState, weightImpl);
            // Column node: created while inserting, reused otherwise
            scopeState.startNode();
            if (scopeState.inserting) {
                scopeState.createNode(nodeFactory);
            } else {
                scopeState.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, scopeState, columnPolicy);
            NodeUpdates.set(setLocalMap, scopeState, applier2);
            // Stands in for the separate key-hash set and afterKeyHash run used for the Row, given
            // the same two setters.
            NodeHashes.updateHash(i5, scopeState, setKeyHash, scopeState, afterKeyHash);
            NodeUpdates.set(setModifier, scopeState, mModifier);
            TextKt.Text(path, null, 0L, null, 0L, 0L, 0L, 2, false, 1, 0, ((ThemeStyles) scopeState.consume(localTypography)).secondary, scopeState, 0, 24960, 110590);
            RegexPattern defaultColors2 = StorageScreenKt.defaultColors;
            // Size text comes from formatFileSize given the entry and the current labels map.
            String fileSize = StorageScreenKt.formatFileSize(entry, (Map) this.labels.getValue());
            long modified = entry.modified;
            // Stays a dash when modified is 0 or negative, so such an entry shows the size, the
            // separator, then the dash.
            String str = "—";
            if (modified > 0L) {
                // Style 3 is DateFormat.SHORT for both date and time, in the default locale; Date
                // reads modified as epoch milliseconds.
                String string = DateFormat.getDateTimeInstance(3, 3).format(new Date(modified));
                string.getClass();
                str = string;
            }
            // Size, a middle-dot separator and the date string are passed in that order to
            // ContextRestorer.join for the details line.
            String details = ContextRestorer.join(fileSize, " \u00b7 ", str);
            TextStyle onSurface = ((ThemeStyles) scopeState.consume(localTypography)).onSurface;
            // Details use the subtle color with the onSurface style.
            TextKt.Text(details, null, ModalBottomSheetKt.subtle, null, 0L, 0L, 0L, 0, false, 0, 0, onSurface, scopeState, 0, 0, 131066);
            // Closes the Column node opened above.
            scopeState.endGroup(true);
            // Action clickables appear only for non-directory entries and only outside selection
            // mode; otherwise an empty group is emitted.
            if (!isDirectory && selection.isEmpty()) {
                scopeState.startReplaceGroup(1374085277);
                // The defaultColors pattern decides the first action: a match gives MenuAction
                // variant 0 with ScopeKt.enter, otherwise variant 1 with ScopeKt.exit, each in its
                // own replace group.
                boolean matches = StorageScreenKt.defaultColors.matches(path);
                Function0 onOpen = this.onOpen;
                CommanderRepository menuActions = this.menuActions;
                TorrentRepository scope = this.scope;
                Context context = this.context;
                if (matches) {
                    scopeState.startReplaceGroup(1374360805);
                    boolean key1 = scopeState.changed(onOpen) | scopeState.changedInstance(entry) | scopeState.changedInstance(menuActions) | scopeState.changedInstance(scope) | scopeState.changedInstance(context);
                    Object obj6 = scopeState.rememberedValue();
                    if (key1 || obj6 == emptyMarker) {
                        MenuAction menuAction = new MenuAction(onOpen, entry, menuActions, scope, context, (byte) 0);
                        scopeState.updateRememberedValue(menuAction);
                        obj6 = menuAction;
                    }
                    Sets.clickable((Function0) obj6, null, false, null, null, ScopeKt.enter, scopeState, 1572864, 62);
                    scopeState.endGroup(false);
                } else {
                    scopeState.startReplaceGroup(1374832811);
                    boolean key1 = scopeState.changed(onOpen) | scopeState.changedInstance(entry) | scopeState.changedInstance(menuActions) | scopeState.changedInstance(scope) | scopeState.changedInstance(context);
                    Object obj6 = scopeState.rememberedValue();
                    if (key1 || obj6 == emptyMarker) {
                        MenuAction menuAction = new MenuAction(onOpen, entry, menuActions, scope, context, (byte) 1);
                        scopeState.updateRememberedValue(menuAction);
                        obj6 = menuAction;
                    }
                    Sets.clickable((Function0) obj6, null, false, null, null, ScopeKt.exit, scopeState, 1572864, 62);
                    scopeState.endGroup(false);
                }
                // OpenAction is keyed on menuActions, entry and context only, so changes to onOpen
                // or scope do not rebuild it. It is remembered after the inner group closes, so
                // both branches reach it at the same position.
                boolean key1 = scopeState.changedInstance(menuActions) | scopeState.changedInstance(entry) | scopeState.changedInstance(context);
                Object openAction = scopeState.rememberedValue();
                if (key1 || openAction == emptyMarker) {
                    openAction = new OpenAction(menuActions, entry, context, (byte) 0);
                    scopeState.updateRememberedValue(openAction);
                }
                // Second clickable, present whichever branch ran above, uses ScopeKt.fade.
                Sets.clickable((Function0) openAction, null, false, null, null, ScopeKt.fade, scopeState, 1572864, 62);
                scopeState.endGroup(false);
            } else {
                scopeState.startReplaceGroup(1375890996);
                scopeState.endGroup(false);
            }
            // Closes the Row node.
            scopeState.endGroup(true);
        } else {
            // Nothing relevant changed, so the row's whole group is skipped and its earlier output
            // stays.
            scopeState.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
