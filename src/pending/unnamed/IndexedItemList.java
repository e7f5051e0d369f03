package unnamed;

import java.util.RandomAccess;

/**
 * Random-access view over items; the size is items.length, and the shown methods never read
 * indices.
 */
public final class IndexedItemList extends AbstractItemList implements RandomAccess {
   public final Item[] items;
   public final int[] indices;

   public IndexedItemList(Item[] items, int[] indices) {
      super(0);
      this.items = items;
      this.indices = indices;
   }

   @Override
   public final int getSize() {
      return this.items.length;
   }

   @Override
   public final boolean contains(Object element) {
      // Non-Item elements return false or -1 before the typed lookup is reached.
      if (!(element instanceof Item)) {
         return false;
      }
      return super.contains((Item)element);
   }

   @Override
   public final Object get(int index) {
      return this.items[index];
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof Item)) {
         return -1;
      }
      return super.indexOf((Item)element);
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (!(element instanceof Item)) {
         return -1;
      }
      return super.lastIndexOf((Item)element);
   }
}
