/*
 * Runs one of several small actions, chosen by the kind byte given at construction, on the target
 * and argument objects it was built with. invoke switches on kind and casts both objects to the
 * types that branch needs, so callers must pair each kind with matching objects or the casts throw
 * ClassCastException. Kinds 0 to 7 have their own branches. Any other kind takes the default
 * branch, which fills the shared MeasuredNode.SPEC through a callback and remeasures a node. Kinds
 * 0 and 2 return a computed value, and the rest return UnitValue.INSTANCE.
 */
package unnamed;

import android.graphics.Rect;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunner extends LambdaBase implements Function0 {
    /**
     * Selects the branch of invoke; any value outside 0 to 7 falls to the default branch.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;

    public ActionRunner(Object target, Object argument, byte kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            default: {
                // The callback fills the static shared spec. Its key and flag are then compared
                // with the values cached on the node, to decide whether the node must be
                // invalidated before it is measured again.
                Callback callback = (Callback) target;
                LayoutSpec spec = MeasuredNode.SPEC;
                callback.accept(spec);
                MeasuredNode node = (MeasuredNode) argument;
                boolean keyChanged = !Intrinsics.areEqual(node.cachedKey, spec.key);
                boolean flagChanged = node.cachedFlag != spec.flag;
                if (keyChanged || flagChanged) {
                    node.cachedKey = spec.key;
                    node.cachedFlag = spec.flag;
                    // Invalidation happens only for a node already marked valid, and only when the
                    // flag changed or when the flag is set and the key changed. For example, a key
                    // change with the flag false just updates the cache, and a node not yet valid
                    // only caches.
                    if (node.valid
                            && (flagChanged || !(!spec.flag || !keyChanged))) {
                        node.invalidator.invalidate();
                    }
                }
                // Marking the node valid lets later changes trigger invalidation. The new key's
                // measurement for the spec's width, height and depth is then stored in
                // spec.result.
                node.valid = true;
                spec.result = spec.key.measure(spec.width, spec.height, spec.depth);
                return UnitValue.INSTANCE; }
            case 7:
                {
                ModifierChain chain = ((LayoutNode) target).nodes;
                Ref holder = (Ref) argument;
                // Visits every node of kind 8 in the chain, delegates included, and applies it to the holder's settings
                if ((((Config) chain.head).aggregateChildKindSet & 8) != 0) {
                    // Walks from the tail toward the head through parent links and handles only
                    // entries whose own kind set has bit 8.
                    for (Config entry = (ChainTail) chain.tail; entry != null; entry = entry.parent) {
                        if ((entry.kindSet & 8) != 0) {
                            Config current = entry;
                            // The explicit stack stays null until a delegating entry yields a
                            // second matching delegate, so a single delegate is followed without
                            // allocating.
                            GrowableArray stack = null;
                            while (current != null) {
                                if (current instanceof SemanticsContributor) {
                                    SemanticsContributor contributor = (SemanticsContributor) current;
                                    // A clearing contributor replaces the holder's settings with a
                                    // fresh object marked clearing, which drops whatever earlier
                                    // contributors applied. Later contributors then add to the new
                                    // settings.
                                    if (contributor.clearsDescendants()) {
                                        SemanticsSettings settings = new SemanticsSettings();
                                        holder.value = settings;
                                        settings.clearing = true;
                                    }
                                    if (contributor.mergesDescendants()) {
                                        ((SemanticsSettings) holder.value).merging = true;
                                    }
                                    contributor.applyTo((SemanticsReceiver) holder.value);
                                } else if ((current.kindSet & 8) != 0 && current instanceof DelegatingConfig) {
                                    Config delegate = ((DelegatingConfig) current).delegate;
                                    // Counts matching delegates. The first one becomes current
                                    // directly. From the second on, current is pushed once and
                                    // then every further delegate is pushed.
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            if (++count == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new GrowableArray(new Config[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one matching delegate the loop continues with
                                    // it as current. With none or several, the pop below picks the
                                    // next entry.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Yields null when the stack is absent or empty, which ends the
                                // inner loop for this chain entry.
                                current = StackUtils.popOrNull(stack);
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
                }
            case 6:
                ((NodeChainEditor) target).apply((Config) argument);
                return UnitValue.INSTANCE;
            case 5:
                ((Ref) target).value = ((Provider) argument).current();
                return UnitValue.INSTANCE;
            case 4:
                ((Ref) target).value = CoroutinesKt.subscribe((Source) argument, DefaultDispatch.instance);
                return UnitValue.INSTANCE;
            case 3:
                ((Owner) target).events.send((OwnerEvent) argument);
                return UnitValue.INSTANCE;
            case 2:
                {
                // An override that is present and returns non-null bounds wins. Otherwise the
                // bounds come from the anchor node.
                Function0 accessibilityOverride = (Function0) target;
                if (accessibilityOverride != null) {
                    Bounds result = (Bounds) accessibilityOverride.invoke();
                    if (result != null) {
                        return result;
                    }
                }
                MeasuredNode anchor = (MeasuredNode) argument;
                // A node whose current state is not attached counts as absent, so the branch
                // returns null rather than that node's bounds.
                if (anchor != null && !anchor.currentState().attached) {
                    anchor = null;
                }

                Bounds anchorRect = null;
                if (anchor != null) {
                    anchorRect = Geometry.offset(0L, ResultBase.fromBounds(anchor.bounds));
                }
                return anchorRect;
                }
            case 1:
                {
                LayoutController layout = (LayoutController) argument;
                AnimationState animation = (AnimationState) target;
                AnimatedValue oldX = animation.xAnim;
                AnimatedValue oldY = animation.yAnim;
                Float startX = animation.startX;
                Float startY = animation.startY;
                // Each axis delta is the animation's current value minus its recorded start. It is
                // 0 when either is missing; for example, start 10 and current 14 give 4.
                float deltaX = (oldX == null || startX == null) ? 0.0F : (((Number) oldX.source.invoke()).floatValue() - startX);
                float deltaY = (oldY == null || startY == null) ? 0.0F : (((Number) oldY.source.invoke()).floatValue() - startY);
                // Only real movement triggers work: the bounds of the nodes at leftId and rightId
                // are refreshed on their wrappers, the view is invalidated, and the animated node
                // is relaid out.
                if (deltaX != 0.0F || deltaY != 0.0F) {
                    int keyId = layout.indexOf(animation.nodeId);
                    NodeInfo left = (NodeInfo) layout.nodeMap().get(layout.leftId);
                    if (left != null) {
                        // An IllegalStateException from computing or setting bounds is swallowed,
                        // so one failing side does not stop the other side or the relayout.
                        try {
                            if (layout.leftWrapper != null) {
                                Rect bounds = layout.boundsOf(left);
                                layout.leftWrapper.node.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    NodeInfo right = (NodeInfo) layout.nodeMap().get(layout.rightId);
                    if (right != null) {
                        try {
                            if (layout.rightWrapper != null) {
                                Rect bounds = layout.boundsOf(right);
                                layout.rightWrapper.node.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    layout.view.invalidate();
                    NodeInfo info = (NodeInfo) layout.nodeMap().get(keyId);
                    if (info != null) {
                        NodeProps data = info.props;
                        if (data != null) {
                            LayoutNode node = data.layoutNode;
                            if (node != null) {
                                // Records the axis animations under the node's index before
                                // scheduling layout.
                                if (oldX != null) {
                                    layout.xAnimations.set(keyId, oldX);
                                }
                                if (oldY != null) {
                                    layout.yAnimations.set(keyId, oldY);
                                }
                                layout.scheduleLayout(node);
                            }
                        }
                    }
                }
                // The current values become the new starts even when nothing moved, so the next
                // run measures only later movement; after start 10 and current 14, the start
                // becomes 14.
                if (oldX != null) {
                    animation.startX = (Float) oldX.source.invoke();
                }
                if (oldY != null) {
                    animation.startY = (Float) oldY.source.invoke();
                }
                return UnitValue.INSTANCE;
                }
            case 0:
                // Dispatches the key event through the handler and returns its result.
                return KeyEventHandler.dispatch((KeyEventHandler) target, (KeyEvent) argument);
        }
    }
}
