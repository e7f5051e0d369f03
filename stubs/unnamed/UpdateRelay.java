// Stand-in for media3 HLS content steering: relays a playlist update event (renamed) to its owner callback.
package unnamed;

public class UpdateRelay {
    public final OwnerCallback callback;

    public UpdateRelay(OwnerCallback callback) {
        this.callback = callback;
    }
}
