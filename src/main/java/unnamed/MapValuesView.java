/*
 * Presents the values of a map as a Collection, with the backing type chosen by the kind byte.
 * Kind 0 is a LazyMap of value collections and kind 1 an IndexedMap. Kind 2, and any other kind in
 * clear, iterator and size, is an AbstractMap. Each override casts backing for its kind and
 * forwards to it. Cases without special handling fall back to AbstractCollection, which works
 * through iterator() and size().
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValuesView extends AbstractCollection {
   public final byte kind;
   public final Object backing;

   /**
    * Accepts any kind, so the caller must pass a backing object of the matching type; otherwise
    * the casts in each method fail with ClassCastException.
    */
   public MapValuesView(Serializable backing, byte kind) {
      this.kind = kind;
      this.backing = backing;
   }

   public MapValuesView(AbstractMap m) {
      super();
      this.kind = 2;
      this.backing = m;
   }

   @Override
   public void clear() {
      switch (this.kind) {
         case 0:
            ((LazyMap) this.backing).clearAll();
            return;
         case 1:
            ((IndexedMap) this.backing).clear();
            return;
         default:
            ((AbstractMap) this.backing).clear();
      }

   }

   /**
    * For kind 0 a value is found when any of the LazyMap's value collections contains it. Kind 1
    * falls back to a linear scan through iterator().
    */
   @Override
   public boolean contains(Object o) {
      switch (this.kind) {
         case 0:
            for (Collection values : (Collection<Collection>) ((LazyMap) this.backing).asMap().values()) {
               if (values.contains(o)) {
                  return true;
               }
            }

            return false;
         case 2:
            return ((AbstractMap) this.backing).containsValue(o);
         default:
            return super.contains(o);
      }
   }

   @Override
   public boolean isEmpty() {
      switch (this.kind) {
         case 2:
            return ((AbstractMap) this.backing).isEmpty();
         default:
            return super.isEmpty();
      }
   }

   @Override
   public Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new LazyMapIterator((LazyMap) this.backing);
         // Prefers the delegate map's own values iterator when the IndexedMap has one, and
         // otherwise builds a CompactMapIterator over it with byte 2.
         case 1: {
            IndexedMap processor = (IndexedMap) this.backing;
            Map delegate = processor.delegateMap();
            return delegate != null ? delegate.values().iterator() : new CompactMapIterator(processor, (byte) 2);
         }
         default: {
            Iterator entries = ((AbstractMap) this.backing).entrySet().iterator();
            return new BufferedIterator(entries);
         }
      }
   }

   /**
    * For kind 2 the inherited remove is tried first. If it throws UnsupportedOperationException,
    * entries are scanned and only the first entry whose value equals o is removed by key. Example:
    * for {a=1, b=1}, remove(1) deletes just one of the two entries.
    */
   @Override
   public boolean remove(Object o) {
      switch (this.kind) {
         case 2: {
            Map map = (AbstractMap) this.backing;
            boolean removed;
            try {
               removed = super.remove(o);
            } catch (UnsupportedOperationException e) {
               Iterator entries = map.entrySet().iterator();
               Map.Entry entry;
               do {
                  if (!entries.hasNext()) {
                     return false;
                  }

                  entry = (Map.Entry) entries.next();
               } while (!Intrinsics.areEqual(o, entry.getValue()));

               map.remove(entry.getKey());
               removed = true;
            }

            return removed;
         }
         default:
            return super.remove(o);
      }
   }

   @Override
   public boolean removeAll(Collection c) {
      switch (this.kind) {
         case 2: {
            Map map = (AbstractMap) this.backing;
            boolean removed;
            try {
               removed = super.removeAll((Collection) c);
            } catch (UnsupportedOperationException e) {
               // The fallback gathers the keys of every entry whose value is in c and removes them
               // through keySet, so all matching entries go, not just the first.
               HashSet keys = new HashSet<>();
               for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                  if (c.contains(entry.getValue())) {
                     keys.add(entry.getKey());
                  }
               }

               removed = map.keySet().removeAll(keys);
            }

            return removed;
         }
         default:
            return super.removeAll(c);
      }
   }

   @Override
   public boolean retainAll(Collection c) {
      switch (this.kind) {
         case 2: {
            Map map = (AbstractMap) this.backing;
            boolean changed;
            try {
               changed = super.retainAll((Collection) c);
            } catch (UnsupportedOperationException e) {
               // Keys whose value is in c are kept and all others removed through keySet. Example:
               // for {a=1, b=2} and c=[1], only a remains.
               HashSet keys = new HashSet<>();
               for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                  if (c.contains(entry.getValue())) {
                     keys.add(entry.getKey());
                  }
               }

               changed = map.keySet().retainAll(keys);
            }

            return changed;
         }
         default:
            return super.retainAll(c);
      }
   }

   @Override
   public int size() {
      switch (this.kind) {
         case 0:
            // Kind 0 reports the LazyMap's totalSize field rather than counting its collections.
            return ((LazyMap) this.backing).totalSize;
         case 1:
            return ((IndexedMap) this.backing).size();
         default:
            return ((AbstractMap) this.backing).size();
      }
   }
}
