/*
 * Mutable holder for one layout pass's position, direction and line bounds. Its toString prints
 * six of the int fields for debugging and leaves out enabled, stopped and unbounded.
 */
package unnamed;

public final class LayoutState {
    public boolean enabled;
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int startLine;
    public int endLine;
    public boolean stopped;
    public boolean unbounded;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        return StringConcat.build(sb, this.endLine, '}');
    }
}
