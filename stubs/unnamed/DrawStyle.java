// Stand-in for Compose ui.graphics.drawscope's DrawStyle (renamed; also spelled DefaultBase): Fill (DefaultSingleton) or a stroke (StrokeStyle).
package unnamed;

public abstract class DrawStyle {
}
