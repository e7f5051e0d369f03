// Stand-in for Compose runtime's Composer / ComposerImpl and its Recomposer (renamed): composes into a keyed group tree with slots.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The one composer. The code names it ScopeState (kept: most callers), Composer (LambdaDispatcher,
 * LoadingIndicatorAnimations), UiComposer (ComposeComponents) and ComposeContext (SlotRenderer only;
 * elsewhere ComposeContext is an interaction source): those callers are to be pointed at ScopeState.
 * Members: full name, then the one synonym kept for its many call sites (the short spelling of the
 * obfuscated callers); the other spellings in callers are to be pointed at the full name:
 * <pre>
 * startRestartGroup(int)       (d0)                   endRestartGroup -> RestartScope  (t)
 * shouldExecute(int,boolean)   S                      (needsRecompose, shouldRender)
 * skipToGroupEnd()             V                      (skipCurrentGroup)
 * startReplaceGroup(int)       b0                     (startReplaceableGroup, startGroup(int))
 * end(boolean isNode)          p                      (endGroup(boolean), endReplaceableGroup(boolean), endNode(boolean))
 * startNode()                  f0                     startReusableNode(), startMovableGroup(int, Object), endNode()
 * createNode(Function0)        k                      useNode()               p0
 * rememberedValue()            P                      updateRememberedValue() m0
 * changed(Object)              f                      changed(long)           e   (changedLong)
 * changed(float)               c   (changedFloat)     changed(int)            changedInt
 * changed(boolean)             changedBoolean (changedBool)
 * changedInstance(Object)      h                      consume(LocalKey)       j   (current)
 * currentCompositionLocalMap() l   (currentLocals, currentLocalMap, getCompositionLocals, applier())
 * field inserting              field S                field compoundKeyHash   field T (currentCompositeKeyHash, compoundKey)
 * startDefaults()              X                      endDefaults()           q      defaultsInvalid()  B
 * currentRestartScope()        (currentRecomposeScope)
 * apply(value, setter)         (Composer.apply: runs setter on the current node; see IntHelper.set)
 * </pre>
 * Related stand-ins: EmptyMarker.VALUE is Composer.Empty (i70.a, ComposerEmpty.VALUE,
 * ComposerCompanion.EMPTY, SlotMarker); RestartScope (ScopeUpdate, os2) with its field block
 * (updateBlock, updateScope, d); LocalKey (dq0) and LocalMap (ki2, LocalsMap, CompositionLocals as a
 * type); ComposableBlock (x50, ComposableLambdaImpl); StateHolder (vg2, MutableHolder, ObservableValue
 * where it is Compose state); NodeConstructor and NodeSetter with the Defaults fields; IntHelper.set
 * (f0, updateNode, applyUpdate, Defaults2.applySetter, NodeUpdates.set, StateFactory.f0).
 *
 * Composition runs on the main thread. Groups are matched by key (and data key) among the
 * remaining children of the parent group; unvisited groups are removed at the parent's end, which
 * forgets their remembered values (RememberObserver) and disposes their scopes. Node groups own a
 * LayoutNode whose children are rebuilt from the group tree when the node group ends. A state read
 * subscribes the current restart scope; a write invalidates it, and the invalid scopes recompose,
 * outermost first, on the next main-looper turn (their bodies skip when their arguments are the same).
 */
public class ScopeState {
    /** One group of the slot table. */
    static final class Group {
        final int key;
        final Object dataKey;
        Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        LayoutNode node;
        boolean isNode;
        RestartScope scope;

        Group(int key, Object dataKey, Group parent) {
            this.key = key;
            this.dataKey = dataKey;
            this.parent = parent;
        }

        int depth() {
            int depth = 0;
            for (Group g = parent; g != null; g = g.parent) {
                depth++;
            }
            return depth;
        }

        boolean attachedTo(Group root) {
            Group g = this;
            while (g.parent != null) {
                if (!g.parent.children.contains(g)) {
                    return false;
                }
                g = g.parent;
            }
            return g == root;
        }
    }

