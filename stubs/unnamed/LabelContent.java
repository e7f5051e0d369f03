// Stand-in for Compose material3's TextField decorated-label lambda (renamed): the label in a style between bodyLarge and bodySmall by the label progress.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final TextStyle largeStyle;
    public final TextStyle smallStyle;
    public final StateHolder labelProgress;
    public final StateHolder contentColor;
    public final boolean overrideColor;
    public final StateHolder styleColor;
    public final Function2 label;
    public final LabelLayoutState layoutState;

    public LabelContent(TextStyle largeStyle, TextStyle smallStyle, StateHolder labelProgress, StateHolder contentColor, boolean overrideColor,
            StateHolder styleColor, Function2 label, LabelLayoutState layoutState) {
        this.largeStyle = largeStyle;
        this.smallStyle = smallStyle;
        this.labelProgress = labelProgress;
        this.contentColor = contentColor;
        this.overrideColor = overrideColor;
        this.styleColor = styleColor;
        this.label = label;
        this.layoutState = layoutState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ScopeState composer = (ScopeState) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            float progress = (Float) labelProgress.getValue();
            TextStyle style = lerp(largeStyle, smallStyle, progress);
            if (overrideColor) {
                style = new TextStyle(((Color) styleColor.getValue()).value, style.fontSize, style.fontWeight, style.lineHeight, style.letterSpacing);
            }
            StyledContent.decorate(((Color) contentColor.getValue()).value, style, label, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /** ui.text's lerp(start, stop, fraction) for the sizes (same unit) and the color; the weight switches at one half. */
    static TextStyle lerp(TextStyle start, TextStyle stop, float fraction) {
        long color = ColorOps.isSpecified(start.color) && ColorOps.isSpecified(stop.color) ? lerpColor(start.color, stop.color, fraction)
                : fraction < 0.5f ? start.color : stop.color;
        // Compose's TextStyle lerp instead interpolates the numeric font weight, clamped to
        // 1..1000, while this stub jumps from start's weight to stop's at one half.
        return new TextStyle(color, lerpUnit(start.fontSize, stop.fontSize, fraction), fraction < 0.5f ? start.fontWeight : stop.fontWeight,
                lerpUnit(start.lineHeight, stop.lineHeight, fraction), lerpUnit(start.letterSpacing, stop.letterSpacing, fraction));
    }

    private static long lerpUnit(long start, long stop, float fraction) {
        // Units of different types, such as sp against em, switch at one half here, where
        // Compose's TextUnit lerp throws.
        if (!TextUnitType.isSpecified(start) || !TextUnitType.isSpecified(stop) || (start & TextUnitType.TYPE_MASK) != (stop & TextUnitType.TYPE_MASK)) {
            return fraction < 0.5f ? start : stop;
        }
        float value = TextUnitType.value(start) + (TextUnitType.value(stop) - TextUnitType.value(start)) * fraction;
        return TextUnitType.pack(value, start & TextUnitType.TYPE_MASK);
    }

    private static long lerpColor(long start, long stop, float fraction) {
        float[] from = (float[]) ColorToVector.instance.invoke(new Color(start));
        float[] to = (float[]) ColorToVector.instance.invoke(new Color(stop));
        float[] mixed = new float[4];
        for (int i = 0; i < 4; i++) {
            mixed[i] = from[i] + (to[i] - from[i]) * fraction;
        }
        return ((Color) new VectorToColor(Color.colorSpace(stop), (byte) 8).invoke(mixed)).value;
    }
}
