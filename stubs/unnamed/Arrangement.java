// Stand-in for Compose foundation.layout's Arrangement (Start/Top, End/Bottom, Center, SpaceBetween, SpaceAround, SpaceEvenly, spacedBy).
package unnamed;

public final class Arrangement {
    public static final Arrangement START = new Arrangement((byte) 0, 0f, null);
    public static final Arrangement TOP = START;
    public static final Arrangement END = new Arrangement((byte) 1, 0f, null);
    public static final Arrangement BOTTOM = END;
    public static final Arrangement CENTER = new Arrangement((byte) 2, 0f, null);
    public static final Arrangement SPACE_BETWEEN = new Arrangement((byte) 3, 0f, null);
    public static final Arrangement SPACE_AROUND = new Arrangement((byte) 4, 0f, null);
    public static final Arrangement SPACE_EVENLY = new Arrangement((byte) 5, 0f, null);

    /** 0 start, 1 end, 2 center, 3 space between, 4 space around, 5 space evenly, 6 spaced by. */
    public final byte kind;
    /** The gap of spacedBy, in dp. */
    public final float spacing;
    /** Where spacedBy puts the group when there is room left (null: start). */
    public final Alignment alignment;

    public Arrangement(byte kind, float spacing, Alignment alignment) {
        this.kind = kind;
        this.spacing = spacing;
        this.alignment = alignment;
    }

    public static Arrangement spacedBy(float spacing, Alignment alignment) {
        return new Arrangement((byte) 6, spacing, alignment);
    }

    public int spacingPx(Density density) {
        return kind == 6 ? density.toPx(spacing) : 0;
    }

    /** Arrangement.Horizontal.arrange(totalSize, sizes, layoutDirection, outPositions): a row reverses in RTL. */
    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] positions) {
        arrange(density, totalSize, sizes, layoutDirection == LayoutDirection.Rtl, positions);
    }

    /** Fills positions with the main-axis offsets of children of the given sizes in totalSize; rtl reverses a row. */
    public void arrange(Density density, int totalSize, int[] sizes, boolean reverse, int[] positions) {
        int n = sizes.length;
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        int gap = spacingPx(density);
        used += n > 1 ? gap * (n - 1) : 0;
        int free = Math.max(0, totalSize - used);
        float start;
        float between = gap;
        switch (kind) {
            case 1:
                start = free;
                break;
            case 2:
                start = free / 2f;
                break;
            case 3:
                start = 0;
                between = n > 1 ? free / (float) (n - 1) : 0;
                break;
            case 4:
                between = n > 0 ? free / (float) n : 0;
                start = between / 2f;
                break;
            case 5:
                between = free / (float) (n + 1);
                start = between;
                break;
            case 6:
                start = alignment == null ? 0 : Float.isNaN(alignment.verticalBias) ? alignment.alignHorizontally(used, totalSize, LayoutDirection.Ltr) : alignment.alignVertically(used, totalSize);
                break;
            default:
                start = 0;
                break;
        }
        float position = start;
        for (int i = 0; i < n; i++) {
            positions[i] = Math.round(position);
            position += sizes[i] + between;
        }
        if (reverse) {
            for (int i = 0; i < n; i++) {
                positions[i] = totalSize - positions[i] - sizes[i];
            }
        }
    }
}
