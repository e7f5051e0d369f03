/*
 * Adapts one object to the two-argument Kotlin callback interface, running one of many unrelated
 * bodies chosen by a byte tag fixed at construction. Each body casts the stored target and both
 * arguments to the types its case expects, so a tag paired with the wrong target fails with a
 * ClassCastException at call time. Most cases are composable content lambdas that take a Composer
 * and a changed-bit int and either emit text or skip. Others do geometry, grid column sizing,
 * saveable-state conversion, snapshot-change dispatch under a lock, and a flow-context check. All
 * state is read from the target; the dispatcher itself holds nothing mutable.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Two-argument callback whose behaviour is selected by {@link #tag}.
 */
public final class LambdaDispatcher implements Function2 {

    /**
     * Chooses the body in invoke; 0 to 28 have their own cases, and any other value, including
     * negatives, falls to the default case, which treats the target as an h13.
     */
    public final byte tag;
    /**
     * Interpreted per tag; it is never null-checked here, so a null target fails at its first
     * dereference.
     */
    public final Object target;

    /**
     * Always fixes the tag at 21 (grid column sizing) and ignores the owner argument.
     */
    public LambdaDispatcher(m61 owner, lh arrangement) { tag = 21; target = arrangement; }
    public LambdaDispatcher(Object target, byte tag) { this.tag = tag; this.target = target; }
    /**
     * The int argument is ignored; the result is the same as with the two-argument constructor.
     */
    public LambdaDispatcher(Object target, int unused, byte tag) { this.tag = tag; this.target = target; }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // In the composable cases arg1 is the changed-bit int; each of those cases unboxes it, so
        // a null arg1 throws before any drawing.
        switch (tag) {
            case 0: {
                final LlmProvider provider = (LlmProvider) target;
                final Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                // When S returns false the whole body is skipped and only V() is called; this same
                // guard shape recurs in every composable case below.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String providerId = provider.id;
                    // Any provider id other than the three known ones, including null, gets the
                    // custom-endpoint hint.
                    final String label = Intrinsics.areEqual(providerId, LlmProviders.VENICE.id) ? ProviderNames.activeConfig().veniceKeyHint() :
                        Intrinsics.areEqual(providerId, LlmProviders.DEEPSEEK.id) ? ProviderNames.activeConfig().deepSeekKeyHint() :
                        Intrinsics.areEqual(providerId, LlmProviders.OPENROUTER.id) ? ProviderNames.activeConfig().openRouterKeyHint() : ProviderNames.activeConfig().customEndpointHint();
                    TextKt.Text(label, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeStyles) composer.j(MaterialTheme.localTypography)).labelSmall, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final bt2 owner = (bt2) target;
                final RectF first = (RectF) arg0;
                final RectF second = (RectF) arg1;
                // Both rectangles are converted before the branch, so each input is converted
                // exactly once whichever path runs.
                RectFData firstRect = SharedUtils.fromRectF(first);
                RectFData secondRect = SharedUtils.fromRectF(second);
                // Only owner.a equal to 12 uses h on the two rects; every other value takes the
                // a/c path with the arguments in reversed roles.
                switch (owner.a) {
                    case 12: return firstRect.h(secondRect);
                    default: return secondRect.a(firstRect.c());
                }
            }
            case 2: {
                final TorrentAddRequest item = (TorrentAddRequest) target;
                final Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The children of this column are spaced 6 apart and aligned to the start.
                    Arrangement arrangement = Arrangement.spacedBy(6.0f, null);
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    RowColumnMeasurePolicy measurePolicy = RowColumnMeasurePolicy.column(arrangement, Alignments.START, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    LocalMap locals = composer.l();
                    UiModifier materialized = ComposeHelpers.G(composer, modifier);
                    NodeConstructor factory = Defaults.CONSTRUCTOR;
                    composer.f0();
                    // Creates a new node through the factory when composer.S is set, otherwise
                    // reuses the existing one via p0.
                    if (composer.S) { composer.k(factory); } else { composer.p0(); }
                    IntHelper.f0(Defaults.SET_MEASURE_POLICY, composer, measurePolicy);
                    IntHelper.f0(Defaults.SET_LOCALS, composer, locals);
                    Integer boxedHash = compositeKeyHash;
                    IntHelper.f0(Defaults.SET_HASH, composer, boxedHash);
                    IntHelper.b0(composer, Defaults.APPLY_HASH);
                    IntHelper.f0(Defaults.SET_MODIFIER, composer, materialized);
                    TorrentNameFormatter formatter = TorrentRepository.j0;
                    String name = item.name;
                    String detail = item.referrerHost;
                    String displayName = TorrentNameFormatter.displayName(name);
                    // A name that formats to blank text, such as whitespace only, shows the
                    // metadata placeholder instead.
                    String title = StringsKt.isBlank(displayName) ? ProviderNames.activeConfig().nameAfterMetadata() : displayName;
                    LocalKey typographyLocal = MaterialTheme.localTypography;
                    TextKt.Text(title, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeStyles) composer.j(typographyLocal)).bodyLarge, composer, 0, 0, 131070);
                    String summary = String.format(ProviderNames.activeConfig().infoHash(), new Object[]{item.infoHash});
                    TextStyle bodyStyle = ((ThemeStyles) composer.j(typographyLocal)).labelSmall;
                    long secondaryColor = SharedColors.SECONDARY_TEXT;
                    TextKt.Text(summary, null, secondaryColor, null, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    // An embedded-frame request wins over a referrer host, and a blank host falls
                    // through to the generic another-app text.
                    String status = item.fromSubframe ? ProviderNames.activeConfig().askedByEmbeddedFrame()
                        : !StringsKt.isBlank(detail) ? String.format(ProviderNames.activeConfig().fromSource(), new Object[]{detail})
                        : ProviderNames.activeConfig().fromAnotherApp();
                    TextKt.Text(status, null, secondaryColor, null, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeStyles) composer.j(typographyLocal)).labelSmall, composer, 0, 0, 131066);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: { final e93 content = (e93) target;
                Composer composer = (Composer) arg0; int changed = (Integer) arg1;
                // Only forwards the content to SharedUtils.f with flags 6; it adds no layout of
                // its own.
                if (composer.S(changed & 1, (changed & 3) != 2)) SharedUtils.f(content, null, null, composer, 6);
                else composer.V(); return kotlin.Unit.INSTANCE; }
            case 4: { final AvailabilityInfo info = (AvailabilityInfo) target;
                Composer composer = (Composer) arg0; int changed = (Integer) arg1;
                // Renders the update notice followed by an em dash and the version name, for
                // example "… — v2.1".
                if (composer.S(changed & 1, (changed & 3) != 2)) { TextKt.Text(ProviderNames.activeConfig().updateAvailable() + " \u2014 v" + info.versionName, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142); }
                else composer.V(); return kotlin.Unit.INSTANCE; }
            case 5: { final a43 bounds = (a43) target;
                // Returns the boxed value itself when b43.a accepts it for these bounds, and null
                // otherwise; the scope argument is unused.
                sy2 scope = (sy2) arg0; Long value = (Long) arg1; return b43.a(bounds, value.longValue()) ? value : null; }
            // The int is unboxed only so a null or non-Integer arg1 fails; the call receives a
            // fixed flag from IntHelper.i0(1), not the incoming bits.
            case 6: { final UiModifier modifier = (UiModifier) target; ((Integer) arg1).intValue();
                wq.a(modifier, (Composer) arg0, IntHelper.i0(1));
                return kotlin.Unit.INSTANCE; }
            case 7: { final BrowserController controller = (BrowserController) target; ((Integer) arg1).intValue();
                StateFactory.g(controller, (Composer) arg0, IntHelper.i0(9));
                return kotlin.Unit.INSTANCE; }
            case 8: { final List items = (List) target;
                Composer composer = (Composer) arg0; int changed = (Integer) arg1;
                // Appends the list size in parentheses, so three items give "<label> (3)".
                if (composer.S(changed & 1, (changed & 3) != 2)) { TextKt.Text(ProviderNames.activeConfig().E2() + " (" + items.size() + ")", null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142); }
                else composer.V(); return kotlin.Unit.INSTANCE; }
            case 9: { AgentSession session = (AgentSession) target; String key = (String) arg0; String text = (String) arg1;
                // Blank or whitespace-only text is dropped with no side effects; otherwise the
                // trimmed form is what gets stored and forwarded.
                String trimmed = StringsKt.trim(text).toString(); if (trimmed.length() == 0) return kotlin.Unit.INSTANCE;
                // The stream text is stored only when the session still has this key, but the task
                // on the next line is queued either way.
                synchronized (session.lock) { if (Intrinsics.areEqual(session.sessionId, key)) session.streamText = trimmed; }
                session.runAsync(new ResumableTask(session, key, trimmed, (byte) 7));
                return kotlin.Unit.INSTANCE; }
            case 10: { final Set selection = (Set) target;
                Composer composer = (Composer) arg0; int changed = (Integer) arg1;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The count is the set's current size at composition, formatted into the
                    // localized pattern.
                    String countText = String.format(ProviderNames.activeConfig().selectedCount(), new Object[]{Integer.valueOf(selection.size())});
                    TextKt.Text(countText, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142); }
                else composer.V(); return kotlin.Unit.INSTANCE; }
            case 11: { final SafFolder folder = (SafFolder) target;
                Composer composer = (Composer) arg0; int changed = (Integer) arg1;
                // Prefixes a folder emoji; case 19 renders the same shape for a source's name.
                if (composer.S(changed & 1, (changed & 3) != 2)) { TextKt.Text("\uD83D\uDCC1 ".concat(folder.name), null, 0L, null, 0L, 0L, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662); }
                else composer.V(); return kotlin.Unit.INSTANCE; }
            case 12: { final wu2 owner = (wu2) target;
                ((Integer) arg0).intValue();
                // The three instanceof checks are independent, so one argument matching several
                // types is handled by each matching branch.
                if (arg1 instanceof q60) { q60 node = (q60) arg1;
                    r62 nodes = owner.h;
                    // The node collection is created lazily on first use and kept on owner.h for
                    // later calls.
                    if (nodes == null) { r62 empty = e03.a; nodes = new r62(); owner.h = nodes; }
                    nodes.k(node); owner.f.b(node); }
                if (arg1 instanceof v41) owner.e((v41) arg1);
                if (arg1 instanceof os2) ((os2) arg1).c();
                return kotlin.Unit.INSTANCE; }
            case 13: { final xk3 player = (xk3) target; ((Integer) arg1).intValue();
                PlayerComposables.C(player, (Composer) arg0, IntHelper.i0(1));
                return kotlin.Unit.INSTANCE; }
            case 14: { final ej3 item = (ej3) target;
                // The group opened with this key is closed by p(false) before returning, so start
                // and end stay balanced.
                Composer composer = (Composer) arg0; ((Integer) arg1).intValue(); composer.b0(666084174);
                String label = item.b; composer.p(false); return label; }
            case 15: { final DownloadItem download = (DownloadItem) target;
                Composer composer = (Composer) arg0; int changed = (Integer) arg1;
                // A finished download offers the open action; every other state offers cancel.
                if (composer.S(changed & 1, (changed & 3) != 2)) { TextKt.Text(download.state == DownloadState.DONE ? ProviderNames.activeConfig().open() : ProviderNames.activeConfig().cancelLabel(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142); }
                else composer.V(); return kotlin.Unit.INSTANCE; }
            case 16: { final TorrentInfo info = (TorrentInfo) target;
                Composer composer = (Composer) arg0; int changed = (Integer) arg1;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String pattern = ProviderNames.activeConfig().removeFromListConfirm();
                    String name = info.name;
                    // A blank torrent name falls back to the first 12 characters of the hash, or
                    // the whole hash if it is shorter.
                    String text = String.format(pattern, new Object[]{StringsKt.isBlank(name) ? StringsKt.take(info.hash, 12) : name});
                    TextKt.Text(text, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeStyles) composer.j(MaterialTheme.localTypography)).secondary, composer, 0, 0, 131070); }
                else composer.V(); return kotlin.Unit.INSTANCE; }
            case 17: { final RssRepository repository = (RssRepository) target; ((Integer) arg1).intValue();
                // Delegates to ComposeHelpers.k with a fixed flag rather than the incoming changed
                // bits.
                ComposeHelpers.k(repository, (Composer) arg0, IntHelper.i0(9)); return kotlin.Unit.INSTANCE; }
            case 18: { Composer composer = (Composer) arg0; int changed = (Integer) arg1;
                if (composer.S(changed & 1, (changed & 3) != 2)) { throw null; }
                composer.V(); return kotlin.Unit.INSTANCE; }
            case 19: { final SourceConfig source = (SourceConfig) target;
                Composer composer = (Composer) arg0; int changed = (Integer) arg1;
                if (composer.S(changed & 1, (changed & 3) != 2)) { TextKt.Text("\uD83D\uDCC1 ".concat(source.name), null, 0L, null, 0L, 0L, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662); }
                else composer.V(); return kotlin.Unit.INSTANCE; }
            case 20: { final hh1 content = (hh1) target; ((Integer) arg1).intValue();
                // Passes a fixed flag first and the composer second, reversing the order the other
                // delegating cases use.
                content.a(IntHelper.i0(1), (Composer) arg0); return kotlin.Unit.INSTANCE; }
            case 21: { final lh arrangement = (lh) target;
                tj0 density = (tj0) arg0; d90 constraints = (d90) arg1;
                // An unbounded maximum width triggers this check before any sizing is done.
                if (d90.h(constraints.a) == Integer.MAX_VALUE) ph1.a("LazyVerticalGrid's width should be bound by parent.");
                int width = d90.h(constraints.a); int spacing = density.o0(arrangement.a());
                // Columns fit as many cells of at least the 110 size as the width allows, never
                // fewer than one; with width 1000, spacing 16 and cell 330, (1016)/(346) gives 2
                // columns.
                int count = Math.max((width + spacing) / (density.o0(110.0f) + spacing), 1);
                // The gaps are removed first and the leftover split evenly; width 1001 with 2
                // columns and spacing 16 leaves 985, so cells are 492 with remainder 1.
                int available = width - (count - 1) * spacing; int cellWidth = available / count; int remainder = available % count;
                ArrayList<Integer> widths = new ArrayList<>(count);
                // The remainder pixels go one each to the leading columns, so the 985 example
                // yields widths 493 and 492, and the widths still sum to available.
                for (int column = 0; column < count; column++) { widths.add(Integer.valueOf((column < remainder ? 1 : 0) + cellWidth)); }
                int size = widths.size(); int[] sizes = new int[size]; int index = 0;
                for (Object cell : widths) sizes[index++] = ((Number) cell).intValue();
                int[] positions = new int[size];
                // Fills positions from the sizes using the arrangement's spacing in left-to-right
                // order; the sizes and positions arrays are returned together.
                arrangement.d(density, width, sizes, nm1.Ltr, positions);
                return new zb1(sizes, positions); }
            case 22: { final Function2 saver = (Function2) target;
                sy2 scope = (sy2) arg0;
                // Delegates to the wrapped saver first, then validates each element of its list.
                List values = (List) saver.invoke(scope, arg1);
                int size = values.size(); int index = 0;
                // Null elements are skipped, and with no registry on scope.b nothing is checked;
                // for [a, null, x] where x fails, the message names index 2.
                while (index < size) { Object value = values.get(index); if (value != null) { yy2 registry = scope.b; if (registry != null && !registry.c(value)) { String message = "item at index " + index + " can't be saved: " + value; throw new IllegalArgumentException(message); } } ++index; }
                // An empty result is reported as null rather than as an empty list; otherwise a
                // new ArrayList holding the same elements is returned.
                if (!values.isEmpty()) { return new ArrayList<>(values); } else { return null; } }
            case 23: { final qj3 handler = (qj3) target; androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) arg0;
                // Only the packed offset is forwarded; the pointer change itself is not used.
                handler.e(((androidx.compose.ui.geometry.Offset) arg1).getPackedValue()); return kotlin.Unit.INSTANCE; }
            case 24: { final m52 owner = (m52) target; Set changes = (Set) arg0; Snapshot snapshot = (Snapshot) arg1;
                // Both walks and the call to owner.d.b() run while holding owner.a, so each waiter
                // is resumed before that call and inside the lock.
                synchronized (owner.a) {
                    q62 observed = owner.b;
                    m callback = new m(changes, owner, (byte) 21);
                    xs3.t(1, callback);
                    // Walk the occupied slots of the hash set via its control bytes.
                    Object[] elements = observed.b;
                    long[] metadata = observed.a;
                    // The final metadata word is not walked as a group.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Groups whose mask test matches in every byte hold no live slot and
                            // are skipped whole.
                            if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every group before the last and 7 for the last one,
                                // since ~0 shifted right by 31 is 1 there.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                // A control byte below 128 marks an occupied slot, whose element
                                // sits at index group*8+slot; the word shifts 8 bits to reach the
                                // next byte.
                                for (int slot = 0; slot < slots; ++slot) { if ((word & 255L) < 128L) { callback.a(elements[(group << 3) + slot]); } word >>= 8; }
                                // Only the final group has fewer than 8 slots, so this ends the
                                // walk once it has been scanned.
                                if (slots != 8) break;
                            }
                            if (group == lastGroup) break;
                            ++group;
                        }
                    }
                    r62 waiters = owner.d;
                    Object[] waiterElements = waiters.b;
                    long[] waiterMetadata = waiters.a;
                    int lastWaiterGroup = waiterMetadata.length - 2;
                    if (lastWaiterGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = waiterMetadata[group];
                            if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                int slots = 8 - (~(group - lastWaiterGroup) >>> 31);
                                // Each stored continuation is resumed with Unit.
                                for (int slot = 0; slot < slots; ++slot) { if ((word & 255L) < 128L) { ((kotlin.coroutines.Continuation) waiterElements[(group << 3) + slot]).resumeWith(kotlin.Unit.INSTANCE); } word >>= 8; }
                                if (slots != 8) break;
                            }
                            if (group == lastWaiterGroup) break;
                            ++group;
                        }
                    }
                    owner.d.b();
                }
                return kotlin.Unit.INSTANCE; }
            case 25: { final RecomposeController recomposer = (RecomposeController) target; Set changes = (Set) arg0; Object snapshot = arg1;
                Object pending = null;
                synchronized (recomposer.stateLock) {
                    // Changes are recorded only while the controller's state compares at or above
                    // Idle; in lower states they are dropped.
                    if (((ControllerState) recomposer.state.getValue()).compareTo(ControllerState.Idle) >= 0) {
                        r62 invalidated = recomposer.snapshotInvalidations;
                        // The f03 set's backing storage is walked directly; any other Set is
                        // iterated normally with the same filter.
                        if (changes instanceof f03) {
                            r62 backing = ((f03) changes).a;
                            // Walk the occupied slots of the hash set via its control bytes.
                            Object[] elements = backing.b;
                            long[] metadata = backing.a;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; ++slot) {
                                            if ((word & 255L) < 128L) {
                                                Object element = elements[(group << 3) + slot];
                                                // A StateHolder is recorded only if isReadIn(1) is
                                                // true; non-state objects are always recorded.
                                                if (!(element instanceof StateHolder) || ((StateHolder) element).isReadIn(1)) invalidated.a(element);
                                            } word >>= 8; }
                                        if (slots != 8) break;
                                    }
                                    if (group == lastGroup) break;
                                    ++group;
                                }
                            }
                        } else {
                            for (Object element : changes) {
                                if (!(element instanceof StateHolder) || ((StateHolder) element).isReadIn(1)) invalidated.a(element);
                            }
                        }
                        // Computed under the lock, but the returned continuation is resumed only
                        // after the lock is released.
                        pending = recomposer.deriveStateLocked();
                    }
                }
                // A null result means there was nothing to resume.
                if (pending != null) { kotlin.Unit unit = kotlin.Unit.INSTANCE; ((kotlin.coroutines.Continuation) pending).resumeWith(unit); }
                return kotlin.Unit.INSTANCE; }
            case 26: { final zb1 holder = (zb1) target;
                sy2 scope = (sy2) arg0; State state = (State) arg1;
                if (state instanceof StateHolder) { StateHolder snapshotState = (StateHolder) state; Object value = snapshotState.getValue();
                    Object saved = ((Function2) holder.a).invoke(scope, value);
                    // A null from the inner saver means the state is not saved; otherwise the
                    // saved value is wrapped with the original state's mutation policy.
                    if (saved != null) { SnapshotMutationPolicy policy = snapshotState.policy(); policy.getClass(); return new StateHolder(saved, policy); }
                    return null; } else { jp0.throwIllegalArgument("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()"); return null; } }
            case 27: { final RoomController controller = (RoomController) target;
                ((Integer) arg1).intValue();
                ChatResult.e(controller, (Composer) arg0, IntHelper.i0(9)); return kotlin.Unit.INSTANCE; }
            // Used as a fold step: count is the running total carried between elements of a
            // context.
            case 28: { final fy2 collector = (fy2) target; int count = ((Integer) arg0).intValue();
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg1; kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                // Looks up the element with the same key in the collector's context for
                // comparison.
                kotlin.coroutines.CoroutineContext.Element collectElement = collector.e.get(key);
                if (key == kotlinx.coroutines.Job.Key) {
                    kotlinx.coroutines.Job expectedJob = (kotlinx.coroutines.Job) collectElement;
                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) element;
                    Object found = null;
                    // Climbs from the emitting job through scope-coroutine parents, reading each
                    // parent handle with a volatile read, until it reaches the expected job or a
                    // job that is not a ScopeCoroutine.
                    while (job != null) {
                        if (job == expectedJob || !(job instanceof kotlinx.coroutines.internal.ScopeCoroutine)) { found = job; break; }
                        kotlinx.coroutines.internal.ScopeCoroutine scopedJob = (kotlinx.coroutines.internal.ScopeCoroutine) job;
                        kotlinx.coroutines.ChildHandle parentHandle = (kotlinx.coroutines.ChildHandle) UnsafeHolder.UNSAFE.getObjectVolatile(scopedJob, cl1.a);
                        if (parentHandle != null) { job = parentHandle.getParent(); continue; }
                        job = null;
                    }
                    // Reaching a different job, or running out of parents, means the emission came
                    // from another coroutine.
                    if (found != expectedJob) {
                        throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + found + ", expected child of " + expectedJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    }
                    // The job key adds to the count only when the collector's context has a job.
                    if (expectedJob != null) count++;
                } else if (element != collectElement) count = Integer.MIN_VALUE;
                else count++;
                return count; }
            default: { final h13 node = (h13) target;
                float first = ((Float) arg0).floatValue(); float second = ((Float) arg1).floatValue();
                // Launches a coroutine with both floats and returns TRUE at once, before that
                // coroutine has done its work.
                Coroutines.launch(node.D0(), null, null, new g13(node, first, second, null), 3);
                return Boolean.TRUE; }
        }
    }
}
