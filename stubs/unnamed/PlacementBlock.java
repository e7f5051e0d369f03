// Stand-in for Compose's placement lambdas that place one measured child at the origin (renamed; kinds 5 and 6 of an enter/exit layout: the lookahead pass and a disabled transition).
package unnamed;

public final class PlacementBlock extends LambdaBase implements Callback {
    public final DrawTarget placeable;
    public final byte kind;

    public PlacementBlock(DrawTarget placeable, byte kind) {
        super(1);
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        PaintCommand.placeAt((PaintCommand) scope, placeable, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