    /** Where the composer is inside one open group. */
    static final class Frame {
        final Group group;
        int child;
        int slot;
        final boolean inserting;
        /** A group re-entered to recompose one scope: its remaining children stay. */
        boolean keepRest;
        final long savedKeyHash;
        final LocalMap savedLocals;
        final boolean savedProvidersInvalid;

        Frame(Group group, boolean inserting, long savedKeyHash, LocalMap savedLocals, boolean savedProvidersInvalid) {
            this.group = group;
            this.inserting = inserting;
            this.savedKeyHash = savedKeyHash;
            this.savedLocals = savedLocals;
            this.savedProvidersInvalid = savedProvidersInvalid;
        }
    }

    /** The composer composing on this thread right now, so state reads find their scope. */
    private static ScopeState active;

    /** True while the current group is being inserted (new). Synonym field: {@link #S}. */
    public boolean inserting;
    public boolean S;
    /** Hash of the keys from the root to the current group. Synonym field: {@link #T}. */
    public long compoundKeyHash;
    public long T;
    /** compoundKeyHash under the name FileRow reads. */
    public long currentCompositeKeyHash;

    private final Group root = new Group(0, null, null);
    private final LayoutNode rootNode;
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<RestartScope> scopeStack = new ArrayList<>();
    private final LinkedHashSet<RestartScope> invalid = new LinkedHashSet<>();
    private final ArrayList<RememberObserver> toRemember = new ArrayList<>();
    private final ArrayList<RememberObserver> toForget = new ArrayList<>();
    private final ArrayList<Function0> sideEffects = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocalMap locals;
    private boolean providersInvalid;
    private boolean scheduled;
    private boolean composing;
    private Function2 content;
    private Runnable onChanged;

    public ScopeState(LayoutNode rootNode, LocalMap locals) {
        this.rootNode = rootNode;
        this.locals = locals;
        root.node = rootNode;
        root.isNode = true;
    }

    // ---- the composition as a whole (host side) ----

    /** Sets the root content and composes it at once. */
    public void setContent(Function2 content) {
        this.content = content;
        composeAll();
    }

    /** Called after every pass that changed the tree (the host lays out and draws again). */
    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    /** Sets the locals given to the root (context, density, ...) and composes again. */
    public void setRootLocals(LocalMap rootLocals) {
        this.locals = rootLocals;
        if (content != null) {
            composeAll();
        }
    }

    public LayoutNode getRootNode() {
        return rootNode;
    }

    private void composeAll() {
        LocalMap rootLocals = locals;
        begin();
        try {
            Frame frame = new Frame(root, root.children.isEmpty(), 0L, rootLocals, false);
            frames.add(frame);
            setInserting(frame.inserting);
            setKeyHash(0L);
            startReplaceGroup(100);
            if (content != null) {
                content.invoke(this, 1);
            }
            end(false);
            endFrame();
            rootNode.setChildren(collectNodes(root));
        } finally {
            locals = rootLocals;
            finish();
        }
        recomposeInvalid();
    }

    /** Recomposes every invalidated scope, outermost first, then applies and reports the change. */
    public void recomposeInvalid() {
        if (composing) {
            invalidateLater();
            return;
        }
        int passes = 0;
        boolean changed = false;
        while (!invalid.isEmpty() && passes++ < 1000) {
            RestartScope next = null;
            int nextDepth = Integer.MAX_VALUE;
            for (RestartScope scope : new ArrayList<>(invalid)) {
                if (scope.group == null || !scope.group.attachedTo(root) || scope.block == null) {
                    invalid.remove(scope);
                    continue;
                }
                int depth = scope.group.depth();
                if (depth < nextDepth) {
                    next = scope;
                    nextDepth = depth;
                }
            }
            if (next == null) {
                break;
            }
            invalid.remove(next);
            recomposeScope(next);
            changed = true;
        }
        if (changed && onChanged != null) {
            onChanged.run();
        }
    }

    private void recomposeScope(RestartScope scope) {
        Group group = scope.group;
        Group parent = group.parent;
        LocalMap saved = locals;
        begin();
        try {
            locals = scope.locals;
            Frame frame = new Frame(parent, false, 0L, scope.locals, false);
            frame.keepRest = true;
            frame.child = parent.children.indexOf(group);
            frame.slot = parent.slots.size();
            frames.add(frame);
            setInserting(false);
            setKeyHash(scope.parentKeyHash);
            scope.block.invoke(this, 1);
            endFrame();
            Group owner = parent;
            while (!owner.isNode) {
                owner = owner.parent;
            }
            owner.node.setChildren(collectNodes(owner));
        } finally {
            locals = saved;
            finish();
        }
    }

