/*
 * Tests the two anchor coordinates against x and y, one comparison per 3-bit group of relations.
 * It passes only when each enabled group accepts the observed outcome.
 */
package unnamed;

public final class RelationConstraint {
   public int relations;
   public int x;
   public int y;
   public int anchorX;
   public int anchorY;

   // Each 3-bit group of relations lists the accepted outcomes (1 greater, 2 equal, 4 less) of one comparison.
   public final boolean matchesRelations() {
      int flags = this.relations;
      int outcome = 2;
      // Bits 0-2 compare anchorX with x, and a group of all zeros skips its comparison. For
      // relations 0x3 with anchorX = x = 5, outcome 2 meets mask 3, so the check passes.
      if ((flags & 7) != 0) {
         int first = this.anchorX;
         int second = this.x;
         if (((first > second ? 1 : first == second ? 2 : 4) & flags) == 0) {
            return false;
         }
      }

      // Bits 4-6 compare anchorX with y, with the outcome shifted left by 4.
      if ((flags & 0x70) != 0) {
         int first = this.anchorX;
         int second = this.y;
         if (((first > second ? 1 : first == second ? 2 : 4) << 4 & flags) == 0) {
            return false;
         }
      }

      // Bits 8-10 compare anchorY with x.
      if ((flags & 0x700) != 0) {
         int first = this.anchorY;
         int second = this.x;
         if (((first > second ? 1 : first == second ? 2 : 4) << 8 & flags) == 0) {
            return false;
         }
      }

      // Bits 12-14 compare anchorY with y; outcome starts as 2 (equal) and becomes 1 or 4.
      if ((flags & 0x7000) != 0) {
         int first = this.anchorY;
         int second = this.y;
         if (first > second) {
            outcome = 1;
         } else if (first != second) {
            outcome = 4;
         }

         if ((flags & outcome << 12) == 0) {
            return false;
         }
      }

      return true;
   }
}
