// Stand-in for Compose ui.graphics.vector's PathBuilder (renamed, kind 2: the icon DSL's spelling, where curveTo is relative c and the 4-float quadTo is relative s).
package unnamed;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList nodes = new ArrayList();
    public final byte kind;

    public PathBuilder(byte kind) {
        this.kind = kind;
    }

    /** M x y. */
    public void moveTo(float x, float y) {
        nodes.add(new PathNode.Command('M', x, y));
    }

    /** c: a cubic curve relative to the current point. */
    public void curveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new PathNode.Command('c', dx1, dy1, dx2, dy2, dx3, dy3));
    }

    /** s: a smooth cubic curve relative to the current point (its first control point mirrors the last one). */
    public void quadTo(float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new PathNode.Command('s', dx2, dy2, dx3, dy3));
    }

    /** L x y: a line to an absolute point. */
    public void lineTo(float x, float y) {
        nodes.add(new PathNode.Command('L', x, y));
    }

    public void close() {
        nodes.add(new PathNode.Command('Z'));
    }
}
