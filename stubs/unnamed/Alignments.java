// Stand-in for Compose ui's Alignment.Companion and the first/last baseline AlignmentLines (renamed holder).
package unnamed;

public final class Alignments {
    public static final AlignmentKey firstBaseline = new AlignmentKey("FirstBaseline");
    public static final AlignmentKey lastBaseline = new AlignmentKey("LastBaseline");

    public static final Alignment TOP_START = new Alignment(-1f, -1f);
    public static final Alignment TOP_CENTER = new Alignment(0f, -1f);
    public static final Alignment CENTER = new Alignment(0f, 0f);
    public static final Alignment BOTTOM_CENTER = new Alignment(0f, 1f);
    /** Horizontal alignments. */
    public static final Alignment START = new Alignment(-1f, Float.NaN);
    /**
     * These one-axis values are full Alignments here, and a NaN vertical bias is placed as top;
     * Compose's Alignment.Horizontal has no vertical part.
     */
    public static final Alignment CENTER_HORIZONTALLY = new Alignment(0f, Float.NaN);
    public static final Alignment END = new Alignment(1f, Float.NaN);
    /** Vertical alignments. */
    public static final Alignment TOP = new Alignment(Float.NaN, -1f);
    public static final Alignment CENTER_VERTICALLY = new Alignment(Float.NaN, 0f);
    public static final Alignment BOTTOM = new Alignment(Float.NaN, 1f);

    private Alignments() {
    }
}
