/*
 * A single Function2 carries five untyped slots and a kind byte; invoke casts the slots to the
 * types its branch expects, emits UI through the ScopeState composer and returns Unit. Kinds 0, 1
 * and 3 read the changed bits and either emit nodes or skip to the group end; kind 2 and the
 * default branch forward to helper composables with fixed flags. Every layout node is built the
 * same way: measure policy, key hash, locals and materialized modifier are gathered, startNode
 * creates or reuses the node, the setters run, and endGroup(true) closes it after its children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 that dispatches on kind to five composable bodies, so what first to fifth hold
 * depends on kind. Kinds 0 and 1 render browser entry lists, 2 item content, 3 a measured box, and
 * 4 animated content. The flags constructor arguments are never stored.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Fixed at construction; any value other than 0 to 3 takes the default branch, which expects
     * the kind-4 slot layout.
     */
    public final byte kind;
    /**
     * Primary entry list for kind 0, the tab-toggle State for kind 1, item model for 2, base
     * modifier for 3 and transition state for 4.
     */
    public final Object first;
    /**
     * Secondary entry list for kind 0, page-list State for 1, item config for 2, size State for 3
     * and measure holder for 4.
     */
    public final Object second;
    /**
     * Extra entry list for kind 0, link-list State for 1, modifier for 2 and content block for 3;
     * handed on uncast for 4.
     */
    public final Object third;
    /**
     * Browser controller for kinds 0 and 1, secondary action for 2 and holder for 3; handed on
     * uncast for 4.
     */
    public final Object fourth;
    /**
     * Dismiss callback for kinds 0 and 1, primary action for 2, callback for 3 and animation for
     * 4.
     */
    public final Object fifth;

    /**
     * The fourth argument is stored in fifth and the fifth in fourth, so case 2 passes them to
     * itemContent in call order, fourth argument first.
     */
    public ComposeLambda(ItemModel first, ItemConfig second, Modifier third, Function0 fifth, Function0 fourth, int flags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    /**
     * changedArg is cast and read only by kinds 0, 1 and 3.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        // Every modifier chain built here starts from this empty modifier instance.
        EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
        // rememberedValue returns this marker while a slot holds nothing, which is how each
        // remembered action below knows to build itself.
        EmptyMarker empty = EmptyMarker.VALUE;
        Object fourth = this.fourth;
        Object third = this.third;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Each row gets the controller and the dismiss callback along with its entry.
                    ArrayList primaryItems = (ArrayList) first;
                    ArrayList secondaryItems = (ArrayList) second;
                    ArrayList moreItems = (ArrayList) third;
                    BrowserController browserController = (BrowserController) fourth;
                    Function0 onDismiss = (Function0) fifth;
                    ScopeState scope = (ScopeState) composerArg;
                    int changed = (Integer) changedArg;
                    // shouldExecute gets bit 0 and whether the low two bits differ from 2; when it
                    // returns false, the else branch skips the whole group and nothing below is
                    // emitted.
                    if (scope.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // heightIn with bounds 0 and 430 is wrapped in a vertical scroll with a
                        // remembered ScrollState, so long lists scroll inside that height.
                        Modifier scrollModifier = Modifiers.verticalScroll(Modifiers.heightIn(modifierCompanion, 0.0F, 430.0F, 1), ScrollState.remember(scope), true);
                        RowColumnMeasurePolicy columnPolicy = RowColumnMeasurePolicy.column(Arrangement.TOP, Alignments.START, scope, 0);
                        // The compound key hash is folded to an int and stored on the node through
                        // SET_HASH.
                        int hashCode = Long.hashCode(scope.compoundKeyHash);
                        LocalsMap locals = scope.currentLocals();
                        Modifier materialized = ComposeHelpers.materialize(scope, scrollModifier);
                        NodeFactory constructor = Defaults.CONSTRUCTOR;
                        scope.startNode();
                        // On first composition the node is created with the factory; on
                        // recomposition the existing node is reused, so the setters below only
                        // update it.
                        if (scope.inserting) {
                            scope.createNode(constructor);
                        } else {
                            scope.useNode();
                        }
                        // The setters must come after startNode and before the children, because
                        // they configure the node just opened.
                        IntHelper.set(Defaults.SET_MEASURE_POLICY, scope, columnPolicy);
                        IntHelper.set(Defaults.SET_LOCALS, scope, locals);
                        Integer hash = hashCode;
                        IntHelper.set(Defaults.SET_HASH, scope, hash);
                        IntHelper.applyHash(scope, Defaults.APPLY_HASH);
                        IntHelper.set(Defaults.SET_MODIFIER, scope, materialized);
                        // Each list gets its own group, so its row count can change without
                        // shifting the slots of the groups after it.
                        scope.startGroup(-1417830717);
                        // The three lists go through take with 12, 8 and 15 respectively before
                        // their rows are emitted.
                        for (BrowserEntry entry : (List<BrowserEntry>) CollectionOps.take(primaryItems, 12)) {
                            ControllerDefaults defaults = BrowserController.DEFAULTS;
                            ResourceHelpers.entryRow(entry, browserController, onDismiss, scope, 64);
                        }
                        scope.endGroup(false);
                        scope.startGroup(-1417827005);
                        for (BrowserEntry entry : (List<BrowserEntry>) CollectionOps.take(secondaryItems, 8)) {
                            ControllerDefaults defaults = BrowserController.DEFAULTS;
                            ResourceHelpers.entryRow(entry, browserController, onDismiss, scope, 64);
                        }
                        scope.endGroup(false);
                        // The empty branch still opens and closes a group under a different key,
                        // so the composer can tell the two branches apart when the list empties.
                        if (!moreItems.isEmpty()) {
                            scope.startGroup(-1002832598);
                            Layouts.Spacer(Modifiers.height(modifierCompanion, 6.0F), scope, 0);
                            // A muted heading in the label style introduces the extra entries.
                            String itemType = ProviderNames.instance().getMoreTitle();
                            TextStyle labelStyle = ((TextStyles) scope.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).label;
                            TextKt.Text(itemType, null, AppColors.MUTED, null, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, scope, 0, 0, 131066);
                            for (BrowserEntry entry : (List<BrowserEntry>) CollectionOps.take(moreItems, 15)) {
                                ControllerDefaults defaults = BrowserController.DEFAULTS;
                                ResourceHelpers.entryRow(entry, browserController, onDismiss, scope, 64);
                            }
                            scope.endGroup(false);
                        } else {
                            scope.startGroup(-1002576011);
                            scope.endGroup(false);
                        }
                        // Closes the scroll column opened by startNode above.
                        scope.endGroup(true);
                    } else {
                        scope.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // false selects the first tab of PageEntry rows and true the second tab of
                    // LinkEntry rows; both tab buttons and the list read it.
                    State showSecond = (State) first;
                    State firstList = (State) second;
                    State secondList = (State) third;
                    BrowserController browserController = (BrowserController) fourth;
                    Function0 onDismiss = (Function0) fifth;
                    ScopeState scope = (ScopeState) composerArg;
                    int changed = (Integer) changedArg;
                    Alignment start = Alignments.START;
                    Arrangement columnArrangement = Arrangement.TOP;
                    if (scope.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        RowColumnMeasurePolicy columnPolicy = RowColumnMeasurePolicy.column(columnArrangement, start, scope, 0);
                        int hashCode = Long.hashCode(scope.compoundKeyHash);
                        LocalsMap locals = scope.currentLocals();
                        Modifier materialized = ComposeHelpers.materialize(scope, modifierCompanion);
                        NodeFactory constructor = Defaults.CONSTRUCTOR;
                        scope.startNode();
                        if (scope.inserting) {
                            scope.createNode(constructor);
                        } else {
                            scope.useNode();
                        }
                        NodeSetter setMeasurePolicy = Defaults.SET_MEASURE_POLICY;
                        IntHelper.set(setMeasurePolicy, scope, columnPolicy);
                        NodeSetter setLocals = Defaults.SET_LOCALS;
                        IntHelper.set(setLocals, scope, locals);
                        Integer hash = hashCode;
                        NodeSetter setHash = Defaults.SET_HASH;
                        IntHelper.set(setHash, scope, hash);
                        NodeSetter applyHash = Defaults.APPLY_HASH;
                        IntHelper.applyHash(scope, applyHash);
                        NodeSetter setModifier = Defaults.SET_MODIFIER;
                        IntHelper.set(setModifier, scope, materialized);
                        // A row of the two tab buttons, spaced 8 apart, sits above the list.
                        RowColumnMeasurePolicy tabRowPolicy = RowColumnMeasurePolicy.row(Arrangement.spacedBy(8.0F, null), Alignments.TOP, scope, 6);
                        int tabRowHash = Long.hashCode(scope.compoundKeyHash);
                        LocalsMap tabRowLocals = scope.currentLocals();
                        Modifier tabRowModifier = ComposeHelpers.materialize(scope, modifierCompanion);
                        scope.startNode();
                        if (scope.inserting) {
                            scope.createNode(constructor);
                        } else {
                            scope.useNode();
                        }
                        IntHelper.set(setMeasurePolicy, scope, tabRowPolicy);
                        IntHelper.set(setLocals, scope, tabRowLocals);
                        // updateHash does the tab row's set-and-apply hash step in one call.
                        NodeHashes.updateHash(tabRowHash, scope, setHash, scope, applyHash);
                        IntHelper.set(setModifier, scope, tabRowModifier);
                        // The first tab shows as selected whenever showSecond is false, so only
                        // one of the two is selected at a time.
                        boolean firstSelected = !(Boolean) showSecond.getValue();
                        Object firstAction = scope.rememberedValue();
                        // Both toggle actions are created only on first composition and reused
                        // afterwards, since they capture the same State; they differ only in their
                        // kind byte, 12 or 13.
                        if (firstAction == empty) {
                            firstAction = new ToggleAction(showSecond, (byte) 12);
                            scope.updateRememberedValue(firstAction);
                        }
                        Function0 onSelectFirst = (Function0) firstAction;
                        ComposableBlock firstLabel = ComposeUtils.composableLambda(1435069518, new TabLabel(firstList, (byte) 3), scope);
                        long accent = AppColors.ACCENT;
                        // The accent color at alpha 0.25 goes into the button colors of both tabs.
                        SwitchRow.b(firstSelected, onSelectFirst, firstLabel, null, false, null, Coroutines.q(Colors.withAlpha(0.25F, accent), 0L, scope, 3967), null, null, scope, 432);
                        boolean secondSelected = (Boolean) showSecond.getValue();
                        Object secondAction = scope.rememberedValue();
                        if (secondAction == empty) {
                            secondAction = new ToggleAction(showSecond, (byte) 13);
                            scope.updateRememberedValue(secondAction);
                        }
                        SwitchRow.b(secondSelected, (Function0) secondAction, ComposeUtils.composableLambda(1709353655, new TabLabel(secondList, (byte) 4), scope), null, false,
                                null, Coroutines.q(Colors.withAlpha(0.25F, accent), 0L, scope, 3967), null, null, scope, 432);
                        // Closes the tab row node; the outer column stays open until the end of
                        // this branch.
                        scope.endGroup(true);
                        Layouts.Spacer(Modifiers.height(modifierCompanion, 8.0F), scope, 0);
                        // Both entry types are mapped to (label, target) pairs so one loop can
                        // render either tab; the list is presized from the source size, or 10 if
                        // that is unknown.
                        ArrayList rows;
                        if ((Boolean) showSecond.getValue()) {
                            Iterable value = (List) secondList.getValue();
                            rows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
                            for (LinkEntry linkEntry : (Iterable<LinkEntry>) value) {
                                String label = linkEntry.label;
                                String target = linkEntry.value;
                                rows.add(new Pair(label, target));
                            }
                        } else {
                            Iterable value = (List) firstList.getValue();
                            rows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
                            for (PageEntry pageEntry : (Iterable<PageEntry>) value) {
                                String label = pageEntry.label;
                                String target = pageEntry.value;
                                rows.add(new Pair(label, target));
                            }
                        }
                        // An empty list shows a full-width box at least 80 high with a centered
                        // message that depends on the selected tab.
                        if (rows.isEmpty()) {
                            scope.startGroup(1066211433);
                            Modifier boxModifier = Modifiers.heightIn(Modifiers.fillMaxWidth(modifierCompanion, 1.0F), 80.0F, 0.0F, 2);
                            BoxMeasurePolicy boxPolicy = new BoxMeasurePolicy(Alignments.CENTER, false);
                            int boxHash = Long.hashCode(scope.compoundKeyHash);
                            LocalsMap boxLocals = scope.currentLocals();
                            Modifier boxMaterialized = ComposeHelpers.materialize(scope, boxModifier);
                            NodeFactory boxConstructor = Defaults.CONSTRUCTOR;
                            scope.startNode();
                            if (scope.inserting) {
                                scope.createNode(boxConstructor);
                            } else {
                                scope.useNode();
                            }
                            IntHelper.set(Defaults.SET_MEASURE_POLICY, scope, boxPolicy);
                            IntHelper.set(Defaults.SET_LOCALS, scope, boxLocals);
                            Integer boxHashValue = boxHash;
                            IntHelper.set(Defaults.SET_HASH, scope, boxHashValue);
                            IntHelper.applyHash(scope, Defaults.APPLY_HASH);
                            IntHelper.set(Defaults.SET_MODIFIER, scope, boxMaterialized);
                            String message = ((Boolean) showSecond.getValue()).booleanValue() ? ProviderNames.instance().getEmptySecondListMessage() : ProviderNames.instance().getEmptyFirstListMessage();
                            TextStyle bodyStyle = ((TextStyles) scope.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).body;
                            TextKt.Text(message, null, AppColors.MUTED, null, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle, scope, 0, 0, 131066);
                            // The first call closes the box node and the second closes the group
                            // opened for the empty case.
                            scope.endGroup(true);
                            scope.endGroup(false);
                        } else {
                            scope.startGroup(1066777090);
                            // The list column has a height bound of 420 and scrolls.
                            Modifier listModifier = Modifiers.verticalScroll(Modifiers.heightIn(modifierCompanion, 0.0F, 420.0F, 1), ScrollState.remember(scope), true);
                            RowColumnMeasurePolicy listPolicy = RowColumnMeasurePolicy.column(columnArrangement, start, scope, 0);
                            int listHash = Long.hashCode(scope.compoundKeyHash);
                            LocalsMap listLocals = scope.currentLocals();
                            Modifier listMaterialized = ComposeHelpers.materialize(scope, listModifier);
                            NodeFactory listConstructor = Defaults.CONSTRUCTOR;
                            scope.startNode();
                            if (scope.inserting) {
                                scope.createNode(listConstructor);
                            } else {
                                scope.useNode();
                            }
                            IntHelper.set(Defaults.SET_MEASURE_POLICY, scope, listPolicy);
                            IntHelper.set(Defaults.SET_LOCALS, scope, listLocals);
                            Integer listHashValue = listHash;
                            IntHelper.set(Defaults.SET_HASH, scope, listHashValue);
                            IntHelper.applyHash(scope, Defaults.APPLY_HASH);
                            IntHelper.set(Defaults.SET_MODIFIER, scope, listMaterialized);
                            scope.startGroup(-12006652);
                            // position walks the list; index counts rows for EntryAction and can
                            // only turn negative by int overflow, which ends in a throw.
                            int size = rows.size();
                            int index = 0;
                            int position = 0;
                            while (position < size) {
                                Object item = rows.get(position);
                                position++;
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    PlayerComposables.v0();
                                    throw null;
                                }
                                Pair row = (Pair) item;
                                String label = (String) row.getFirst();
                                String target = (String) row.getSecond();
                                Alignment itemVertical = Alignments.CENTER_VERTICALLY;
                                Modifier itemModifier = Modifiers.padding(Modifiers.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 2.0F);
                                RowColumnMeasurePolicy itemPolicy = RowColumnMeasurePolicy.row(Arrangement.START, itemVertical, scope, 48);
                                int itemHash = Long.hashCode(scope.compoundKeyHash);
                                LocalsMap itemLocals = scope.currentLocals();
                                Modifier itemMaterialized = ComposeHelpers.materialize(scope, itemModifier);
                                NodeFactory itemConstructor = Defaults.CONSTRUCTOR;
                                scope.startNode();
                                if (scope.inserting) {
                                    scope.createNode(itemConstructor);
                                } else {
                                    scope.useNode();
                                }
                                NodeSetter itemSetMeasurePolicy = Defaults.SET_MEASURE_POLICY;
                                IntHelper.set(itemSetMeasurePolicy, scope, itemPolicy);
                                NodeSetter itemSetLocals = Defaults.SET_LOCALS;
                                IntHelper.set(itemSetLocals, scope, itemLocals);
                                Integer itemHashValue = itemHash;
                                NodeSetter itemSetHash = Defaults.SET_HASH;
                                IntHelper.set(itemSetHash, scope, itemHashValue);
                                NodeSetter itemApplyHash = Defaults.APPLY_HASH;
                                IntHelper.applyHash(scope, itemApplyHash);
                                NodeSetter itemSetModifier = Defaults.SET_MODIFIER;
                                IntHelper.set(itemSetModifier, scope, itemMaterialized);
                                UiModifier weight = Modifiers.weight(modifierCompanion, 1.0F, true);
                                // The bitwise | keeps every changed call running, so the composer
                                // records all three inputs; the click action is rebuilt when the
                                // controller instance, the target or the dismiss callback changes.
                                boolean clickChanged = scope.changedInstance(browserController) | scope.changed(target) | scope.changed(onDismiss);
                                Object clickAction = scope.rememberedValue();
                                // A fresh ResumableTask is stored whenever an input changed or the
                                // slot was empty, so a click sees the current target.
                                if (clickChanged || clickAction == empty) {
                                    clickAction = new ResumableTask(browserController, target, onDismiss, (byte) 4);
                                    scope.updateRememberedValue(clickAction);
                                }
                                // The text column takes the remaining width by weight 1 and runs
                                // the remembered ResumableTask on click.
                                Modifier clickableModifier = Modifiers.clickable(weight, true, (Function0) clickAction);
                                RowColumnMeasurePolicy textColumnPolicy = RowColumnMeasurePolicy.column(columnArrangement, start, scope, 0);
                                int textColumnHash = Long.hashCode(scope.compoundKeyHash);
                                LocalsMap textColumnLocals = scope.currentLocals();
                                Modifier textColumnModifier = ComposeHelpers.materialize(scope, clickableModifier);
                                scope.startNode();
                                if (scope.inserting) {
                                    scope.createNode(itemConstructor);
                                } else {
                                    scope.useNode();
                                }
                                IntHelper.set(itemSetMeasurePolicy, scope, textColumnPolicy);
                                IntHelper.set(itemSetLocals, scope, textColumnLocals);
                                NodeHashes.updateHash(textColumnHash, scope, itemSetHash, scope, itemApplyHash);
                                IntHelper.set(itemSetModifier, scope, textColumnModifier);
                                // A blank label falls back to the target, so a row whose label is
                                // only spaces shows its target as both title and caption.
                                if (StringUtils.isBlank(label)) {
                                    label = target;
                                }
                                LocalKey textStylesKey = TypographyLocals.LOCAL_TYPOGRAPHY;
                                TextKt.Text(label, null, 0L, null, 0L, 0L, 0L, 2, false, 1, 0, ((TextStyles) scope.consume(textStylesKey)).body, scope, 0, 24960,
                                        110590);
                                // The caption line shows the target in a muted caption style under
                                // the title.
                                TextStyle captionStyle = ((TextStyles) scope.consume(textStylesKey)).caption;
                                TextKt.Text(target, null, AppColors.MUTED, null, 0L, 0L, 0L, 2, false, 1, 0, captionStyle, scope, 0, 24960, 110586);
                                // Closes the clickable text column; the icon button below sits
                                // beside it in the row.
                                scope.endGroup(true);
                                // The icon action is keyed on controller, row index and target;
                                // showSecond is not checked because it is the same State object
                                // throughout.
                                boolean actionChanged = scope.changedInstance(browserController) | scope.changedInt(index) | scope.changed(target);
                                Object entryAction = scope.rememberedValue();
                                if (actionChanged || entryAction == empty) {
                                    entryAction = new EntryAction(browserController, index, target, showSecond);
                                    scope.updateRememberedValue(entryAction);
                                }
                                // A 32-square icon button at the end of each row runs its
                                // EntryAction.
                                Material.IconButton((Function0) entryAction, Modifiers.size(modifierCompanion, 32.0F), true, IconSlots.ENTRY_ICON, scope, 0);
                                // Closes this row's node before moving on to the next entry.
                                scope.endGroup(true);
                                index = nextIndex;
                            }
                            // These three calls close, in order, the item group, the list column
                            // node and the non-empty group.
                            scope.endGroup(false);
                            scope.endGroup(true);
                            scope.endGroup(false);
                        }
                        // Closes the outer column opened at the start of this branch.
                        scope.endGroup(true);
                    } else {
                        scope.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2 forwards everything to itemContent with flags from
                    // updateChangedFlags(65); the composer's changed bits are not consulted.
                    ItemModel model = (ItemModel) first;
                    ItemConfig config = (ItemConfig) second;
                    Modifier modifier = (Modifier) third;
                    Function0 onAction = (Function0) fifth;
                    Function0 onSecondaryAction = (Function0) fourth;
                    ScopeState scope = (ScopeState) composerArg;
                    ComposeHelpers.itemContent(model, config, modifier, onAction, onSecondaryAction, scope, IntHelper.updateChangedFlags(65));
                    return unit;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) first;
                    State sizeState = (State) second;
                    ComposableBlock content = (ComposableBlock) third;
                    Holder holder = (Holder) fourth;
                    Function0 callback = (Function0) fifth;
                    ScopeState scope = (ScopeState) composerArg;
                    int changed = (Integer) changedArg;
                    if (scope.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The size observer is remembered once around sizeState and attached with
                        // onSizeChanged, so each new size of the box is reported through it.
                        Object observer = scope.rememberedValue();
                        if (observer == empty) {
                            observer = new ToggleAction(sizeState, (byte) 29);
                            scope.updateRememberedValue(observer);
                        }
                        Modifier observed = Modifiers.onSizeChanged((UiModifier) modifier, (Function1) observer);
                        // Children are aligned to the top start of the box.
                        BoxMeasurePolicy boxPolicy = new BoxMeasurePolicy(Alignments.TOP_START, true);
                        int hashCode = Long.hashCode(scope.compoundKeyHash);
                        LocalsMap locals = scope.currentLocals();
                        Modifier materialized = ComposeHelpers.materialize(scope, observed);
                        NodeFactory constructor = Defaults.CONSTRUCTOR;
                        scope.startNode();
                        if (scope.inserting) {
                            scope.createNode(constructor);
                        } else {
                            scope.useNode();
                        }
                        IntHelper.set(Defaults.SET_MEASURE_POLICY, scope, boxPolicy);
                        IntHelper.set(Defaults.SET_LOCALS, scope, locals);
                        Integer hash = hashCode;
                        IntHelper.set(Defaults.SET_HASH, scope, hash);
                        IntHelper.applyHash(scope, Defaults.APPLY_HASH);
                        IntHelper.set(Defaults.SET_MODIFIER, scope, materialized);
                        // content is emitted first and the holder's part after it, so inside the
                        // box the holder is drawn on top.
                        content.render(scope, 0);
                        holder.show(callback, scope, 6);
                        scope.endGroup(true);
                    } else {
                        scope.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Any kind outside 0 to 3 lands here; third and fourth reach animatedContent
                    // uncast, and changedArg is replaced by updateChangedFlags(1).
                    TransitionState transition = (TransitionState) first;
                    MeasureHolder measureHolder = (MeasureHolder) second;
                    ButtonAnimation animation = (ButtonAnimation) fifth;
                    ScopeState scope = (ScopeState) composerArg;
                    int flags = IntHelper.updateChangedFlags(1);
                    IntHelper.animatedContent(transition, measureHolder, this.third, this.fourth, animation, scope, flags);
                    return unit;
                }
        }
    }

    /**
     * Kind 4 leaves third and fourth untyped, since animatedContent receives them as Object.
     */
    public ComposeLambda(TransitionState first, MeasureHolder second, Object third, Object fourth, ButtonAnimation fifth, int flags) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The caller picks the kind, and the slot types must match that branch's casts, or the first
     * invoke throws ClassCastException.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, Function0 fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
