// Stand-in for Compose runtime's Updater helpers and updateChangedFlags (renamed holder IntHelper); an instance is androidx.lifecycle's Lifecycle (LifecycleCallbackBinding's): observers told each event; animatedContent (ComposeLambda kind 4's, in no file of the app) refuses.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntHelper {
    // As androidx.lifecycle's Lifecycle (LifecycleCallbackBinding's lifecycle): its observers and the last event.
    private final java.util.concurrent.CopyOnWriteArrayList<EventObserver> observers = new java.util.concurrent.CopyOnWriteArrayList<>();
    private LifecycleSource owner;
    private LifecycleEvent last;

    public IntHelper(LifecycleSource owner) {
        this.owner = owner;
    }

    /** Adds observer and brings it up to the current state (ON_CREATE, ON_START, ON_RESUME as far as the state is). */
    public void addObserver(EventObserver observer) {
        observers.add(observer);
        if (last == null || last == LifecycleEvent.ON_DESTROY) {
            return;
        }
        LifecycleEvent upTo = last == LifecycleEvent.ON_STOP ? LifecycleEvent.ON_CREATE : last == LifecycleEvent.ON_PAUSE ? LifecycleEvent.ON_START : last;
        for (LifecycleEvent event : LifecycleEvent.values()) {
            observer.onEvent(owner, event);
            if (event == upTo) {
                break;
            }
        }
    }

    public void removeObserver(EventObserver observer) {
        observers.remove(observer);
    }

    /** Moves to event and tells every observer. */
    public void handleLifecycleEvent(LifecycleEvent event) {
        last = event;
        for (EventObserver observer : observers) {
            observer.onEvent(owner, event);
        }
    }

    /** media3's Assertions.checkState(expression, message): IllegalStateException when false. */
    public static void check(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    private IntHelper() {
    }

    /** Updater.set: writes value into the current node when inserting or when it differs from the remembered one. */
    public static void set(Function2 setter, ScopeState composer, Object value) {
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void f0(Function2 setter, ScopeState composer, Object value) {
        set(setter, composer, value);
    }

    /** Updater.init: runs setter once, on a new node. */
    public static void applyHash(ScopeState composer, Function2 setter) {
        if (composer.inserting) {
            composer.apply(kotlin.Unit.INSTANCE, setter);
        }
    }

    public static void b0(ScopeState composer, Function2 setter) {
        applyHash(composer, setter);
    }

    /** The composable ComposeLambda kind 4 restarts; it is in no file of the app and refuses. */
    public static void animatedContent(TransitionState transition, MeasureHolder measureHolder, Object third, Object fourth, ButtonAnimation animation, ScopeState composer, int changed) {
        throw new UnsupportedOperationException("IntHelper.animatedContent is in no file of the app");
    }

    /** Compose's updateChangedFlags: a restart passes its caller's change bits with "same" read as "static". */
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & 0x24924924;
        int highBits = flags & 0x49249248;
        return flags & ~0x6DB6DB6C | lowBits | highBits >> 1 | lowBits << 1 & highBits;
    }

    public static int i0(int flags) {
        return updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** updateChangedFlags under the names BoundTaskInvoker, ExtendedTaskInvoker, ComposableCall, StateAction and ScreenContentRestart use. */
    public static int normalize(int flags) {
        return updateChangedFlags(flags);
    }

    public static int normalizeFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int fromFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** Preconditions.checkArgument: IllegalArgumentException when false. */
    /** media3 Assertions.checkState / Guava Preconditions.checkState. */
    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Preconditions.checkArgument(expression, message): IllegalArgumentException with the message when false. */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** media3's Assertions.checkState(boolean) as Kotlin's require: throws IllegalArgumentException when false. */
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** ViewTreeSavedStateRegistryOwner.get (androidx.savedstate): the owner tagged on the view or its nearest tagged parent, or null. */
    public static Object findSavedStateRegistryOwner(android.view.View view) {
        return LifecycleLookup.findTag(view, space.garsatro.android.R.id.view_tree_saved_state_registry_owner);
    }

    /** LazyLayoutItemProvider's item content at index (LambdaContent 24). */
    static void d(lp1 provider, Object stateHolder, int index, Object key, ScopeState composer, int changed) {
        provider.d(index, key, stateHolder, composer, changed);
    }
}
