/*
 * IOException that carries a content-malformed flag and a numeric data type, both appended to the
 * text by getMessage. The static factories fix the flag and the type for common cases.
 */
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {
   public final byte dataType;
   public final boolean contentIsMalformed;

   public MalformedDataException(String message, Exception cause, boolean contentIsMalformed, int dataType) {
      super(message, cause);
      this.contentIsMalformed = contentIsMalformed;
      // The type is narrowed to a byte, so only values from -128 to 127 survive unchanged.
      this.dataType = (byte)dataType;
   }

   public static MalformedDataException malformedWithCause(String message, Exception cause) {
      return new MalformedDataException(message, cause, true, 1);
   }

   public static MalformedDataException malformedType4(String message) {
      return new MalformedDataException(message, (Exception)null, true, 4);
   }

   public static MalformedDataException malformedType8(String message) {
      return new MalformedDataException(message, (Exception)null, true, 8);
   }

   public static MalformedDataException malformedNoFlag(String message) {
      return new MalformedDataException(message, (Exception)null, false, 1);
   }

   @Override
   public String getMessage() {
      String message = super.getMessage();
      String prefix;
      // A null message leaves no prefix, so the text starts at the brace block; otherwise a single
      // space separates the message from it.
      if (message != null) {
         prefix = message.concat(" ");
      } else {
         prefix = "";
      }

      return Concat.concatWith(new StringBuilder(prefix).append("{contentIsMalformed=").append(this.contentIsMalformed).append(", dataType="), this.dataType, "}");
   }
}
