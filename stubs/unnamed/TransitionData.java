// Stand-in for Compose animation's TransitionData (renamed): what an enter or exit transition does; here its size change, the one part its callers read.
package unnamed;

public final class TransitionData {
    /** The size change (expand or shrink), or null. */
    public final ChangeSizeParams changeSize;

    public TransitionData(ChangeSizeParams changeSize) {
        this.changeSize = changeSize;
    }
}
