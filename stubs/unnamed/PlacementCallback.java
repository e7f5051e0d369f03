// Stand-in for Compose material3's TextField onLabelMeasured lambdas (renamed; kind 2): records the label size scaled by the label progress.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PlacementCallback implements Function1 {
    public final TextAlignment labelPosition;
    public final StateHolder labelProgress;
    public final StateHolder labelSize;
    public final byte kind;

    public PlacementCallback(TextAlignment labelPosition, StateHolder labelProgress, StateHolder labelSize, byte kind) {
        this.labelPosition = labelPosition;
        this.labelProgress = labelProgress;
        this.labelSize = labelSize;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sizeArg) {
        switch (kind) {
            case 2:
                PackedSize size = (PackedSize) sizeArg;
                float progress = (Float) labelProgress.getValue();
                labelSize.setValue(new PackedSize(PackedSize.pack(size.width() * progress, size.height() * progress)));
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("PlacementCallback kind " + kind);
        }
    }
}
