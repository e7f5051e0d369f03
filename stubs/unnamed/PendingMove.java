// Stand-in for RecyclerView DefaultItemAnimator's MoveInfo (renamed): a holder and where it moves from and to.
package unnamed;

public class PendingMove {
    public final ItemHolder holder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    public PendingMove(ItemHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
