// Stand-in for RecyclerView DefaultItemAnimator's ChangeInfo (renamed): the old and new view holders of a change.
package unnamed;

public class ChangeInfo {
    public Object oldHolder;
    public Object newHolder;
}
