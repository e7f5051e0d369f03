/*
 * Implements one two-argument function whose invoke picks a body by the byte tag and casts the two
 * stored objects and the two call arguments to the types that body expects. Most bodies take a
 * ScopeState and an Integer flag word, check the flag's low bits through scope.S, and either call
 * V or emit UI: text, buttons, or a row opened with f0, created or reused, fed measure policy,
 * locals, hash and modifier, and closed with p(true). Callbacks that a body builds are read from
 * the scope with P and stored with m0, so later passes reuse them. Other bodies hand their objects
 * to a helper together with an IntHelper.i0 value, or rewrite RSS feed state under a lock. The
 * constructors do no type checks, so a tag paired with the wrong objects fails with
 * ClassCastException only when invoke runs.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument lambda shared by several composables; {@code tag} selects which body runs.
 */
public final class LambdaContent implements Function2 {
    /**
     * Set once by a constructor; values 0 to 28 have their own branch in invoke, and every other
     * value runs the default branch.
     */
    public final byte tag;
    /**
     * Runtime type depends on tag; each branch casts it before use, for example to a
     * TorrentRepository for tags 0 and 2 or a String in renderAction.
     */
    public final Object first;
    /**
     * Paired with first for the same tag, for example a DownloadManager for tag 2 or a Context in
     * renderAction.
     */
    public final Object second;

    /**
     * Fixes tag to 2 and stores the DownloadManager in second and the repository in first, the
     * reverse of the parameter order, which is what case 2 casts; the int parameter is not stored.
     */
    public LambdaContent(DownloadManager c, TorrentRepository b, int i) {
        tag = 2;
        second = c;
        first = b;
    }

