package unnamed;

import java.util.List;

/**
 * One Function3 whose behaviour is chosen by kind. The two constructors differ only in parameter
 * order.
 */
public final class ComposableLambda implements Function3 {
    public final byte kind;
    public final Object value;
    public final boolean debugFlag;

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
    public final Object render(Object scopeArg, Object composerArg, Object flagsArg) {
        UnitValue unitValue = UnitValue.INSTANCE;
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
                // When rendering is not needed, skipToGroupEnd keeps the composer's group position
                // in step.
                if (scopeState.shouldRender(flags & 1, (flags & 17) != 16)) {
                    // debugFlag adds a "● " marker and switches the text from muted to accent
                    // colour.
                    String label = debugFlag ? "● " : prefix;
                    FlagState flagState = ProviderNames.debugFlag;
                    ServerError.startsWith$default(label.concat(ProviderNames.displayName(llmProvider.id)), null, debugFlag ? AppColors.ACCENT : AppColors.MUTED, null, 0L, 0L, 0L, 0, false, 0, 0, ((AppTypography) scopeState.consume(TypographyLocals.LOCAL)).bodyStyle, scopeState, 0, 0, 131066);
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
                if (scopeState.shouldRender(flags & 1, (flags & 17) != 16)) {
                    if (debugFlag) {
                        prefix = "● ";
                    }
                    FlagState flagState = ProviderNames.debugFlag;
                    String label;
                    // Any effort value other than medium, low, high or none uses the default
                    // label.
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
                    ServerError.startsWith$default(prefix.concat(label), null, debugFlag ? AppColors.ACCENT : AppColors.MUTED, null, 0L, 0L, 0L, 0, false, 0, 0, ((AppTypography) scopeState.consume(TypographyLocals.LOCAL)).bodyStyle, scopeState, 0, 0, 131066);
                } else {
                    scopeState.skipToGroupEnd();
                }
                return unitValue;
            }
            case 2: {
                Function0 function0 = (Function0) value;
                ModifierChain modifier = (ModifierChain) scopeArg;
                ScopeState scopeState = (ScopeState) composerArg;
                ((Integer) flagsArg).intValue();
                // This group must be closed by the matching endGroup before returning.
                scopeState.startGroup(-196777734);
                long accent = ((ThemeColors) scopeState.consume(ThemeLocals.LOCAL)).accent;
                boolean changed = scopeState.changedLong(accent) | scopeState.changedInstance(function0) | scopeState.changedBoolean(debugFlag);
                Object remembered = scopeState.rememberedValue();
                // A new IndicatorModifier is built only on first composition or when the accent,
                // function0 or debugFlag changes. Otherwise the remembered one is reused.
                if (changed || remembered == ComposerMarkers.EMPTY) {
                    remembered = new IndicatorModifier(accent, function0, debugFlag);
                    scopeState.updateRememberedValue(remembered);
                }
                ModifierChain result = ExportResult.applyCallback(modifier, (Callback) remembered);
                scopeState.endGroup(false);
                return result;
            }
            default: {
                List list = (List) value;
                ChipRowScope rowScope = (ChipRowScope) scopeArg;
                ScopeState scopeState = (ScopeState) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                if (scopeState.shouldRender(flags & 1, (flags & 17) != 16)) {
                    scopeState.startGroup(1377731177);
                    // Show at most 12 chips, then a "+N" counter for the rest
                    for (String chip : (List<String>) CollectionOps.take(list, 12)) {
                        // Example: 15 items draw 12 chips followed by a "+3" label.
                        SurfaceBox.draw(null, CornerShape.rounded(8.0f), AppColors.CHIP_BACKGROUND, 0L, 0.0f, Closeables.rememberLambda(117409949, new ChipContent(debugFlag, chip, (byte) 4), scopeState), scopeState, 12582912, 121);
                    }
                    scopeState.endGroup(false);
                    if (list.size() > 12) {
                        scopeState.startGroup(-239522592);
                        String moreLabel = Concat.prefixed(list.size() - 12, "+");
                        TextStyleSpec labelStyle = ((AppTypography) scopeState.consume(TypographyLocals.LOCAL)).labelStyle;
                        long color = AppColors.MUTED;
                        ServerError.startsWith$default(moreLabel, Closeables.padding(ModifierRoot.INSTANCE, 4.0f, 0.0f, 2), color, null, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, scopeState, 48, 0, 131064);
                        scopeState.endGroup(false);
                    } else {
                        // An empty group keeps the group structure matched with the "+N" branch
                        // when the list fits.
                        scopeState.startGroup(-239303174);
                        scopeState.endGroup(false);
                    }
                } else {
                    scopeState.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
