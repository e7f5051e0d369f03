/*
 * Placement helpers pack integer x and y into a long offset and add the target's position to it.
 * They set the placing flag on layer targets and then call drawAt with z 0, and two of the helpers
 * mirror x for right-to-left layouts. The same class also wraps an android Path, which PathCommand
 * creates, for reset, bounds, boolean ops and rounded rectangles.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class PaintCommand implements Density {
    public boolean placingFlag;

    /**
     * x fills the high 32 bits and y the low 32 bits, and masking y keeps a negative y from
     * flooding the high word with sign bits, so x=3, y=-1 packs to 0x00000003FFFFFFFF.
     */
    public static void placeAt(PaintCommand cmd, DrawTarget dt, int x, int y) {
        cmd.applyFlag(dt);
        dt.drawAt(OffsetMath.plus((long) x << 32 | y & 0xffffffffL, dt.position), 0.0F, null);
    }

    /** placeAt under the name ContentPainter calls (Compose's PlacementScope.place: no mirroring). */
    public static void place(PaintCommand cmd, DrawTarget dt, int x, int y) {
        placeAt(cmd, dt, x, y);
    }

    /**
     * Same as placeAt, but takes an offset that is already packed.
     */
    public static void placeAtOffset(PaintCommand cmd, DrawTarget dt, long offset) {
        cmd.applyFlag(dt);
        dt.drawAt(OffsetMath.plus(offset, dt.position), 0.0F, null);
    }

    public static void drawOffset(PaintCommand cmd, DrawTarget dt, int x, int y) {
        long offset = (long) x << 32 | y & 0xffffffffL;
        // Mirror the x coordinate inside the parent's extent for right-to-left layouts.
        if (cmd.getMode() != LayoutDirection.Ltr && cmd.getExtent() != 0) {
            int extent = cmd.getExtent();
            // Worked example: with extent 100, target width 20 and x 10, the new x is 100 - 20 -
            // 10 = 70, so the target ends 10 from the right edge, while y is kept from the low
            // word.
            long flipped = (long) (extent - dt.width - (int) (offset >> 32)) << 32 | (int) (offset & 0xffffffffL) & 0xffffffffL;
            cmd.applyFlag(dt);
            dt.drawAt(OffsetMath.plus(flipped, dt.position), 0.0F, null);
        } else {
            cmd.applyFlag(dt);
            dt.drawAt(OffsetMath.plus(offset, dt.position), 0.0F, null);
        }
    }

    /**
     * Mirrors exactly like drawOffset, but passes PaintOptions.DEFAULT to drawAt where drawOffset
     * passes null.
     */
    public static void drawPoint(PaintCommand cmd, DrawTarget dt, int x, int y) {
        int flags = DrawFlags.DEFAULT_FLAGS;
        PaintOptions options = PaintOptions.DEFAULT;
        long offset = (long) x << 32 | y & 0xffffffffL;
        if (cmd.getMode() != LayoutDirection.Ltr && cmd.getExtent() != 0) {
            int extent = cmd.getExtent();
            long flipped = (long) (extent - dt.width - (int) (offset >> 32)) << 32 | (int) (offset & 0xffffffffL) & 0xffffffffL;
            cmd.applyFlag(dt);
            dt.drawAt(OffsetMath.plus(flipped, dt.position), 0.0F, options);
        } else {
            cmd.applyFlag(dt);
            dt.drawAt(OffsetMath.plus(offset, dt.position), 0.0F, options);
        }
    }

    /**
     * Places at the target's own position (offset 0) and gives onDraw to drawAt as its third
     * argument.
     */
    public static void drawHandled(PaintCommand cmd, DrawTarget dt, Function1 onDraw) {
        cmd.applyFlag(dt);
        dt.drawAt(OffsetMath.plus(0L, dt.position), 0.0F, onDraw);
    }

    /**
     * Places at the packed offset without mirroring and passes PaintOptions.DEFAULT.
     */
    public static void placeWithOptions(PaintCommand cmd, DrawTarget dt, long offset) {
        int flags = DrawFlags.DEFAULT_FLAGS;
        PaintOptions options = PaintOptions.DEFAULT;
        cmd.applyFlag(dt);
        dt.drawAt(OffsetMath.plus(offset, dt.position), 0.0F, options);
    }

    /**
     * The default is NaN, which is unequal even to itself, so callers must test the result with
     * Float.isNaN.
     */
    public float getRatio(MeasureRequest constraints) {
        return Float.NaN;
    }

    /**
     * Only a LayerDrawTarget receives the flag, and every helper calls this before drawAt so the
     * flag is in place when the drawing happens.
     */
    public final void applyFlag(DrawTarget dt) {
        if (dt instanceof LayerDrawTarget) {
            ((LayerDrawTarget) dt).setPlacingFlag(placingFlag);
        }
    }

    /**
     * Any mode other than Ltr, together with a nonzero extent, makes drawOffset and drawPoint
     * mirror x.
     */
    public abstract LayoutDirection getMode();

    /**
     * This is the width used for mirroring, and a value of 0 turns mirroring off.
     */
    public abstract int getExtent();

    /**
     * Where a PaintCommand stands for a path (Compose's AndroidPath, made by Paths.create): the
     * android Path and the rectangle addRect reuses.
     */
    public android.graphics.Path path;
    public android.graphics.RectF rect;

    /**
     * Needs a non-null path, which the PathCommand constructor sets.
     */
    public void reset() {
        path.reset();
    }

    /**
     * A fresh RectF is made on each call, so the shared rect field is not touched, and the box is
     * copied out as left, top, right, bottom.
     */
    public Bounds getBounds() {
        android.graphics.RectF bounds = new android.graphics.RectF();
        path.computeBounds(bounds, true);
        return new Bounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /** Sets this path to first op second; operation 0 difference, 1 intersect, 2 union, 3 xor, 4 reverse difference. */
    public boolean op(PaintCommand first, PaintCommand second, int operation) {
        // The index selects from Path.Op.values(), so any value outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return path.op(first.path, second.path, android.graphics.Path.Op.values()[operation]);
    }

    /**
     * Each corner long packs the x radius float bits in the high word and the y radius bits in the
     * low word. The corners are unpacked into the eight-float order that Path.addRoundRect
     * expects: top-left, top-right, bottom-right, bottom-left. The contour is added
     * counter-clockwise.
     */
    public static void addRoundRect(PaintCommand target, ImageRect rect) {
        long[] corners = {rect.topLeftRadius, rect.topRightRadius, rect.bottomRightRadius, rect.bottomLeftRadius};
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = Float.intBitsToFloat((int) (corners[i] >> 32));
            radii[2 * i + 1] = Float.intBitsToFloat((int) corners[i]);
        }
        target.path.addRoundRect(new android.graphics.RectF(rect.left, rect.top, rect.right, rect.bottom), radii, android.graphics.Path.Direction.CCW);
    }

    /** A PaintCommand that is only a path (Paths.create). */
    static final class PathCommand extends PaintCommand {
        /**
         * Creates its own Path, so the path methods work on this subclass.
         */
        PathCommand() {
            path = new android.graphics.Path();
        }

        /**
         * Ltr together with extent 0 means the placement helpers never mirror this command.
         */
        @Override
        public LayoutDirection getMode() {
            return LayoutDirection.Ltr;
        }

        @Override
        public int getExtent() {
            return 0;
        }

        @Override
        public float getDensity() {
            return 1f;
        }

        @Override
        public float getFontScale() {
            return 1f;
        }
    }
}
