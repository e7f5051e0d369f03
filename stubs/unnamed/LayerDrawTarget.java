// Stand-in for Compose ui.node's LookaheadCapablePlaceable (renamed): a placeable that notes whether it is being placed for alignment.
package unnamed;

public abstract class LayerDrawTarget extends DrawTarget {
    public boolean placingFlag;

    public void setPlacingFlag(boolean placingFlag) {
        this.placingFlag = placingFlag;
    }
}
