/*
 * Chat result holding a list of tool calls together with the raw JSON text. Two instances are
 * equal only when both the list and the text are equal.
 */
package unnamed;

import java.util.ArrayList;

public final class ToolInvocation extends ChatResult {
   public final ArrayList calls;
   public final String rawJson;

   public ToolInvocation(String rawJson, ArrayList calls) {
      this.calls = calls;
      this.rawJson = rawJson;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ToolInvocation) {
            ToolInvocation invocation = (ToolInvocation)other;
            if (this.calls.equals(invocation.calls) && this.rawJson.equals(invocation.rawJson)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Combines the text hash with 31 times the list hash. Both fields must be non-null, since
      // equals and hashCode dereference them.
      return this.rawJson.hashCode() + this.calls.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Tools(calls=");
      builder.append(this.calls);
      builder.append(", rawJson=");
      builder.append(this.rawJson);
      builder.append(')');
      return builder.toString();
   }
}
