/*
 * Declares composable UI building blocks and the shared padding and panel-renderer values they
 * use. Card wraps its content in a lambda and draws it through Surfaces.surface, and Header lays
 * its content out in a node with a cached measure policy. Section packs its arguments into a
 * lambda for Panel, and Panel hands that lambda to the renderer it reads from DefaultShapes. Each
 * function opens a restart group, skips its body when its change bits say nothing changed, and
 * stores a restart block so it can be re-run later with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeComponents {
    /**
     * Built once in the static block; DefaultInsets has 24 on all four sides, SmallInsets and
     * LargeInsets come from uniformPadding with 16 and 24.
     */
    public static final FixedPadding DefaultInsets;
    public static final FixedPadding SmallInsets;
    public static final FixedPadding LargeInsets;

    /**
     * Key that Panel passes to composer.consume, and Panel casts the result to PanelRenderer
     * before rendering.
     */
    public static final LocalKey DefaultShapes;

    static {
        DefaultInsets = new FixedPadding(24.0F, 24.0F, 24.0F, 24.0F);
        ComposeFactories.uniformPadding(16.0F);
        SmallInsets = ComposeFactories.uniformPadding(16.0F);
        LargeInsets = ComposeFactories.uniformPadding(24.0F);
        DefaultShapes = new LocalKey(new DefaultPanelProvider((byte) 0), (byte) 0);
    }

    /**
     * Each argument's change state lives in a 3-bit slot of dirty, with slot k at bits 3k+1 to
     * 3k+3; the slot's value is 4 when the composer reports a change and 2 when it does not, and
     * dirty1 holds the two remaining slots.
     */
    public static void Card(Function2 modifier, UiModifier shape, Function2 content, Function2 padding, RoundedShape border, long j, long j2, long j3, long j4, long j5, ScopeState composer, int changed) {
        composer.startRestartGroup(1378716401);
        // Each argument contributes its change bits to the dirty masks.
        int dirty = changed | 0x30 | (composer.changedInstance(null) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024)
                | (composer.changedInstance(padding) ? 16384 : 8192) | (composer.changed(border) ? 131072 : 65536)
                | (composer.changed(j) ? 1048576 : 524288) | (composer.changed(0.0F) ? 8388608 : 4194304)
                | (composer.changed(j2) ? 67108864 : 33554432) | (composer.changed(j3) ? 536870912 : 268435456);
        // j4 takes slot 0 of dirty1 (4 or 2) and j5 takes slot 1 (32 or 16).
        int dirty1 = (composer.changed(j4) ? 4 : 2) | (composer.changed(j5) ? 32 : 16);
        UiModifier appliedShape;
        // Under mask 0x12492493, 306783378 is the pattern where every slot reads 2 (unchanged) and
        // bit 0 is clear, so the body runs when any slot differs from that pattern or when either
        // of j4 and j5 reads as changed.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
            // Bundles the content arguments into one lambda so that the surface draws them as its
            // body.
            ComposableBlock body = ComposeHelpers.composableLambda(-652798794, new CardContent(content, padding, j3, j4, j5, j2, modifier), composer);
            // Shifting by 12 moves slot k down to slot k-4; for example border's bits 16 to 18
            // land on bits 4 to 6, the slot surface reads for its second argument.
            int shifted = dirty >> 12;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // dirty >> 9 moves slot 7 (bits 22 to 24) down to bits 13 to 15, surface's
            // fifth-argument slot.
            Surfaces.surface(emptyModifier, border, j, 0L, 0.0F, body, composer, 0xc00006 | shifted & 0x70 | shifted & 0x380 | dirty >> 9 & 0xe000, 104);
            // When the body runs, the restart block receives the empty modifier instead of the
            // shape argument.
            appliedShape = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            // When skipped, the shape argument is passed on to the restart block unchanged.
            appliedShape = shape;
        }
        // A non-null scope means this call can be re-run; its block repeats the call with the
        // caller's original changed value, not the computed dirty bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CardRestart(modifier, appliedShape, content, padding, border, j, j2, j3, j4, j5, changed);
        }
    }

    /**
     * Emits one layout node that holds content, setting the measure policy, composition locals,
     * compound key hash and modifier on the node before emitting content.
     */
    public static void Header(Function2 content, ScopeState composer, int changed) {
        composer.startRestartGroup(-917637668);
        if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            // The measure policy is created once, on the first pass where the slot still holds
            // EmptyMarker.VALUE, and the same instance is read back on later passes.
            Object remembered = composer.rememberedValue();
            if (remembered == EmptyMarker.VALUE) {
                remembered = new LayoutMeasurePolicy((byte) 9);
                composer.updateRememberedValue(remembered);
            }
            IntrinsicMeasurePolicy measureStrategy = (IntrinsicMeasurePolicy) remembered;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap l = composer.currentCompositionLocalMap();
            UiModifier applyRememberedModifier = ComposeHelpers.materialize(composer, EmptyModifier.INSTANCE);
            NodeConstructor nodeFactory = Defaults.CONSTRUCTOR;
            composer.startNode();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            IntHelper.set(Defaults.titleStyle, composer, measureStrategy);
            IntHelper.set(Defaults.mutedStyle, composer, l);
            NodeSetter textStyle = Defaults.bodyStyle;
            // The hash is written only while inserting or when the remembered value differs from
            // it, so an unchanged hash is not reapplied.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                ContextRestorer.applyHash(hashCode, composer, hashCode, textStyle);
            }
            IntHelper.set(Defaults.accentStyle, composer, applyRememberedModifier);
            Concat.emitContent(6, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HeaderRestart(content, changed, (byte) 0);
        }
    }

    /**
     * Each slot is checked with the composer only when the caller's changed bits leave it at zero;
     * for example with changed = 0, an onClick that the composer reports as changed sets dirty to
     * 4.
     */
    public static void Section(Function0 onClick, Function2 header, UiModifier shape, Function2 padding, Function2 content, Function2 footer, RoundedShape border, long j, long j2, long j3, long j4, PanelSpec spec, ScopeState composer, int changed, int changed1) {
        composer.startRestartGroup(-867616355);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(header) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(shape) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(padding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(footer) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(border) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(j) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(j2) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(j3) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(j4) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(0.0F) ? 256 : 128;
        }
        // spec fills slot 3 of dirty2 (2048 or 1024) unless the caller already supplied bits
        // there.
        int dirty2 = (changed1 & 0xc00) == 0 ? dirty1 | (composer.changed(spec) ? 2048 : 1024) : dirty1;
        // The body is skipped only when both masks match the all-unchanged pattern: 0x12492492 for
        // dirty and 0x492 for dirty2.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170)) {
            // Panel's flags are built by moving slots down: dirty >> 3 moves shape from slot 2 to
            // slot 1, and dirty2 >> 3 moves spec from slot 3 to slot 2, while onClick stays in
            // slot 0 and slot 3 is set to the constant 0xc00.
            Panel(onClick, shape, spec, ComposeHelpers.composableLambda(527420759, new SectionContent(content, footer, border, j, j2, j3, j4, padding, header), composer), composer,
                    dirty & 0xe | 0xc00 | dirty >> 3 & 0x70 | dirty2 >> 3 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionRestart(onClick, header, shape, padding, content, footer, border, j, j2, j3, j4, spec, changed, changed1);
        }
    }

    /**
     * Computes change bits for its four arguments, then draws through the PanelRenderer read from
     * DefaultShapes, passing all four arguments in one PanelContent.
     */
    public static void Panel(Function0 onClick, UiModifier shape, PanelSpec spec, Function2 content, ScopeState composer, int changed) {
        composer.startRestartGroup(24925658);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(shape) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(spec) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // Runs unless every slot under 0x493 reads 2 (pattern 0x492) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ((PanelRenderer) composer.consume(DefaultShapes)).render(new PanelContent(onClick, shape, spec, content), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PanelRestart(onClick, shape, spec, content, changed);
        }
    }
}
