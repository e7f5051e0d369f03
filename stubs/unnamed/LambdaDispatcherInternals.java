// Stand-in for the Compose and kotlinx internals merged into LambdaDispatcher (text inclusion strategy, Long range saver, scatter sets, adaptive grid slots, list and state savers, text drag, SafeCollector, scrollable node, InfiniteTransition's run, an apply observer's owner and its refusing per-state callback): the types with only the members LambdaDispatcher calls.
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobSupport;

/** Compose text's TextInclusionStrategy (kind a: 12 AnyOverlap, else ContainsCenter), applied to Android RectFs (kind 1). */
final class bt2 {
    final int a;

    bt2(int a) {
        this.a = a;
    }
}

/** A closed Long range (a..b) that a Long saver keeps values within (kind 5). */
final class a43 {
    final long a;
    final long b;

    a43(long a, long b) {
        this.a = a;
        this.b = b;
    }
}

/** Whether a range holds a value. */
final class b43 {
    static boolean a(a43 bounds, long value) {
        return value >= bounds.a && value <= bounds.b;
    }
}

/** runtime.saveable's SaverScope: b is the registry whose c(value) tells whether a value can be saved (null: every value). */
final class sy2 {
    final yy2 b;

    sy2(yy2 b) {
        this.b = b;
    }
}

/** SaveableStateRegistry: c(value) is canBeSaved. */
interface yy2 {
    boolean c(Object value);
}

/**
 * androidx.collection's ScatterSet: open addressing; slot i's control byte is byte (i % 8) of a[i / 8], below
 * 0x80 when the slot holds b[i]. The capacity is 2^n - 1 and a has (capacity + 9) / 8 words, so a walk of
 * a.length - 2 groups of eight and a last group of seven covers every slot.
 */
class q62 {
    private static final long EMPTY = 0x8080808080808080L;
    long[] a;
    Object[] b;
    int size;

    q62(int capacity) {
        a = new long[(capacity + 9) / 8];
        Arrays.fill(a, EMPTY);
        b = new Object[capacity];
    }

