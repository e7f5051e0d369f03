/*
 * Builds immutable hash sets. construct deduplicates an element array through an open-addressed
 * table sized by chooseTableSize, and returns the shared empty set, a singleton, or a RegularSet
 * holding the table, the compacted elements and the summed hash. copyOf returns an existing
 * non-sorted, non-partial immutable set as is and sends everything else through construct. The
 * list view is built from toArray on first use and cached in asList.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
   public transient ImmutableList asList;
   public static final int DEFAULT_FLAGS = 0;

   /**
    * Returns a power of two whose 70% load covers setSize. For example, 5 starts at
    * highestOneBit(4)<<1=8, and since 8*0.7=5.6 >= 5 the result is 8; 2 starts at 2, and 1.4 < 2
    * doubles it to 4. Sizes from 751619276 up are capped at 2^30, and checkArgument fails once
    * setSize reaches 2^30.
    */
   public static int chooseTableSize(int setSize) {
      setSize = Math.max(setSize, 2);
      boolean withinLimit = false;
      if (setSize < 751619276) {
         int tableSize;
         for(tableSize = Integer.highestOneBit(setSize - 1) << 1; (double)tableSize * 0.7 < (double)setSize; tableSize <<= 1) {
         }

         return tableSize;
      } else {
         boolean valid = withinLimit;
         if (setSize < 1073741824) {
            valid = true;
         }

         IntHelper.checkArgument("collection too large", valid);
         return 1073741824;
      }
   }

   /**
    * Uses elements as scratch space: unique items are compacted to its front and the rest is
    * nulled, so the caller's array is modified.
    */
   public static ImmutableSet construct(int n, Object... elements) {
      switch(n) {
      case 0:
         return RegularSet.EMPTY;
      case 1:
         Object elem = elements[0];
         Objects.requireNonNull(elem);
         return new SingletonSet(elem);
      default:
         int tablesize = chooseTableSize(n);
         Object[] table = new Object[tablesize];
         int mask = tablesize - 1;
         int hashCode = 0;
         int uniques = 0;
         int i = 0;

         for(int n1 = n; i < n1; ++i) {
            Object element = elements[i];
            if (element == null) {
               Validation.fail(Concat.concat(i, "at index "));
               return null;
            }

            int hash = element.hashCode();
            int j = ResultBase.spread(hash);

            // Open addressing: probe until an empty slot or an equal element is found
            while(true) {
               // Linear probing: j moves up by one and the mask wraps it. Because load stays at or
               // below 70%, an empty slot always exists.
               int index = j & mask;
               Object existing = table[index];
               if (existing == null) {
                  elements[uniques++] = element;
                  table[index] = element;
                  // Only first occurrences add to the set hash, so duplicates never change it.
                  hashCode += hash;
                  break;
               }

               if (existing.equals(element)) {
                  break;
               }

               ++j;
            }
         }

         Arrays.fill(elements, uniques, n, (Object)null);
         if (uniques == 1) {
            Object single = elements[0];
            Objects.requireNonNull(single);
            return new SingletonSet(single);
         } else if (chooseTableSize(uniques) < tablesize / 2) {
            return construct(uniques, elements);
         } else {
            int length = elements.length;
            Object[] uniqueElements = elements;
            // The array is kept when uniques fill at least three quarters of it; otherwise it is
            // trimmed so the null tail is not held.
            if (uniques < (length >> 1) + (length >> 2)) {
               uniqueElements = Arrays.copyOf(elements, uniques);
            }

            return new RegularSet(hashCode, mask, uniques, uniqueElements, table);
         }
      }
   }

   public static ImmutableSet copyOf(Collection collection) {
      if (collection instanceof ImmutableSet && !(collection instanceof SortedSet)) {
         ImmutableSet set = (ImmutableSet)collection;
         // Sets that report isPartial are rebuilt rather than returned as is.
         if (!set.isPartial()) {
            return set;
         }
      }

      Object[] array = collection.toArray();
      return construct(array.length, array);
   }

   @Override
   public ImmutableList asList() {
      ImmutableList cached = this.asList;
      ImmutableList result = cached;
      if (cached == null) {
         result = this.createAsList();
         this.asList = result;
      }

      return result;
   }

   @Override
   public final boolean equals(Object otherSet) {
      if (otherSet == this) {
         return true;
      } else {
         // When both sets are RegularSets, different hashes settle inequality before the
         // element-wise comparison.
         if (otherSet instanceof ImmutableSet && this instanceof RegularSet && otherSet instanceof RegularSet && ((RegularSet)this).hash != otherSet.hashCode()) {
            return false;
         }

         return Geometry.setEquals(this, otherSet);
      }
   }

   @Override
   public int hashCode() {
      return Geometry.setHashCode(this);
   }

   public ImmutableList createAsList() {
      Object[] array = this.toArray(ImmutableCollection.EMPTY_ARRAY);
      return ImmutableList.createFromArray(array.length, array);
   }
}
