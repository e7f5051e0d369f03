// Stand-in for Compose foundation.layout's FlowLayoutBuildingBlocks.WrapInfo (renamed): whether the item ends its line and the whole flow.
package unnamed;

public final class WrapInfo {
    public final boolean lineEnded;
    public final boolean containerEnded;

    public WrapInfo(boolean lineEnded, boolean containerEnded) {
        this.lineEnded = lineEnded;
        this.containerEnded = containerEnded;
    }
}
