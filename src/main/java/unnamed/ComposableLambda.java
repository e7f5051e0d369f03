/*
 * One Function3 lambda class that acts in four ways, picked by `kind`, and casts `value` and its
 * three arguments to match that way. Kinds 0 and 1 draw a one-line label, for a provider name or a
 * reasoning-effort level. Kind 2 adds a remembered draw-behind indicator to a modifier and returns
 * that modifier. Any other kind draws a row of chips. `debugFlag` decides whether the label gets a
 * "● " prefix and the accent colour or the muted colour, and kind 2 also passes it into the
 * indicator.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda implements Function3 {
    public final byte kind;
    public final Object value;
    public final boolean debugFlag;

    /**
     * The two constructors differ only in the order of their parameters, and both store the same
     * three fields.
     */
    public ComposableLambda(Object value, boolean debugFlag, byte kind) {
        this.kind = kind;
        this.value = value;
        this.debugFlag = debugFlag;
    }

    public ComposableLambda(boolean debugFlag, Object value, byte kind) {
        this.kind = kind;
        this.debugFlag = debugFlag;
        this.value = value;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        Object unitValue = UnitValue.INSTANCE;
        byte kind = this.kind;
        String prefix = "";
        boolean debugFlag = this.debugFlag;
        Object value = this.value;
        switch (kind) {
            case 0: {
                LlmProvider llmProvider = (LlmProvider) value;
                ModifierWrapper modifierWrapper = (ModifierWrapper) scopeArg;
                ScopeState scopeState = (ScopeState) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // The bits of `flags` decide, through shouldExecute, whether the body runs now or
                // the group is skipped. Skipping must go through skipToGroupEnd so that the
                // composer's group structure stays balanced.
                if (scopeState.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // When `debugFlag` is set, the label is "● " followed by the display name.
                    // Otherwise the prefix is the empty `prefix` string.
                    String label = debugFlag ? "● " : prefix;
                    StateHolder flagState = ProviderNames.useSecondary;
                    TextKt.Text(label.concat(ProviderNames.displayName(llmProvider.id)), null, debugFlag ? AppColors.ACCENT : AppColors.MUTED, null, 0L, 0L, 0L, 0, false, 0, 0, ((TextStyles) scopeState.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).medium, scopeState, 0, 0, 131066);
                } else {
                    scopeState.skipToGroupEnd();
                }
                return unitValue;
            }
            case 1: {
                String effort = (String) value;
                ModifierWrapper modifierWrapper = (ModifierWrapper) scopeArg;
                ScopeState scopeState = (ScopeState) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                if (scopeState.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    if (debugFlag) {
                        prefix = "● ";
                    }
                    StateHolder flagState = ProviderNames.useSecondary;
                    String label;
                    // Known effort strings map to their own labels from the active config. Any
                    // other string, including an unexpected spelling, falls to defaultLabel.
                    switch (effort) {
                        case "medium":
                            label = ProviderNames.activeConfig().mediumLabel();
                            break;
                        case "low":
                            label = ProviderNames.activeConfig().lowLabel();
                            break;
                        case "high":
                            label = ProviderNames.activeConfig().highLabel();
                            break;
                        case "none":
                            label = ProviderNames.activeConfig().noneLabel();
                            break;
                        default:
                            label = ProviderNames.activeConfig().defaultLabel();
                            break;
                    }
                    TextKt.Text(prefix.concat(label), null, debugFlag ? AppColors.ACCENT : AppColors.MUTED, null, 0L, 0L, 0L, 0, false, 0, 0, ((TextStyles) scopeState.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).medium, scopeState, 0, 0, 131066);
                } else {
                    scopeState.skipToGroupEnd();
                }
                return unitValue;
            }
            case 2: {
                Function0 function0 = (Function0) value;
                UiModifier modifier = (UiModifier) scopeArg;
                ScopeState scopeState = (ScopeState) composerArg;
                ((Integer) flagsArg).intValue();
                scopeState.startReplaceGroup(-196777734);
                long accent = ((ThemeColors) scopeState.consume(ThemeColorLookup.LOCAL_THEME_COLORS)).primary;
                // All three checks are combined with a non-short-circuit `|`, so each of them runs
                // and records its input even when an earlier one already reports a change.
                boolean changed = scopeState.changed(accent) | scopeState.changedInstance(function0) | scopeState.changedBoolean(debugFlag);
                Object remembered = scopeState.rememberedValue();
                // A new IndicatorModifier is built only when the theme's primary colour, the
                // callback instance or the flag has changed, or when nothing has been remembered
                // yet. Otherwise the stored one is reused.
                if (changed || remembered == EmptyMarker.VALUE) {
                    remembered = new IndicatorModifier(accent, function0, debugFlag);
                    scopeState.updateRememberedValue(remembered);
                }
                UiModifier result = ExportResult.drawBehind(modifier, (Callback) remembered);
                // The replace group opened above must be closed before returning, or the
                // composer's groups stay unbalanced.
                scopeState.end(false);
                return result;
            }
            default: {
                List list = (List) value;
                ModifierWrapper rowScope = (ModifierWrapper) scopeArg;
                ScopeState scopeState = (ScopeState) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                if (scopeState.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    scopeState.startReplaceGroup(1377731177);
                    // Show at most 12 chips, then a "+N" counter for the rest
                    for (String chip : (List<String>) CollectionOps.take(list, 12)) {
                        Surfaces.surface(null, RoundedShape.roundedCorner(8.0f), AppColors.CHIP_BACKGROUND, 0L, 0.0f, SharedHelpers.rememberLambda(117409949, new ChipContent(debugFlag, chip, (byte) 4), scopeState), scopeState, 12582912, 121);
                    }
                    scopeState.end(false);
                    // Example: a list of 15 entries draws 12 chips, then a counter built from 15 −
                    // 12 = 3 and "+". A list of 12 or fewer takes the else branch.
                    if (list.size() > 12) {
                        scopeState.startReplaceGroup(-239522592);
                        String moreLabel = Concat.concat(list.size() - 12, "+");
                        TextStyle labelStyle = ((TextStyles) scopeState.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).small;
                        long color = AppColors.MUTED;
                        TextKt.Text(moreLabel, Modifiers.padding(EmptyModifier.INSTANCE, 4.0f, 0.0f), color, null, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, scopeState, 48, 0, 131064);
                        scopeState.end(false);
                    } else {
                        // The empty branch still opens and closes its own group with a separate
                        // key, so both outcomes leave a matching start/end pair.
                        scopeState.startReplaceGroup(-239303174);
                        scopeState.end(false);
                    }
                } else {
                    scopeState.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
