// Stand-in for Compose foundation.layout's LayoutWeightElement (renamed): RowScope/ColumnScope.weight(weight, fill).
package unnamed;

import java.util.List;

public final class WeightModifier implements UiModifier {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public void collect(List<UiModifier> out) {
        Modifiers.weight(EmptyModifier.INSTANCE, weight, fill).collect(out);
    }
}
