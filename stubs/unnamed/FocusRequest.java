// Stand-in for a renamed media3 audio focus request: whether it is held.
package unnamed;

public class FocusRequest {
    public boolean active;
}
