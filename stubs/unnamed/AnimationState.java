// Stand-in for Compose ui's ScrollObservationScope (renamed): a node's scroll ranges and the positions seen last time.
package unnamed;

public class AnimationState {
    public final int nodeId;
    public AnimatedValue xAnim;
    public AnimatedValue yAnim;
    public Float startX;
    public Float startY;

    public AnimationState(int nodeId, AnimatedValue xAnim, AnimatedValue yAnim) {
        this.nodeId = nodeId;
        this.xAnim = xAnim;
        this.yAnim = yAnim;
    }
}