    /** Row with a text and a button acting on the given text and context. */
    private final Object renderAction(Object input, Object extra) {
        // first must hold the text and second the Context; any other pairing fails here with
        // ClassCastException.
        String b = (String) first;
        Context c = (Context) second;
        ScopeState scope = (ScopeState) input;
        int intValue = (Integer) extra;
        // S receives bit 0 of the flag word and whether its low two bits differ from 2; for a flag
        // of 2 that is (0, false), for 3 it is (1, true). When S returns false, only V runs below.
        if (scope.S(intValue & 1, (intValue & 3) != 2)) {
            UiModifier m = xs3.e0(EmptyModifier.INSTANCE, 0.0F, 0.0F, 4.0F, 0.0F, 11);
            Alignment l = AppVariant.VERTICAL_CENTER;
            RowColumnMeasurePolicy tx = sx2.a(PlayerComposables.d, l, scope, 48);

            // Long.hashCode folds the 64-bit T into an int by XOR of its high and low halves; the
            // result is handed to SET_HASH below.
            int hashCode = Long.hashCode(scope.T);

            LocalMap ki = scope.l();

            UiModifier m1 = ComposeHelpers.G(scope, m);

            NodeConstructor.INSTANCE.getClass();
            NodeConstructor b1 = Defaults.CONSTRUCTOR;
            // The boolean field S picks between passing the node constructor to k and calling p0;
            // the five setter calls that follow run in the same order in cases 1, 12, 13 and 27,
            // each of which ends its branch with p(true).
            scope.f0();
            if (scope.S) {
                scope.k(b1);
            } else {
                scope.p0();
            }
            IntHelper.f0(Defaults.SET_MEASURE_POLICY, scope, tx);
            IntHelper.f0(Defaults.SET_LOCALS, scope, ki);
            IntHelper.f0(Defaults.SET_HASH, scope, hashCode);
            IntHelper.b0(scope, Defaults.APPLY_HASH);
            IntHelper.f0(Defaults.SET_MODIFIER, scope, m1);

            // The text uses the same style as rendered markdown code, and the modifier gives it
            // weight 1.0 so the button after it keeps its own width.
            TextStyle mm = MarkdownRenderer.codeStyle();
            TextKt.Text(b, xs3.a0(CoroutinesKt.M(new un1(1.0F, true), CoroutinesKt.K(scope), false), 8.0F), 0L, null, 0L, 0L, 0L, 0, false, 0, 0,
                    mm, scope, 0, 0, 131068);

            // The non-short-circuit | calls both h(c) and f(b) on every pass; with || the second
            // call would be skipped whenever the first returned true.
            boolean z = scope.h(c) | scope.f(b);
            Object o2 = scope.P();
            // The cached lambda is rebuilt only when an input changed or the slot still holds the
            // empty marker EmptyMarker.VALUE; otherwise the stored one is reused.
            if (z || o2 == EmptyMarker.VALUE) {
                // The g4 gets the context, the text and selector 24; m0 stores it so the next pass
                // reads it back through P.
                o2 = new g4(c, b, (byte) 24);
                scope.m0(o2);
            }
            // The button runs the cached callback and shows n7.copyButtonLabel.
            ScopeKt.TextButton((Function0) o2, null, false, null, null, null, n7.copyButtonLabel, scope, 805306368, 510);
            scope.p(true);
        } else {
            scope.V();
        }
        // Both the drawn and the skipped path return the same Unit value.
        return UnitValue.a;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        byte a = tag;
        // Stays null; the paths that call jp0.throwNoWhenBranchMatched() return it.
        Unit xt = null;
        // Stays false, so the expression "(intValue & 3) != 2 ? true : z" used by several cases
        // gives the same boolean as "(intValue & 3) != 2".
        boolean z = false;
        switch (a) {
            case 0: {
                TorrentRepository b =(TorrentRepository) first;
                SettingsSnapshot c =(SettingsSnapshot) second;
                // extra is only cast to Integer and checked by getClass, so null throws
                // NullPointerException; its value is unused and the helper receives the fixed
                // IntHelper.i0(9) instead.
                ScopeState scope = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit xt1 = UnitValue.a;
                ScopeKt.a(b, c, scope, IntHelper.i0(9));
                return xt1;
            }
            case 1: {
                // first is the available update and second its install state; the row lists
                // version, size and file name, then one status line that depends on the state's
                // variant.
                AvailabilityInfo b =(AvailabilityInfo) first;
                String c =b.versionName;
                InstallState downloadTimeText =(InstallState) second;
                ScopeState scope = (ScopeState) input;
                int intValue = (Integer) extra;
                if (scope.S(intValue & 1, (intValue & 3) != 2)) {

                    mh mh = new mh(8.0F, new jp0((byte) 8));
                    EmptyModifier a1 = EmptyModifier.INSTANCE;
                    // The column places its children with spacing from mh(8.0F, …) and
                    // HORIZONTAL_START alignment.
                    RowColumnMeasurePolicy z1 = x20.a(mh, AppVariant.HORIZONTAL_START, scope, 6);

                    int hashCode = Long.hashCode(scope.T);

                    LocalMap ki = scope.l();

                    UiModifier m = ComposeHelpers.G(scope, a1);

                    NodeConstructor.INSTANCE.getClass();
                    NodeConstructor b1 = Defaults.CONSTRUCTOR;
                    scope.f0();
                    if (scope.S) {
                        scope.k(b1);
                    } else {
                        scope.p0();
                    }
                    IntHelper.f0(Defaults.SET_MEASURE_POLICY, scope, z1);
                    IntHelper.f0(Defaults.SET_LOCALS, scope, ki);
                    IntHelper.f0(Defaults.SET_HASH, scope, hashCode);
                    IntHelper.b0(scope, Defaults.APPLY_HASH);
                    IntHelper.f0(Defaults.SET_MODIFIER, scope, m);

                    // Each branch calls b0 with its own constant and ends with p(false), the empty
                    // else branch included, so both paths make the same pair of calls.
                    if (!StringUtils2.H0(c)) {
                        scope.b0(174415373);
                        TextStyle l = ((ThemeStyles) scope.j(MaterialTheme.localTypography)).bodySmall;
                        TextKt.Text(c, null, SharedColors.SECONDARY_TEXT, null, 0L, 0L, 0L, 0, false, 0, 0, l, scope, 0, 0, 131066);
                        scope.p(false);
                    } else {

                        scope.b0(174507226);
                        scope.p(false);
                    }


                    // Bytes become mebibytes by dividing by 1024 twice; 5,242,880 bytes gives 5.0,
                    // so the line reads "5.0 MB · " followed by the file name.
                    double v = b.size / 1024.0 / 1024.0;
                    String s = b.fileName;


                    // String.format without a locale uses the default format locale, so the
                    // decimal separator can be a comma; Arrays.copyOf only copies the two-element
                    // argument array.
                    String s1 = String.format("%.1f MB · %s", Arrays.copyOf(new Object[]{v, s}, 2));
                    LocalKey a2 = MaterialTheme.localTypography;
                    TextStyle o2 = ((ThemeStyles) scope.j(a2)).labelSmall;
                    // Kept in l because the retryable-failure text below reuses this colour.
                    long l = SharedColors.SECONDARY_TEXT;
                    TextKt.Text(s1, null, l, null, 0L, 0L, 0L, 0, false, 0, 0, o2, scope, 0, 0, 131066);


                    // Each state variant below runs inside its own b0/p(false) group with a
                    // distinct constant.
                    if (downloadTimeText instanceof DownloadProgress) {
                        scope.b0(174876281);
                        // The progress callback is rebuilt only when h reports a changed state or
                        // the slot is empty, then stored with m0.
                        boolean h = scope.h(downloadTimeText);
                        Object o3 = scope.P();
                        if (h || o3 == EmptyMarker.VALUE) {
                            o3 = new ra(downloadTimeText, (byte) 4);
                            scope.m0(o3);
                        }
                        bq2.b((Function0) o3, d83.d(a1, 1.0F), 0L, 0L, 0, 0.0F, null, scope, 48);


                        // The localized prefix gets " %d%%"; the doubled percent sign prints as a
                        // literal "%" after the number.
                        String s2 = ProviderNames.activeConfig().downloadingUpdate().concat(" %d%%");
                        DownloadProgress tu = (DownloadProgress) downloadTimeText;
                        long b2 = tu.getTotal();
                        // The percentage uses long arithmetic before the int cast; written 3,000
                        // of total 12,000 gives 25, shown as prefix plus " 25%". A total of zero
                        // or less shows 0 rather than dividing by zero.
                        int percent = b2 > 0L ? (int) (tu.getWritten() * 100L / b2) : 0;
                        String s3 = String.format(s2, Arrays.copyOf(new Object[]{percent}, 1));
                        TextStyle n = ((ThemeStyles) scope.j(a2)).labelMedium;
                        TextKt.Text(s3, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, n, scope, 0, 0, 131070);

                        scope.p(false);

                    } else if (Intrinsics.areEqual(downloadTimeText, DownloadFinished.INSTANCE)) {
                        scope.b0(-1379809963);
                        String u = ProviderNames.activeConfig().verifying();
                        TextStyle n = ((ThemeStyles) scope.j(MaterialTheme.localTypography)).labelMedium;
                        TextKt.Text(u, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, n, scope, 0, 0, 131070);
                        scope.p(false);

                    } else if (downloadTimeText instanceof Installing) {
                        scope.b0(-1379804303);
                        String w1 = ProviderNames.activeConfig().updateDownloadedRestarting();
                        TextStyle n = ((ThemeStyles) scope.j(MaterialTheme.localTypography)).labelMedium;
                        TextKt.Text(w1, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, n, scope, 0, 0, 131070);
                        scope.p(false);

                    } else if (downloadTimeText instanceof InstallState.UpdateFailed) {
                        scope.b0(-1379798122);

                        InstallState.UpdateFailed uu = (InstallState.UpdateFailed) downloadTimeText;

                        // Retryable failures show the fixed download-failed text in the secondary
                        // colour l; others format the failure message into the update-failed
                        // template and use the colour from jn.c.
                        if (uu.getRetryable()) {
                            scope.b0(176162967);
                            String i5 = ProviderNames.activeConfig().downloadFailed();
                            TextStyle n = ((ThemeStyles) scope.j(MaterialTheme.localTypography)).labelMedium;
                            TextKt.Text(i5, null, l, null, 0L, 0L, 0L, 0, false, 0, 0, n, scope, 0, 0, 131066);
                            scope.p(false);
                        } else {
                            scope.b0(176328228);

                            String s4 = String.format(ProviderNames.activeConfig().updateFailed(), Arrays.copyOf(new Object[]{uu.getMessage()}, 1));
                            TextStyle n1 = ((ThemeStyles) scope.j(MaterialTheme.localTypography)).labelMedium;
                            TextKt.Text(s4, null, jn.c(4293227379L), null, 0L, 0L, 0L, 0, false, 0, 0, n1, scope, 384, 0, 131066);
                            scope.p(false);
                        }

                        scope.p(false);

                    } else if (Intrinsics.areEqual(downloadTimeText, InstallState.Idle.INSTANCE)) {
                        scope.b0(-1379773556);

                        scope.p(false);

                    } else {
                        // Any other variant closes its group, calls jp0.throwNoWhenBranchMatched() and returns null
                        // instead of UnitValue.a.
                        scope.b0(-1379834205);


                        scope.p(false);
                        jp0.throwNoWhenBranchMatched();
                        return xt;
                    }


                    // Closes the column opened by f0 above; the no-match branch returns before
                    // reaching it.
                    scope.p(true);
                } else {
                    scope.V();
                }

                return UnitValue.a;
            }
            case 2: {
                // Matches the tag-2 constructor, which put the DownloadManager in second and the
                // repository in first.
                DownloadManager storageAdapterViewModel =(DownloadManager) second;
                TorrentRepository b =(TorrentRepository) first;
                ScopeState scope = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit xt1 = UnitValue.a;
                // The helper receives the fixed IntHelper.i0(65); the flag word from extra is not
                // passed on.
                ComposeHelpers.c(storageAdapterViewModel, b, scope, IntHelper.i0(65));
                return xt1;
            }
            case 3: {
                // Unlike the UI branches, input here is a ue3 and extra a d90, and the result is
                // whatever b.d returns rather than Unit.
                py1 b =(py1) first;
                ComposableBlock c =(ComposableBlock) second;
                ue3 ue = (ue3) input;
                d90 d = (d90) extra;
                // The jr built from ue and d.a is captured by the inner tag-4 function, which
                // hands it to block c on each call.
                jr jr1 = new jr(ue, d.a);
                Unit a1 = UnitValue.a;
                // The argument order must match the casts in case 4: first is the ComposableBlock and second
                // the jr.
                LambdaContent scope = new LambdaContent(c, jr1, (byte) 4);
                // The inner function is wrapped in a ComposableBlock with a fixed key and true,
                // passed through ue.t, and the result goes to b.d with d.a.
                return b.d(ue, ue.t(new ComposableBlock(-431986394, true, scope), a1), d.a);
            }


            case 4: {
                ComposableBlock c = (ComposableBlock) first;
                jr jr1 = (jr) second;
                ScopeState scope = (ScopeState) input;
                int intValue = (Integer) extra;
                // When S allows it, the captured block runs with the jr and a flag of 0; otherwise
                // only V runs.
                if (scope.S(intValue & 1, (intValue & 3) != 2)) {
                    c.invoke(jr1, scope, 0);
                } else {

                    scope.V();
                }

                return UnitValue.a;
            }

            case 5: {
                // first and second are two lists whose combined size forms the header count.
                ArrayList h =(ArrayList) first;
                ArrayList activeTorrents =(ArrayList) second;
                ScopeState c = (ScopeState) input;
                int intValue = (Integer) extra;
                if (c.S(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    String active = ProviderNames.activeConfig().downloading();

                    // With 2 entries in h and 3 in activeTorrents the title is the localized
                    // prefix followed by " (5)".
                    int size = h.size() + activeTorrents.size();
                    String title = new StringBuilder(active).append(" (").append(size).append(")").toString();
                    // No style is given here, so the call passes null for it.
                    TextKt.Text(title, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);

                } else {
                    c.V();
                }
                return UnitValue.a;
            }

            case 6: {
                BrowserController b = (BrowserController) first;
                Function0 c =(Function0) second;
                ScopeState d = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit unitValue = UnitValue.a;
                // Passes the controller and callback on with the fixed IntHelper.i0(57).
                StateFactory.f(b, c, d, IntHelper.i0(57));
                return unitValue;
            }

            case 7: {
                UiModifier m = (UiModifier) first;
                Callback c =(Callback) second;
                ScopeState d = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit xt1 = UnitValue.a;
                // Passes the modifier and callback on with the fixed IntHelper.i0(1).
                PlayerComposables.c(m, c, d, IntHelper.i0(1));
                return xt1;
            }


            case 8: {
                StateHolder saved =(StateHolder) first;
                AgentSession c =(AgentSession) second;
                ScopeState scope = (ScopeState) input;
                int intValue = (Integer) extra;
                if (scope.S(intValue & 1, (intValue & 3) != 2 ? true : z)) {

                    // Both f(saved) and h(c) run every pass because of the single |; the callback
                    // is rebuilt when either reports a change.
                    boolean z1 = scope.f(saved) | scope.h(c);
                    Object o = scope.P();
                    if (z1 || o == EmptyMarker.VALUE) {
                        // The StateResetAction gets the session, the state holder and selector 1;
                        // the button shows wj1.newTaskButtonLabel.
                        o = new StateResetAction(c, saved, (byte) 1);
                        scope.m0(o);
                    }
                    ScopeKt.TextButton((Function0) o, null, false, null, null, null, wj1.newTaskButtonLabel, scope, 805306368, 510);

                } else {
                    scope.V();
                }

                return UnitValue.a;
            }


            case 9: {
                AgentSession session =(AgentSession) first;
                Callback onToolClick =(Callback) second;
                ScopeState scope = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit xt1 = UnitValue.a;
                // Passes session and tool callback on with the fixed IntHelper.i0(9).
                zy.b(session, onToolClick, scope, IntHelper.i0(9));
                return xt1;
            }


            case 10: {
                DisplayMessage msg = (DisplayMessage) first;
                Callback c = (Callback) second;
                ScopeState d = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit unitValue = UnitValue.a;
                // Passes the message and callback on with the fixed IntHelper.i0(1).
                zy.a(msg, c, d, IntHelper.i0(1));
                return unitValue;
            }


            case 11: {
                Callback c = (Callback) first;
                SafFolder d =(SafFolder) second;
                ScopeState scope = (ScopeState) input;
                int intValue = (Integer) extra;
                if (scope.S(intValue & 1, (intValue & 3) != 2 ? true : z)) {

                    // The cached g4 is keyed on both the callback and the folder, and is built
                    // with selector 11.
                    boolean z1 = scope.f(c) | scope.h(d);
                    Object o = scope.P();
                    if (z1 || o == EmptyMarker.VALUE) {
                        o = new g4(c, d, (byte) 11);
                        scope.m0(o);
                    }
                    // The icon button runs the cached g4, uses a modifier from xs3.a0 with 0.0F,
                    // and draws ScopeKt.u as its content.
                    IconButtonKt.IconButton((Function0) o, xs3.a0(EmptyModifier.INSTANCE, 0.0F), false, null, null, ScopeKt.u, scope, 1572912, 60);


                } else {
                    scope.V();
                }


                return UnitValue.a;
            }

            case 12: {
                // first is the file entry and second a holder whose value is cast to the Map used
                // for size formatting.
                FileEntry e = (FileEntry) first;
                String s1 = e.name;
                StateHolder i =(StateHolder) second;
                ScopeState scope = (ScopeState) input;
                int intValue = (Integer) extra;
                if (scope.S(intValue & 1, (intValue & 3) != 2)) {

                    EmptyModifier a1 = EmptyModifier.INSTANCE;
                    RowColumnMeasurePolicy z1 = x20.a(PlayerComposables.f, AppVariant.HORIZONTAL_START, scope, 0);

                    int hashCode = Long.hashCode(scope.T);

                    LocalMap ki = scope.l();

                    UiModifier m = ComposeHelpers.G(scope, a1);

                    NodeConstructor.INSTANCE.getClass();
                    NodeConstructor b1 = Defaults.CONSTRUCTOR;
                    scope.f0();
                    if (scope.S) {
                        scope.k(b1);
                    } else {
                        scope.p0();
                    }
                    IntHelper.f0(Defaults.SET_MEASURE_POLICY, scope, z1);
                    IntHelper.f0(Defaults.SET_LOCALS, scope, ki);
                    IntHelper.f0(Defaults.SET_HASH, scope, hashCode);
                    IntHelper.b0(scope, Defaults.APPLY_HASH);
                    IntHelper.f0(Defaults.SET_MODIFIER, scope, m);


                    // The file name is drawn first in titleSmall, then a spacer built from a 6.0F
                    // modifier separates it from the detail text.
                    TextKt.Text(s1, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeStyles) scope.j(MaterialTheme.localTypography)).titleSmall, scope, 0, 0, 131070);

                    e61.d(scope, d83.f(a1, 6.0F));


                    String detailNameLabel = ProviderNames.activeConfig().nameLabel();
                    String typeLabel = ProviderNames.activeConfig().size();
                    String detailTypeValue = StorageScreenKt.formatFileSize(e, (Map) i.getValue());
                    String updatedLabel = ProviderNames.activeConfig().modified();
                    long d = e.modified;
                    // A modified time of zero or less shows "—"; other values are read as
                    // milliseconds since the epoch and formatted with style 3, DateFormat.SHORT,
                    // for both date and time in the default locale.
                    String detailUpdatedValue = d <= 0L ? "—" : DateFormat.getDateTimeInstance(3, 3).format(new Date(d));

                    String ownerLabel = ProviderNames.activeConfig().type();
                    // The MIME type is shown unless StringUtils2.H0 returns true for it, in which
                    // case "—" is used.
                    String ownerValue = !StringUtils2.H0(e.mimeType) ? e.mimeType : "—";
                    int ordinal = e.mode.ordinal();
                    // Ordinal 0 maps to the in-app storage label and ordinal 2 to the
                    // chosen-folders label; every other ordinal, 1 included, maps to the
                    // public-collection label.
                    String accessValue = ordinal != 0 ? ordinal != 2 ? ProviderNames.activeConfig().publicCollection() : ProviderNames.activeConfig().chosenFolders() : ProviderNames.activeConfig().inAppStorage();

                    StringBuilder builder = q02.r(detailNameLabel, ": ", s1, "\n", typeLabel);
                    ga0.x(builder, ": ", detailTypeValue, "\n", updatedLabel);
                    ga0.x(builder, ": ", detailUpdatedValue, "\n", ownerLabel);
                    // The builder ends with ": ", the MIME value, a line break and the access
                    // label, so the access text is the last line and has no label prefix.
                    String detailText = builder.append(": ").append((Object) ownerValue).append("\n").
                            append(accessValue).toString();

                    TextKt.Text(detailText, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeStyles) scope.j(MaterialTheme.localTypography)).bodySmall, scope, 0, 0, 131070);


                    // Closes the column opened above after both texts are drawn.
                    scope.p(true);

                } else {
                    scope.V();
                }


