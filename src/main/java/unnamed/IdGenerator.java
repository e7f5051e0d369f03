/*
 * Produces a sequence of int ids starting at initialId and advancing by step, each also kept as a
 * string with an optional "prefix/" head; Integer.MIN_VALUE marks both no prefix and no id yet.
 */
package unnamed;

public final class IdGenerator {
    public int currentId;
    public String currentStringId;
    public final int initialId;
    public final String idPrefix;
    public final short step;

    public IdGenerator(int prefix, int initialId, int step) {
        this.idPrefix = prefix != Integer.MIN_VALUE ? String.valueOf(prefix) + "/" : "";
        this.initialId = initialId;
        // Steps outside short range wrap, so 40000 becomes -25536.
        this.step = (short) step;
        this.currentId = Integer.MIN_VALUE;
        this.currentStringId = "";
    }

    public final void ensureGenerated() {
        if (this.currentId != Integer.MIN_VALUE) {
            return;
        }
        CommonFunctions.fail("generateNewId() must be called before retrieving ids.");
    }

    /**
     * Example: IdGenerator(3, 100, 5) yields 100 as "3/100" on the first call and 105 as "3/105"
     * on the next.
     */
    public final void generateNewId() {
        int i2 = this.currentId;
        if (i2 == Integer.MIN_VALUE) {
            this.currentId = this.initialId;
        } else {
            this.currentId = i2 + this.step;
        }
        this.currentStringId = this.idPrefix + this.currentId;
    }

    public IdGenerator(int initialId, int step) {
        this(Integer.MIN_VALUE, initialId, step);
    }
}
