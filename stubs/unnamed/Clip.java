// Stand-in for Compose foundation's BorderModifierNode (renamed): a border's width (dp), brush and shape, and the cache its drawing reuses (SwitchFunction kind 5 draws it).
package unnamed;

public final class Clip {
    public float width;
    public Brush brush;
    public RoundedShape shape;
    public BorderCache cache;
}
