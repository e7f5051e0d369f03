// Stand-in for Compose animation's placement block of an enter/exit layout (renamed): places the child at its alignment offset plus the animated offset, in the transition's graphics layer.
package unnamed;

public final class TransitionMeasure extends LambdaBase implements Callback {
    public final DrawTarget placeable;
    public final long alignOffset;
    public final long slideOffset;
    public final LayerBlock layerBlock;

    public TransitionMeasure(DrawTarget placeable, long alignOffset, long slideOffset, LayerBlock layerBlock) {
        super(1);
        this.placeable = placeable;
        this.alignOffset = alignOffset;
        this.slideOffset = slideOffset;
        this.layerBlock = layerBlock;
    }

    @Override
    public Object invoke(Object scope) {
        PaintCommand command = (PaintCommand) scope;
        command.applyFlag(placeable);
        placeable.drawAt(OffsetMath.plus(OffsetMath.plus(alignOffset, slideOffset), placeable.position), 0f, layerBlock);
        return kotlin.Unit.INSTANCE;
    }
}
