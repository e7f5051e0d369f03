/*
 * Pairs a resolved provider with a name; the string form shows only the provider, never the name.
 */
package unnamed;

public final class ChatTarget {
   public final ResolvedProvider target;
   public final String name;

   public ChatTarget(ResolvedProvider target, String name) {
      this.target = target;
      this.name = name;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ChatTarget(");
      builder.append(this.target);
      builder.append(')');
      return builder.toString();
   }
}
