/*
 * Checked exception that only carries a message and a cause.
 */
package unnamed;

public final class SearchException extends Exception {
   public SearchException(String message, Throwable cause) {
      super(message, cause);
   }
}
