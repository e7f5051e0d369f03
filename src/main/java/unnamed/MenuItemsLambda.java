/*
 * Builds a storage menu's items when Compose invokes it with a scope and a composer. The
 * StorageRoot values come first, except SAF, each in a group keyed by its ordinal. Then each
 * SafFolder in folders gets a movable group keyed by its id, so a row keeps its slots when the
 * list changes order. The "Add folder" entry comes last. closeThen wraps each selection so
 * menuExpanded becomes false before the chosen callback runs with its root or folder.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The storage chooser's menu (ColumnScope content): the fixed roots, then each chosen SAF folder
 * (tap opens it, the cross forgets it), then "Add folder…". Every choice closes the menu first.
 */
public final class MenuItemsLambda implements Function3 {
    public final Function1 onSelectRoot;
    public final List folders;
    public final Function0 onAddFolder;
    public final StateHolder menuExpanded;
    public final Function1 onSelectFolder;
    public final Function1 onRemoveFolder;

    public MenuItemsLambda(Function1 onSelectRoot, List folders, Function0 onAddFolder, StateHolder menuExpanded, Function1 onSelectFolder,
            Function1 onRemoveFolder) {
        this.onSelectRoot = onSelectRoot;
        this.folders = folders;
        this.onAddFolder = onAddFolder;
        this.menuExpanded = menuExpanded;
        this.onSelectFolder = onSelectFolder;
        this.onRemoveFolder = onRemoveFolder;
    }

    /**
     * Hides the menu first, then returns whatever the action returns.
     */
    private Function0 closeThen(Function1 action, Object value) {
        return () -> {
            menuExpanded.setValue(Boolean.FALSE);
            return action.invoke(value);
        };
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        ScopeState composer = (ScopeState) composerArg;
        for (StorageRoot root : StorageRoot.values()) {
            // SAF is left out here because the chosen SAF folders are listed one by one below.
            if (root == StorageRoot.SAF) {
                continue;
            }
            composer.startReplaceGroup(root.ordinal());
            Menus.item((c, ch) -> StorageUi.text(StorageUi.rootLabel(root, null), (ScopeState) c), closeThen(onSelectRoot, root), composer);
            composer.end(false);
        }
        for (Object item : folders) {
            SafFolder folder = (SafFolder) item;
            composer.startMovableGroup(-1870225911, folder.id);
            Menus.item((c, ch) -> {
                ScopeState row = (ScopeState) c;
                StorageUi.text("\ud83d\udcc2 " + folder.name, null, ColorOps.UNSPECIFIED, null, row);
                Layouts.Spacer(Modifiers.width(EmptyModifier.INSTANCE, 12f), row, 0);
                // The cross has its own click handler, which removes this folder; the row's own
                // handler, passed below, opens it.
                StorageUi.text("\u2715", Modifiers.padding(Modifiers.clickable(EmptyModifier.INSTANCE, true, closeThen(onRemoveFolder, folder)), 8f, 0f),
                        Palette.SECONDARY_TEXT, null, row);
                return kotlin.Unit.INSTANCE;
            }, closeThen(onSelectFolder, folder), composer);
            composer.end(false);
        }
        // Written out in full because onAddFolder takes no argument and closeThen needs a
        // Function1.
        Menus.item((c, ch) -> StorageUi.text(ProviderNames.get().addFolder(), (ScopeState) c), () -> {
            menuExpanded.setValue(Boolean.FALSE);
            return onAddFolder.invoke();
        }, composer);
        return kotlin.Unit.INSTANCE;
    }
}
