/*
 * An exception with three constructors, taking a message, a message and a cause, or a cause alone,
 * each passed unchanged to ne0.
 */
package unnamed;

public final class PlaylistException extends ne0 {
   public PlaylistException(String message) {
      super(message);
   }

   public PlaylistException(String message, Throwable cause) {
      super(message, cause);
   }

   public PlaylistException(Throwable cause) {
      super(cause);
   }
}
