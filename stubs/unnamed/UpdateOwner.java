// Stand-in for media3 HLS content steering: the media source side (renamed) whose holder's content is the SourceGroupManager.
package unnamed;

public class UpdateOwner {
    public final ContextHolder holder;

    public UpdateOwner(ContextHolder holder) {
        this.holder = holder;
    }
}