                return UnitValue.a;
            }

            case 13: {
                // first is the selected storage root and second the chosen folder, which may be
                // null.
                StorageRoot s = (StorageRoot) first;
                SafFolder c = (SafFolder) second;
                ScopeState scope = (ScopeState) input;
                int intValue = (Integer) extra;
                if (scope.S(intValue & 1, (intValue & 3) != 2 ? true : z)) {

                    Alignment m = AppVariant.VERTICAL_CENTER;
                    // The row's modifier is built by xs3.b0 with 12.0F and 8.0F; its children are
                    // centred vertically.
                    UiModifier m1 = xs3.b0(EmptyModifier.INSTANCE, 12.0F, 8.0F);
                    RowColumnMeasurePolicy tx = sx2.a(PlayerComposables.d, m, scope, 48);

                    int hashCode = Long.hashCode(scope.T);
                    LocalMap ki = scope.l();
                    UiModifier m2 = ComposeHelpers.G(scope, m1);

                    NodeConstructor.INSTANCE.getClass();
                    NodeConstructor b1 = Defaults.CONSTRUCTOR;
                    scope.f0();
                    if (scope.S) {
                        scope.k(b1);
                    } else {
                        scope.p0();
                    }
                    IntHelper.f0(Defaults.SET_MEASURE_POLICY, scope, tx);
                    IntHelper.f0(Defaults.SET_LOCALS, scope, ki);
                    IntHelper.f0(Defaults.SET_HASH, scope, hashCode);
                    IntHelper.b0(scope, Defaults.APPLY_HASH);
                    IntHelper.f0(Defaults.SET_MODIFIER, scope, m2);


                    String label;
                    if (s == StorageRoot.SAF) {
                        // For SAF the chosen folder's name is used when a folder is present, and
                        // the generic chosen-folders label when second is null.
                        label = c != null ? c.name : ProviderNames.activeConfig().chosenFolders();
                    } else {
                        // Labels follow the declaration order of StorageRoot; any ordinal beyond 5
                        // calls jp0.throwNoWhenBranchMatched() and returns null.
                        switch (s.ordinal()) {
                            case 0:
                                label = ProviderNames.activeConfig().appDownloads();
                                break;
                            case 1:
                                label = ProviderNames.activeConfig().publicDownloads();
                                break;
                            case 2:
                                label = ProviderNames.activeConfig().publicVideos();
                                break;
                            case 3:
                                label = ProviderNames.activeConfig().publicMusic();
                                break;
                            case 4:
                                label = ProviderNames.activeConfig().publicPictures();
                                break;
                            case 5:
                                label = ProviderNames.activeConfig().chosenFolders();
                                break;
                            default:
                                jp0.throwNoWhenBranchMatched();
                                return xt;
                        }
                    }

                    // The root label uses labelLarge; the following "  ▾" text in the secondary
                    // colour follows it on the same row.
                    TextKt.Text(label, null, 0L, null, 0L, 0L, 0L, 2, false, 1, 0, ((ThemeStyles) scope.j(MaterialTheme.localTypography)).labelLarge, scope, 0, 24960, 110590);


                    TextKt.Text("  ▾", null, SharedColors.SECONDARY_TEXT, null, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeStyles) scope.j(MaterialTheme.localTypography)).labelMedium, scope, 6, 0, 131066);


                    scope.p(true);
                } else {
                    scope.V();
                }


                return UnitValue.a;
            }

            case 14: {
                ca0 b = (ca0) first;
                ba0 e = (ba0) second;
                ScopeState scope = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit unitValue = UnitValue.a;
                // Calls a on the ca0 with the ba0 and the fixed IntHelper.i0(1); the flag word
                // from extra is ignored.
                b.a(e, scope, IntHelper.i0(1));
                return unitValue;
            }


            case 15: {
                lf0 b = (lf0) first;
                y5 e =(y5) second;
                ScopeState scope = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit xt1 = UnitValue.a;
                // Same shape as case 14 for an lf0 and a y5.
                b.a(e, scope, IntHelper.i0(1));
                return xt1;
            }

            case 16: {
                ih0 b = (ih0) first;
                s82 c = (s82) second;
                ScopeState scope = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit xt1 = UnitValue.a;
                // Same shape for an ih0 given an s82.
                b.a(c, scope, IntHelper.i0(1));
                return xt1;
            }


            case 17: {
                kh0 source = (kh0) first;
                s82 localMode =(s82) second;
                ScopeState b = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit xt1 = UnitValue.a;
                // Same shape for a kh0 given an s82.
                source.a(localMode, b, IntHelper.i0(1));
                return xt1;
            }


            case 18: {
                xi3 x = (xi3) first;
                jo y = (jo) second;
                ScopeState scope = (ScopeState) input;
                int intValue = (Integer) extra;
                if (scope.S(intValue & 1, (intValue & 3) != 2)) {

                    // The aa3.b holder is created only when f reports that x changed or the slot
                    // is empty; every pass then reads its current value through getValue.
                    boolean z1 = scope.f(x);
                    Object o = scope.P();
                    if (z1 || o == EmptyMarker.VALUE) {
                        o6 o61 = (new o6(0, x, xi3.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 1));
                        o = aa3.b(o61);
                        scope.m0(o);
                    }


                    wi3 wi = (wi3) ((sc3) o).getValue();
                    ai0.a(y, wi, scope, 0);
                } else {
                    scope.V();
                }
                return UnitValue.a;
            }

            case 19: {
                jo b = (jo) first;
                wi3 data = (wi3) second;
                ScopeState c = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit unitValue = UnitValue.a;
                // Passes the pair on to ai0.a with IntHelper.i0(1) instead of computing the value
                // from x as case 18 does.
                ai0.a(b, data, c, IntHelper.i0(1));
                return unitValue;
            }



            case 20: {
                // Not a UI branch: input is the favourite flag and extra the tag list for the feed
                // held in second.
                RssRepository b = (RssRepository) first;
                StateHolder t = (StateHolder) second;
                boolean favorite = (Boolean) input;
                Iterable<String> k = (List<String>) extra;
                k.getClass();
                Feed f = (Feed) t.getValue();
                // getClass throws NullPointerException when the holder is empty, before any lock
                // is taken.
                f.getClass();
                String feedId = f.id;
                // Reading, rebuilding and writing feeds all happen while b.lock is held.
                synchronized (b.lock) {
                    Iterable list = (Iterable) b.feeds.getValue();
                    // collectionSizeOrDefault gives the list's size when it is a Collection and 10
                    // otherwise, used only as the initial capacity.
                    ArrayList newList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    // Feeds keep their order; only those whose id equals feedId are replaced, and
                    // others are added unchanged.
                    for (Feed feed : (Iterable<Feed>) list) {
                        if (feed.id.equals(feedId)) {
                            Iterable<String> iterable = k;
                            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (String str : iterable) {
                                // Each tag goes through StringUtils2.X0 and is then lowercased
                                // with Locale.ROOT, so "TECH" becomes "tech" whatever the device
                                // language.
                                String lowerCase = StringUtils2.X0(str).toString().toLowerCase(Locale.ROOT);
                                lowerCase.getClass();
                                arrayList.add(lowerCase);
                            }
                            Iterable<String> u = arrayList;
                            ArrayList arrayList2 = new ArrayList();
                            for (Object obj : u) {
                                // Tags for which StringUtils2.H0 returns true are dropped;
                                // duplicates are kept.
                                if (!StringUtils2.H0((String) obj)) {
                                    arrayList2.add(obj);
                                }
                            }
                            ArrayList c2 = arrayList2;

                            // Feed.copy receives the favourite flag and the cleaned tags, with
                            // null and 0L for other parameters and the mask 487.
                            feed = Feed.copy(feed, null, favorite, c2, 0L, null, 487);
                        }
                        newList.add(feed);
                    }

                    // The state is replaced and saveFeeds called only when the rebuilt list
                    // differs by equals, so an edit that changes nothing writes nothing.
                    if (!newList.equals(b.feeds.getValue())) {
                        MutableState i = b.feeds;
                        i.getClass();
                        i.setValue(newList);
                        b.saveFeeds();
                    }
                }

                // The holder is cleared after the lock is released, whether or not anything
                // changed.
                t.setValue(null);
                return UnitValue.a;
            }

            case 21: {
                kotlin.jvm.functions.Function3 b =(kotlin.jvm.functions.Function3) first;
                Function0 callback = (Function0) second;
                ScopeState scope = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit unitValue = UnitValue.a;
                // Passes the three-argument function and callback on with the fixed
                // IntHelper.i0(49).
                ComposeHelpers.a(b, callback, scope, IntHelper.i0(49));
                return unitValue;
            }


            case 22: {
                wu2 b = (wu2) first;
                m83 c = (m83) second;
                // input is an index and extra the item being handled; the branch returns Unit for
                // every item type.
                int index = (Integer) input;
                // A q60 goes to b.f.b, a kw2 is left alone, a v41 or os2 first goes to xs3.q0 with
                // c and the index and is then handed to b.e or has c() called, and any other type
                // is ignored.
                if (extra instanceof q60) {
                    q60 scope = (q60) extra;
                    b.f.b(scope);
                } else if (!(extra instanceof kw2)) {
                    if (extra instanceof v41) {
                        xs3.q0(c, index, extra);
                        b.e((v41) extra);
                    } else if (extra instanceof os2 onPull) {
                        xs3.q0(c, index, extra);
                        onPull.c();
                    }
                }
                Unit xt1 = UnitValue.a;
                return xt1;
            }

            case 23: {
                o52 b = (o52) first;
                List song = (List) second;
                ScopeState c = (ScopeState) input;
                ((Integer) extra).getClass();
                Unit unitValue = UnitValue.a;
                // Passes the o52 and the list on with the fixed IntHelper.i0(9).
                PlayerComposables.u(b, song, c, IntHelper.i0(9));
                return unitValue;
            }

            case 24: {
                kp1 b = (kp1) first;
                jp1 c = (jp1) second;
                ScopeState scope = (ScopeState) input;
                int intValue = (Integer) extra;
                if (scope.S(intValue & 1, (intValue & 3) != 2)) {
                    // c caches an index in c.c and a key in c.a; lp is the current item source
                    // read from b.
                    lp1 lp = (lp1) b.b.b();
                    int c2 = c.c;
                    Object obj = c.a;
                    // Re-resolve the item index when the cached one no longer points at the same key.
                    if (c2 >= lp.a() || !lp.b(c2).equals(obj)) {
                        // When e returns -1 the stale c.c is left as it is, but the local c2 of -1
                        // stops the item from being drawn on this pass.
                        c2 = lp.e(obj);
                        if (c2 != -1) {
                            c.c = c2;
                        }
                    }


                    // Only a found index reaches IntHelper.d; both branches still make their own
                    // b0/p(false) pair.
                    if (c2 != -1) {
                        scope.b0(-1664741271);
                        IntHelper.d(lp, b.a, c2, c.a, scope, 0);
                        scope.p(false);
                    } else {
                        scope.b0(-1664505826);
                        scope.p(false);
                    }

                    // The w callback is cached per c and passed to ScopeKt.d with the key even
                    // when no item was drawn.
                    boolean h = scope.h(c);
                    Object o2 = scope.P();
                    if (h || o2 == EmptyMarker.VALUE) {
                        o2 = new w(c, (byte)18);
                        scope.m0(o2);
                    }
                    ScopeKt.d(obj, (Callback) o2, scope);
                } else {
                    scope.V();
                }

                return UnitValue.a;
            }

            case 25: {
                kp1 b = (kp1) first;
                jo1 c =(jo1) second;
                ue3 ue = (ue3) input;
                d90 d = (d90) extra;
                // Returns whatever c.a produces for an op1 built from b and ue, passing d.a along.
                return c.a(new op1(b, ue), d.a);
            }


            case 26: {
                ComposableBlock c = (ComposableBlock) first;
                uq1 d = (uq1) second;
                ScopeState e = (ScopeState) input;
                int intValue = (Integer) extra;
                if (e.S(intValue & 1, (intValue & 3) != 2)) {
                    // Runs the captured block with the uq1 and flag 0; otherwise only V runs.
                    c.invoke(d, e, 0);
                } else {
                    e.V();
                }
                return UnitValue.a;
            }

            case 27: {
                EmptyModifier a1  = EmptyModifier.INSTANCE;
                // first is a list of groups, each a list; second is the callback used to turn an
                // entry into text.
                List b = (List) first;
                Callback c =(Callback) second;
                ScopeState scope = (ScopeState) input;
                int intValue = (Integer) extra;
                if (scope.S(intValue & 1, (intValue & 3) != 2)) {


                    // The column's modifier adds the same CoroutinesKt.M wrapper as the
                    // renderAction text, then xs3.a0 with 8.0F.
                    UiModifier m1 = xs3.a0(CoroutinesKt.M(a1, CoroutinesKt.K(scope), false), 8.0F);

                    RowColumnMeasurePolicy z1 = x20.a(PlayerComposables.f, AppVariant.HORIZONTAL_START, scope, 0);

                    int hashCode = Long.hashCode(scope.T);

                    LocalMap ki = scope.l();

                    UiModifier m2 = ComposeHelpers.G(scope, m1);

                    NodeConstructor.INSTANCE.getClass();
                    NodeConstructor b1 = Defaults.CONSTRUCTOR;
                    scope.f0();
                    if (scope.S) {
                        scope.k(b1);
                    } else {
                        scope.p0();
                    }
                    IntHelper.f0(Defaults.SET_MEASURE_POLICY, scope, z1);
                    IntHelper.f0(Defaults.SET_LOCALS, scope, ki);
                    IntHelper.f0(Defaults.SET_HASH, scope, hashCode);
                    IntHelper.b0(scope, Defaults.APPLY_HASH);
                    IntHelper.f0(Defaults.SET_MODIFIER, scope, m2);

                    scope.b0(-1105480928);
                    Iterator iterator11 = b.iterator();
                    int i5 = 0;
                    while (iterator11.hasNext()) {
                        Object next11 = iterator11.next();
                        int i6 = i5 + 1;
                        // The counter goes negative only if it wraps past Integer.MAX_VALUE; then
                        // PlayerComposables.v0 is called and the loop throws.
                        if (i5 < 0) {
                            PlayerComposables.v0();
                            throw null;
                        }
                        List group = (List) next11;
                        // A divider separates the first group from the rest.
                        if (i5 == 1 && b.size() > 1) {
                            scope.b0(1182415253);
                            long t = ((ThemeColors) scope.j(ThemeColorLookup.LOCAL_THEME_COLORS)).outline;
                            UiModifier m3 = xs3.c0(a1, 0.0F, 4.0F, 1);
                            Checks.a(m3, 0.0F, t, scope, 6, 2);
                            scope.p(false);
                        } else {
                            scope.b0(1182534975);
                            scope.p(false);
                        }

                        // k51 is rebuilt only when f reports a changed callback or the slot is
                        // empty.
                        boolean h = scope.f(c);
                        Object o = scope.P();
                        if (h || o == EmptyMarker.VALUE) {
                            o = new k51(c,(byte) 1);
                            scope.m0(o);
                        }
                        // Entries are joined with "  │  "; a group of "a", "b" and "c" renders as
                        // "a  │  b  │  c", each entry first passed through the callback.
                        String groupText = CollectionOps.N0(group, "  │  ", null, null, (Callback) o, 30);
                        TextStyle l1 = MarkdownRenderer.codeStyle();
                        long b2;
                        // The first group gets a changed style and colour SharedColors.ACCENT; every later group
                        // uses h20.g.
                        if (i5 == 0) {
                            // The first group's style gets FontWeight.W500 through mm3.a.
                            l1 = mm3.a(l1, 0L, 0L, FontWeight.W500, null, 0L, 0L, null, 16777211);
                            b2 = SharedColors.ACCENT;
                        } else {
                            b2 = h20.g;
                        }
                        TextKt.Text(groupText, null, b2, null, 0L, 0L, 0L, 0, false, 0, 0, l1, scope, 0, 0, 131066);

                        i5 = i6;
                    }

                    // Closes the b0 group opened before the loop, then p(true) closes the column.
                    scope.p(false);

                    scope.p(true);
                } else {
                    scope.V();
                }
                return UnitValue.a;
            }

            case 28:
                // Tag 28 uses the separate body, where first is the String and second the Context.
                return renderAction(input, extra);

            // Handles every tag not listed above; first must be a Context and second a StateHolder.
            default: {
                Context b = (Context) first;
                StateHolder browserState = (StateHolder) second;
                ScopeState scope = (ScopeState) input;
                int intValue = (Integer) extra;
                if (scope.S(intValue & 1, (intValue & 3) != 2 ? true : z)) {

                    boolean z1 = scope.h(b);
                    Object o = scope.P();
                    if (z1 || o == EmptyMarker.VALUE) {
                        // The y33 gets the context, the state holder and selector 2, and is
                        // rebuilt only when h reports a changed context or the slot is empty.
                        o = new y33(b, browserState, (byte) 2);
                        scope.m0(o);
                    }
                    // The button runs the cached y33 and takes its label from ComposeHelpers.u.
                    ScopeKt.TextButton((Function0) o, null, false, null, null, null, ComposeHelpers.u, scope, 805306368, 510);
                } else {
                    scope.V();
                }
                return UnitValue.a;
            }
        }
    }

    /**
     * General constructor; nothing checks that tag matches the types of b and c, so a wrong
     * pairing only fails at the casts in invoke.
     */
    public LambdaContent(Object b, Object c,byte tag) {
        this.tag = tag;
        this.first = b;
        this.second = c;
    }

    /**
     * Same as the three-argument constructor; the int parameter is not stored or used.
     */
    public LambdaContent(Object b, Object c, int i, byte tag) {
        this.tag = tag;
        this.first = b;
        this.second = c;
    }
}
