// Stand-in for okio.Timeout (renamed): NONE, the timeout that never fires.
package unnamed;

public class Timeout {
    public static final Timeout NONE = new Timeout();
}
