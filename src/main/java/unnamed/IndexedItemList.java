/*
 * Read-only list view over a ByteString array. Size and element access come straight from items,
 * while the lookup methods hand ByteString arguments to the superclass's typed versions. It is
 * marked RandomAccess because get is a direct array read.
 */
package unnamed;

import java.util.RandomAccess;
import okio.ByteString;

public final class IndexedItemList extends AbstractItemList implements RandomAccess {
   public final ByteString[] items;
   public final int[] indices;

   public IndexedItemList(ByteString[] items, int[] indices) {
      super(0);
      this.items = items;
      this.indices = indices;
   }

   @Override
   public final int getSize() {
      // Size follows items, not indices.
      return this.items.length;
   }

   @Override
   public final boolean contains(Object element) {
      // Non-ByteString elements return false or -1 before the typed lookup is reached.
      if (!(element instanceof ByteString)) {
         return false;
      }
      return super.contains((ByteString)element);
   }

   @Override
   public final Object get(int index) {
      // An index outside items throws ArrayIndexOutOfBoundsException.
      return this.items[index];
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof ByteString)) {
         return -1;
      }
      return super.indexOf((ByteString)element);
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (!(element instanceof ByteString)) {
         return -1;
      }
      return super.lastIndexOf((ByteString)element);
   }
}
