// Stand-in for a renamed library exception base (ne0) of PlaylistException; a plain checked Exception.
package unnamed;

public class ne0 extends Exception {
    public ne0(String message) {
        super(message);
    }

    public ne0(String message, Throwable cause) {
        super(message, cause);
    }

    public ne0(Throwable cause) {
        super(cause);
    }
}
