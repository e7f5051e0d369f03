package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Base for placement commands. Every helper calls applyFlag before drawAt so that a layer target
 * has the flag set at the moment it draws.
 */
public abstract class PaintCommand implements Density {
    public boolean placingFlag;

    public static void placeAt(PaintCommand cmd, DrawTarget dt, int x, int y) {
        cmd.applyFlag(dt);
        // x goes in the high 32 bits and y in the low 32. The mask keeps a negative y from
        // sign-filling the high word: x=1, y=-1 gives 0x00000001FFFFFFFF.
        dt.drawAt(OffsetMath.plus((long) x << 32 | y & 0xffffffffL, dt.position), 0.0F, null);
    }

    public static void placeAtOffset(PaintCommand cmd, DrawTarget dt, long offset) {
        cmd.applyFlag(dt);
        dt.drawAt(OffsetMath.plus(offset, dt.position), 0.0F, null);
    }

    public static void drawOffset(PaintCommand cmd, DrawTarget dt, int x, int y) {
        long offset = (long) x << 32 | y & 0xffffffffL;
        // Mirror the x coordinate inside the parent's extent for right-to-left layouts.
        if (cmd.getMode() != LayoutDirection.Ltr && cmd.getExtent() != 0) {
            int extent = cmd.getExtent();
            // Mirrored x is extent - width - x, and y is kept. For example, extent 100, width 30
            // and x 10 give x 60.
            long flipped = (long) (extent - dt.width - (int) (offset >> 32)) << 32 | (int) (offset & 0xffffffffL) & 0xffffffffL;
            cmd.applyFlag(dt);
            dt.drawAt(OffsetMath.plus(flipped, dt.position), 0.0F, null);
        } else {
            cmd.applyFlag(dt);
            dt.drawAt(OffsetMath.plus(offset, dt.position), 0.0F, null);
        }
    }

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

    public static void drawHandled(PaintCommand cmd, DrawTarget dt, Function1 onDraw) {
        cmd.applyFlag(dt);
        dt.drawAt(OffsetMath.plus(0L, dt.position), 0.0F, onDraw);
    }

    public static void placeWithOptions(PaintCommand cmd, DrawTarget dt, long offset) {
        int flags = DrawFlags.DEFAULT_FLAGS;
        PaintOptions options = PaintOptions.DEFAULT;
        cmd.applyFlag(dt);
        dt.drawAt(OffsetMath.plus(offset, dt.position), 0.0F, options);
    }

    /**
     * The base class reports NaN for any constraints.
     */
    public float getRatio(MeasureRequest constraints) {
        return Float.NaN;
    }

    /**
     * Only a LayerDrawTarget receives the flag. Other targets are drawn without it.
     */
    public final void applyFlag(DrawTarget dt) {
        if (dt instanceof LayerDrawTarget) {
            ((LayerDrawTarget) dt).setPlacingFlag(placingFlag);
        }
    }

    public abstract LayoutDirection getMode();

    public abstract int getExtent();
}
