// Stand-in for RecyclerView DefaultItemAnimator's ChangeInfo (renamed; AnimationStarterRunnable calls it PendingChange): the old and new holders of a change and where the old one moves.
package unnamed;

public class ChangeInfo {
    public ItemHolder oldHolder;
    public ItemHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