    final int control(int slot) {
        return (int) (a[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    final void setControl(int slot, int value) {
        int shift = (slot & 7) << 3;
        a[slot >> 3] = (a[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }
}

/** androidx.collection's MutableScatterSet: a(element) adds (true when new), k(element) is plusAssign, b() clears. */
final class r62 extends q62 {
    r62() {
        super(7);
    }

    boolean a(Object element) {
        int capacity = b.length;
        if ((size + 1) * 8 > capacity * 7) {
            Object[] old = b;
            long[] oldControls = a;
            b = new Object[capacity * 2 + 1];
            a = new long[(b.length + 9) / 8];
            b();
            for (int slot = 0; slot < old.length; slot++) {
                if (((oldControls[slot >> 3] >>> ((slot & 7) << 3)) & 0x80) == 0) {
                    a(old[slot]);
                }
            }
            capacity = b.length;
        }
        int hash = Objects.hashCode(element);
        for (int slot = (hash & 0x7FFFFFFF) % capacity; ; slot = (slot + 1) % capacity) {
            if (control(slot) >= 0x80) {
                setControl(slot, hash & 0x7F);
                b[slot] = element;
                size++;
                return true;
            }
            if (Objects.equals(b[slot], element)) {
                return false;
            }
        }
    }

    void k(Object element) {
        a(element);
    }

    void b() {
        Arrays.fill(a, 0x8080808080808080L);
        Arrays.fill(b, null);
        size = 0;
    }
}

/** ScatterSetWrapper: the java.util.Set view of a scatter set (a). */
final class f03 extends AbstractSet<Object> {
    final r62 a;

    f03(r62 a) {
        this.a = a;
    }

    @Override
    public int size() {
        return a.size;
    }

    @Override
    public Iterator<Object> iterator() {
        ArrayList<Object> elements = new ArrayList<>(a.size);
        for (int slot = 0; slot < a.b.length; slot++) {
            if (a.control(slot) < 0x80) {
                elements.add(a.b[slot]);
            }
        }
        return elements.iterator();
    }
}

/** ScatterSetKt's empty set. */
final class e03 {
    static final r62 a = new r62();
}

/** Compose foundation's Arrangement.HorizontalOrVertical, over the stand-in's Arrangement: a() the spacing in dp, d(...) arranges. */
final class lh {
    final Arrangement arrangement;

    lh(Arrangement arrangement) {
        this.arrangement = arrangement;
    }

    float a() {
        return arrangement.spacing;
    }

    void d(tj0 density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] positions) {
        arrangement.arrange(density, totalSize, sizes, layoutDirection, positions);
    }
}

/** The foundation's GridCells of a lazy grid (kind 21 inlines Adaptive(110.dp)). */
final class m61 {
}

/** Compose ui.unit's Density: o0(dp) is Dp.roundToPx. */
interface tj0 extends Density {
    default int o0(float dp) {
        return toPx(dp);
    }
}

/** ui.unit's LayoutDirection constants. */
final class nm1 {
    static final LayoutDirection Ltr = LayoutDirection.Ltr;
}

/** Compose's throwIllegalArgumentException(message). */
final class ph1 {
    static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}

/** A pair of values (R8 merges the small holders): LazyGridSlots' sizes and positions (a, b), or mutableStateSaver's inner saver (a). */
final class zb1 {
    final Object a;
    final Object b;

    zb1(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}

/** foundation text's TextDragObserver: e(delta) is onDrag, the delta a packed Offset. */
interface qj3 {
    void e(long delta);
}

/** kotlinx flow's SafeCollector: e is the context it collects in. */
final class fy2 {
    final CoroutineContext e;

    fy2(CoroutineContext e) {
        this.e = e;
    }
}

/** The offset of kotlinx JobSupport's parent-handle field, for an Unsafe volatile read. */
final class cl1 {
    static final long a;

    static {
        try {
            a = UnsafeHolder.UNSAFE.objectFieldOffset(JobSupport.class.getDeclaredField("_parentHandle$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}

/** Compose foundation's ScrollableNode: D0() its node's coroutine scope; semanticsScrollBy(offset) is its scrolling logic's scroll by a packed Offset. */
abstract class h13 {
    abstract CoroutineScope D0();

    abstract void semanticsScrollBy(long offset);
}

/** The suspend block the scroll-by semantics action launches: scrolls node by (x, y). */
final class g13 implements kotlin.jvm.functions.Function2 {
    private final h13 node;
    private final float x;
    private final float y;

    g13(h13 node, float x, float y, Continuation completion) {
        this.node = node;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        node.semanticsScrollBy(((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL));
        return Unit.INSTANCE;
    }
}

/**
 * Compose animation-core's InfiniteTransition: a(changed, composer) is its run, restarted by kind 20. Nothing adds a value to
 * it (this build's infinite values are Animations.infiniteFloat's, each on its own ValueAnimator), so no value runs and run
 * has no frames to drive: it is its restart group alone.
 */
final class hh1 {
    void a(int changed, ScopeState composer) {
        composer.startRestartGroup(-1101382426);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaDispatcher(this, (byte) 20);
        }
    }
}

/**
 * The owner of kind 24's snapshot apply observer (a Compose internal, not identified): under lock a it hands each state it
 * observes (b) to a callback over the applied changes (m kind 21), then resumes and clears the continuations waiting (d).
 */
final class m52 {
    final Object a = new Object();
    final q62 b = new r62();
    final r62 d = new r62();
}

/** Kind 24's per-state callback over the applied changes and its owner (a Function1, a = invoke): what it does with a state nothing tells, so it refuses. */
final class m implements kotlin.jvm.functions.Function1 {
    m(java.util.Set changes, m52 owner, byte kind) {
    }

    Object a(Object state) {
        throw new IllegalStateException("m kind 21 is not in this build");
    }

    @Override
    public Object invoke(Object state) {
        return a(state);
    }
}