    private void begin() {
        composing = true;
        active = this;
        providersInvalid = false;
        frames.clear();
        scopeStack.clear();
    }

    private void finish() {
        composing = false;
        active = null;
        frames.clear();
        scopeStack.clear();
        ArrayList<RememberObserver> forget = new ArrayList<>(toForget);
        ArrayList<RememberObserver> remember = new ArrayList<>(toRemember);
        ArrayList<Function0> effects = new ArrayList<>(sideEffects);
        toForget.clear();
        toRemember.clear();
        sideEffects.clear();
        for (int i = forget.size() - 1; i >= 0; i--) {
            forget.get(i).onForgotten();
        }
        for (RememberObserver observer : remember) {
            observer.onRemembered();
        }
        for (Function0 effect : effects) {
            effect.invoke();
        }
    }

    /** Forgets everything (the host is gone). */
    public void dispose() {
        for (Group child : root.children) {
            disposeGroup(child);
        }
        root.children.clear();
        for (int i = toForget.size() - 1; i >= 0; i--) {
            toForget.get(i).onForgotten();
        }
        toForget.clear();
        invalid.clear();
        content = null;
    }

    void invalidate(RestartScope scope) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> invalidate(scope));
            return;
        }
        if (scope.group == null) {
            return;
        }
        invalid.add(scope);
        if (!scheduled) {
            scheduled = true;
            mainHandler.post(this::runScheduled);
        }
    }

    private void runScheduled() {
        scheduled = false;
        if (composing) {
            invalidateLater();
            return;
        }
        recomposeInvalid();
    }

    private void invalidateLater() {
        if (!scheduled) {
            scheduled = true;
            mainHandler.post(this::runScheduled);
        }
    }

    static void recordRead(StateHolder state) {
        ScopeState composer = active;
        if (composer == null || Looper.myLooper() != Looper.getMainLooper() || composer.scopeStack.isEmpty()) {
            return;
        }
        RestartScope scope = composer.scopeStack.get(composer.scopeStack.size() - 1);
        scope.flags |= 1;
        if (scope.reads.add(state)) {
            state.addReader(scope);
        }
    }

    // ---- groups ----

    private Frame frame() {
        return frames.get(frames.size() - 1);
    }

    private void setInserting(boolean value) {
        inserting = value;
        S = value;
    }

    private void setKeyHash(long value) {
        compoundKeyHash = value;
        T = value;
        currentCompositeKeyHash = value;
    }

    private Group startGroup(int key, Object dataKey, boolean isNode) {
        Frame parentFrame = frame();
        Group parent = parentFrame.group;
        Group found = null;
        if (!parentFrame.inserting) {
            for (int i = parentFrame.child; i < parent.children.size(); i++) {
                Group candidate = parent.children.get(i);
                if (candidate.key == key && candidate.isNode == isNode && Intrinsics.areEqual(candidate.dataKey, dataKey)) {
                    found = candidate;
                    if (i != parentFrame.child) {
                        parent.children.remove(i);
                        parent.children.add(parentFrame.child, candidate);
                    }
                    break;
                }
            }
        }
        boolean isNew = found == null;
        if (isNew) {
            found = new Group(key, dataKey, parent);
            found.isNode = isNode;
            parent.children.add(parentFrame.child, found);
        }
        parentFrame.child++;
        long keyHash = compoundKeyHash;
        Frame frame = new Frame(found, parentFrame.inserting || isNew, keyHash, locals, providersInvalid);
        frames.add(frame);
        setInserting(frame.inserting);
        setKeyHash(Long.rotateLeft(keyHash, 3) ^ (dataKey != null ? dataKey.hashCode() : key));
        return found;
    }

    /** Closes the current frame: unvisited children and slots are removed unless it was re-entered. */
    private Group endFrame() {
        Frame frame = frames.remove(frames.size() - 1);
        Group group = frame.group;
        if (!frame.keepRest) {
            while (group.children.size() > frame.child) {
                disposeGroup(group.children.remove(group.children.size() - 1));
            }
            while (group.slots.size() > frame.slot) {
                forgetSlot(group.slots.remove(group.slots.size() - 1));
            }
        }
        setKeyHash(frame.savedKeyHash);
        locals = frame.savedLocals;
        providersInvalid = frame.savedProvidersInvalid;
        setInserting(!frames.isEmpty() && frame().inserting);
        return group;
    }

    private void disposeGroup(Group group) {
        for (Group child : group.children) {
            disposeGroup(child);
        }
        for (Object slot : group.slots) {
            forgetSlot(slot);
        }
        if (group.scope != null) {
            invalid.remove(group.scope);
            group.scope.dispose();
        }
    }

    private void forgetSlot(Object slot) {
        if (slot instanceof RememberObserver) {
            RememberObserver observer = (RememberObserver) slot;
            if (!toRemember.remove(observer)) {
                toForget.add(observer);
            }
        }
    }

    private static ArrayList<LayoutNode> collectNodes(Group group) {
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        for (Group child : group.children) {
            collectInto(child, nodes);
        }
        return nodes;
    }

    private static void collectInto(Group group, ArrayList<LayoutNode> nodes) {
        if (group.isNode) {
            if (group.node != null) {
                nodes.add(group.node);
            }
            return;
        }
        for (Group child : group.children) {
            collectInto(child, nodes);
        }
    }

    public void startReplaceGroup(int key) {
        startGroup(key, null, false);
    }

    public void b0(int key) {
        startReplaceGroup(key);
    }

    public void startMovableGroup(int key, Object dataKey) {
        startGroup(key, dataKey, false);
    }

    /** Ends the current group; isNode true ends a node group (same as endNode()). */
    public void end(boolean isNode) {
        Group group = endFrame();
        if (group.isNode && group.node != null) {
            group.node.setChildren(collectNodes(group));
        }
    }

    public void p(boolean isNode) {
        end(isNode);
    }

    public void endNode() {
        end(true);
    }

    /** startReplaceGroup and end under the names ComposeLambda and FileRow use. */
    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void startRestartGroup(int key) {
        Group group = startGroup(key, null, false);
        RestartScope scope = group.scope;
        if (scope == null) {
            scope = new RestartScope(this);
            group.scope = scope;
        }
        scope.group = group;
        scope.locals = locals;
        scope.parentKeyHash = frame().savedKeyHash;
        scope.forced = invalid.remove(scope);
        scopeStack.add(scope);
    }

    /** Ends the restart group and returns its scope, whose block the caller sets. */
    public RestartScope endRestartGroup() {
        RestartScope scope = scopeStack.remove(scopeStack.size() - 1);
        scope.forced = false;
        end(false);
        return scope;
    }

    public RestartScope currentRestartScope() {
        return scopeStack.isEmpty() ? null : scopeStack.get(scopeStack.size() - 1);
    }

    /** Whether the body must run: a changed argument, a forced run, or no skipping here. */
    public boolean shouldExecute(int force, boolean parametersChanged) {
        return parametersChanged || force != 0 || !isSkipping();
    }

    public boolean S(int force, boolean parametersChanged) {
        return shouldExecute(force, parametersChanged);
    }

    /** shouldExecute under the long spelling of ScreenContent and FileRow (many call sites). */
    public boolean needsRecompose(int force, boolean parametersChanged) {
        return shouldExecute(force, parametersChanged);
    }

    /** False while inserting, under changed providers, or in a scope that was invalidated. */
    public boolean isSkipping() {
        RestartScope scope = currentRestartScope();
        return !inserting && !providersInvalid && (scope == null || !scope.forced);
    }

    /** Keeps the rest of the current group as it was composed last time. */
    public void skipToGroupEnd() {
        Frame frame = frame();
        frame.child = frame.group.children.size();
        frame.slot = frame.group.slots.size();
    }

    public void V() {
        skipToGroupEnd();
    }

    /** skipToGroupEnd under the long spelling of ScreenContent and FileRow (many call sites). */
    public void skipCurrentGroup() {
        skipToGroupEnd();
    }

    public void startDefaults() {
        startGroup(-127, null, false);
    }

    public void X() {
        startDefaults();
    }

    public void endDefaults() {
        end(false);
    }

    public void q() {
        endDefaults();
    }

    public boolean defaultsInvalid() {
        return providersInvalid;
    }

    public boolean B() {
        return defaultsInvalid();
    }

    // ---- nodes ----

    public void startNode() {
        startGroup(125, null, true);
    }

    public void f0() {
        startNode();
    }

    public void startReusableNode() {
        startNode();
    }

    /** Creates the current node group's node (when inserting). */
    public void createNode(Function0 factory) {
        Group group = frame().group;
        group.node = (LayoutNode) factory.invoke();
    }

    public void k(Function0 factory) {
        createNode(factory);
    }

    /** Reuses the current node group's node. */
    public void useNode() {
    }

    public void p0() {
        useNode();
    }

    /** The node of the innermost open node group. */
    public LayoutNode currentNode() {
        for (int i = frames.size() - 1; i >= 0; i--) {
            Group group = frames.get(i).group;
            if (group.isNode) {
                return group.node;
            }
        }
        return rootNode;
    }

    /** Runs block(node, value) on the current node at once (the applier step of Updater.set). */
    public void apply(Object value, Function2 block) {
        block.invoke(currentNode(), value);
    }

    // ---- slots ----

    public Object rememberedValue() {
        Frame frame = frame();
        Group group = frame.group;
        if (frame.slot < group.slots.size()) {
            return group.slots.get(frame.slot++);
        }
        if (!frame.inserting) {
            group.slots.add(EmptyMarker.VALUE);
            frame.slot++;
        }
        return EmptyMarker.VALUE;
    }

    public Object P() {
        return rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        Frame frame = frame();
        Group group = frame.group;
        if (frame.inserting || frame.slot == 0) {
            group.slots.add(frame.slot, value);
            frame.slot++;
        } else {
            Object old = group.slots.set(frame.slot - 1, value);
            if (old != value) {
                forgetSlot(old);
            }
        }
        if (value instanceof RememberObserver) {
            toRemember.add((RememberObserver) value);
        }
    }

    public void m0(Object value) {
        updateRememberedValue(value);
    }

    private boolean changedSlot(Object value) {
        if (Intrinsics.areEqual(rememberedValue(), value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(Object value) {
        return changedSlot(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean changed(long value) {
        return changedSlot(value);
    }

    public boolean e(long value) {
        return changed(value);
    }

    public boolean changed(float value) {
        return changedSlot(value);
    }

    public boolean c(float value) {
        return changed(value);
    }

    public boolean changed(int value) {
        return changedSlot(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changed(boolean value) {
        return changedSlot(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedBool(boolean value) {
        return changed(value);
    }

    public boolean changed(double value) {
        return changedSlot(value);
    }

    /** Identity comparison, for lambdas and other instances. */
    public boolean changedInstance(Object value) {
        if (rememberedValue() == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    // ---- composition locals ----

    public Object consume(LocalKey key) {
        return locals.get(key);
    }

    public Object j(LocalKey key) {
        return consume(key);
    }

    public LocalMap currentCompositionLocalMap() {
        return locals;
    }

    public LocalMap l() {
        return currentCompositionLocalMap();
    }

    public LocalMap currentLocals() {
        return currentCompositionLocalMap();
    }

    public LocalMap applier() {
        return currentCompositionLocalMap();
    }

    /** Provides values to content (CompositionLocalProvider). */
    public void provide(ProvidedValue[] values, Function2 content, int changed) {
        startReplaceGroup(-1);
        LocalMap next = locals.plus(values);
        Object previous = rememberedValue();
        boolean differ = !next.equals(previous);
        if (differ) {
            updateRememberedValue(next);
        }
        locals = next;
        if (differ && !inserting) {
            providersInvalid = true;
        }
        content.invoke(this, changed);
        end(false);
    }

    // ---- effects ----

    /** Runs effect after the current pass has been applied. */
    public void recordSideEffect(Function0 effect) {
        sideEffects.add(effect);
    }
}
