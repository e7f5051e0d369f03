// Stand-in for Compose ui.graphics.vector's PathNode: one command of a vector path, applied to an android Path.
package unnamed;

import android.graphics.Path;

public abstract class PathNode {
    /** Adds this command to path; pen holds the current point, the subpath start and the last control point (x, y, sx, sy, cx, cy). */
    public abstract void applyTo(Path path, float[] pen);

    /** The commands PathBuilder makes. */
    static final class Command extends PathNode {
        /** M m L l C c S s Z. */
        final char op;
        final float[] args;

        Command(char op, float... args) {
            this.op = op;
            this.args = args;
        }

        @Override
        public void applyTo(Path path, float[] pen) {
            float x = pen[0];
            float y = pen[1];
            float[] a = args;
            switch (op) {
                case 'M':
                case 'm': {
                    float nx = op == 'm' ? x + a[0] : a[0];
                    float ny = op == 'm' ? y + a[1] : a[1];
                    path.moveTo(nx, ny);
                    pen[0] = pen[2] = pen[4] = nx;
                    pen[1] = pen[3] = pen[5] = ny;
                    break;
                }
                case 'L':
                case 'l': {
                    float nx = op == 'l' ? x + a[0] : a[0];
                    float ny = op == 'l' ? y + a[1] : a[1];
                    path.lineTo(nx, ny);
                    pen[0] = pen[4] = nx;
                    pen[1] = pen[5] = ny;
                    break;
                }
                case 'C':
                case 'c': {
                    float ox = op == 'c' ? x : 0;
                    float oy = op == 'c' ? y : 0;
                    path.cubicTo(ox + a[0], oy + a[1], ox + a[2], oy + a[3], ox + a[4], oy + a[5]);
                    pen[4] = ox + a[2];
                    pen[5] = oy + a[3];
                    pen[0] = ox + a[4];
                    pen[1] = oy + a[5];
                    break;
                }
                case 'S':
                case 's': {
                    float ox = op == 's' ? x : 0;
                    float oy = op == 's' ? y : 0;
                    float c1x = 2 * x - pen[4];
                    float c1y = 2 * y - pen[5];
                    path.cubicTo(c1x, c1y, ox + a[0], oy + a[1], ox + a[2], oy + a[3]);
                    pen[4] = ox + a[0];
                    pen[5] = oy + a[1];
                    pen[0] = ox + a[2];
                    pen[1] = oy + a[3];
                    break;
                }
                default:
                    path.close();
                    pen[0] = pen[4] = pen[2];
                    pen[1] = pen[5] = pen[3];
                    break;
            }
        }
    }
}
