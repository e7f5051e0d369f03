// Stand-in for the Compose internals merged into LambdaContent (BoxWithConstraints' subcompose scope, lazy layout item content, text context menu data, remember-event dispatch): the types with only the members LambdaContent calls (and o52, the type of the composable kind 23 restarts); nothing in the app constructs those kinds.
package unnamed;

import kotlin.jvm.functions.Function0;

/** SubcomposeMeasureScope: t(content, slotId) subcomposes content and gives the slot's measurables. */
interface ue3 {
    Object t(Object content, Object slotId);
}

/** Constraints, boxed. */
final class d90 {
    final long a;

    d90(long a) {
        this.a = a;
    }

    /** Constraints.maxWidth of packed constraints. */
    static int h(long constraints) {
        return LayoutConstraints.maxWidth(constraints);
    }
}

/** BoxWithConstraintsScopeImpl: the measure scope and the incoming constraints. */
final class jr {
    final ue3 a;
    final long b;

    jr(ue3 a, long b) {
        this.a = a;
        this.b = b;
    }
}

/** A SubcomposeLayout's measure policy: d(scope, measurables, constraints) gives the measure result. */
interface py1 {
    Object d(ue3 scope, Object measurables, long constraints);
}

/** Composable content lambdas of one parameter (a(argument, composer, changed)) and their argument types. */
interface ca0 {
    void a(ba0 e, ScopeState composer, int changed);
}

interface ba0 {
}

interface lf0 {
    void a(y5 e, ScopeState composer, int changed);
}

interface y5 {
}

interface ih0 {
    void a(s82 e, ScopeState composer, int changed);
}

interface kh0 {
    void a(s82 e, ScopeState composer, int changed);
}

interface s82 {
}

/** TextContextMenuDataProvider: data() gives the menu's current data. */
interface xi3 {
    wi3 data();
}

/** TextContextMenuData. */
interface wi3 {
}

/** The context menu's content: a(data, composer, changed) shows the entries of data. */
interface jo {
    void a(wi3 data, ScopeState composer, int changed);
}

/** A read-only State. */
interface sc3 {
    Object getValue();
}

/** The bound function reference receiver::data (kind 1). */
final class o6 implements Function0 {
    final Object receiver;
    final byte kind;

    o6(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((xi3) receiver).data();
    }
}

/** derivedStateOf(calculation): a State whose value is calculation's result when read. */
final class aa3 {
    static sc3 b(Function0 calculation) {
        return calculation::invoke;
    }
}

/** The text context menu's provider content: shows the menu for data. */
final class ai0 {
    static void a(jo menu, wi3 data, ScopeState composer, int changed) {
        menu.a(data, composer, changed);
    }
}

/** RememberEventDispatcher: f collects abandoned objects (b), e forgets a RememberObserver holder. */
abstract class wu2 {
    Sink f;
    /** The node lifecycle callbacks being released (LambdaDispatcher 12), made on the first. */
    r62 h;

    abstract void e(v41 holder);

    interface Sink {
        void b(q60 value);
    }
}

/** The slot writer that xs3.q0 clears a slot of; k(count) and drawContent() are what the recorded operations EmptyLayoutModifier and DefaultDrawModifier run. */
interface m83 {
    void q0(int index, Object value);

    void k(int count);

    /** What DefaultDrawModifier's operation runs. */
    void drawContent();
}

interface q60 {
}

interface kw2 {
}

interface v41 {
}

/** A restart scope: c() releases it. */
interface os2 {
    void c();
}

/** LazyLayoutItemContentFactory: b.b() the item provider, a the saveable state holder. */
abstract class kp1 {
    Object a;
    Provider b;

    interface Provider {
        Object b();
    }
}

/** LazyLayoutItemProvider: a() item count, b(index) key, e(key) index or -1, d(...) an item's content. */
interface lp1 {
    int a();

    Object b(int index);

    int e(Object key);

    void d(int index, Object key, Object stateHolder, ScopeState composer, int changed);
}

/** One cached item content: its key a and last known index c. */
final class jp1 {
    final Object a;
    int c;

    jp1(Object a, int c) {
        this.a = a;
        this.c = c;
    }
}

/** LazyLayout's measure policy: a(scope, constraints). */
interface jo1 {
    Object a(op1 scope, long constraints);
}

/** LazyLayoutMeasureScopeImpl over the item content factory and the subcompose scope. */
final class op1 {
    final kp1 a;
    final ue3 b;

    op1(kp1 a, ue3 b) {
        this.a = a;
        this.b = b;
    }
}

/** A lazy layout's content scope. */
interface uq1 {
}

/** DisposableEffect body for a cached item (kind 18): when the item leaves, its cached index is reset. */
final class w implements Callback {
    final Object target;
    final byte kind;

    w(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        jp1 item = (jp1) target;
        return (DisposableEffectResult) () -> item.c = -1;
    }
}

/** The first parameter of the composable LambdaContent kind 23 restarts (PlayerComposables.u); nothing in the app has one. */
interface o52 {
}
