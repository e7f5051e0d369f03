/*
 * Insertion-ordered map that refuses changes while its mutable flag is false, and whose put and
 * putAll reject null keys and values. The shared EMPTY instance is frozen in the static block, and
 * mutableCopy is how callers get an editable map from a frozen one. equals compares byte array
 * values by content, and hashCode hashes byte array keys and values by content.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
   public static final ImmutableLinkedMap EMPTY = new ImmutableLinkedMap();
   /**
    * Guard read by clear, put, putAll and remove; while false, each of them throws
    * UnsupportedOperationException.
    */
   public boolean mutable;

   public ImmutableLinkedMap() {
      this.mutable = true;
   }

   // Copies start out read-only until the flag is set.
   public ImmutableLinkedMap(Map map) {
      super(map);
   }

   public final void checkMutable() {
      if (!this.mutable) {
         throw new UnsupportedOperationException();
      }
   }

   /**
    * An empty source gives a fresh mutable map without copying. Otherwise the copy constructor
    * leaves the flag false, so it has to be set afterwards.
    */
   public final ImmutableLinkedMap mutableCopy() {
      if (this.isEmpty()) {
         return new ImmutableLinkedMap();
      } else {
         ImmutableLinkedMap copy = new ImmutableLinkedMap(this);
         copy.mutable = true;
         return copy;
      }
   }

   public void clear() {
      this.checkMutable();
      super.clear();
   }

   /**
    * Returns the shared empty set instead of a view when there are no entries.
    */
   public Set entrySet() {
      return (Set)(this.isEmpty() ? Collections.EMPTY_SET : super.entrySet());
   }

   /**
    * Requires equal sizes and, for each own entry, that the other map has the key and a matching
    * value. Two byte arrays match by content via Arrays.equals, and anything else matches by
    * equals.
    */
   public boolean equals(Object other) {
      boolean same;
      if (other instanceof Map) {
         if (this == other) {
            return true;
         }

         Map otherMap = (Map)other;
         if (this.size() == otherMap.size()) {
            Iterator iterator = this.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               if (!otherMap.containsKey(entry.getKey())) {
                  return false;
               }

               Object value = entry.getValue();
               Object otherValue = otherMap.get(entry.getKey());
               if (value instanceof byte[] && otherValue instanceof byte[]) {
                  same = Arrays.equals((byte[])value, (byte[])otherValue);
               } else {
                  same = value.equals(otherValue);
               }

               if (!same) {
                  return false;
               }
            }

            return true;
         }
      }

      return false;
   }

   // Byte array keys and values are hashed by content.
   public int hashCode() {
      Iterator iterator = this.entrySet().iterator();

      int hash = 0;
      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Object key = entry.getKey();
         int keyHash;
         if (key instanceof byte[]) {
            byte[] keyBytes = (byte[])key;
            int length = keyBytes.length;
            Charset charset = EncodingDefaults.CHARSET;
            keyHash = length;

            // Content hash seeded with the length: key {1, 2} gives 2*31+1 = 63, then 63*31+2 =
            // 1955. A result of 0, as for an empty array, becomes 1.
            for(int index = 0; index < length; ++index) {
               keyHash = keyHash * 31 + keyBytes[index];
            }

            if (keyHash == 0) {
               keyHash = 1;
            }
         } else {
            keyHash = key.hashCode();
         }

         Object value = entry.getValue();
         // Starts at 1 so that a byte array hashing to 0 keeps 1, the same rule as for keys.
         int valueHash = 1;
         if (value instanceof byte[]) {
            byte[] valueBytes = (byte[])value;
            int length = valueBytes.length;
            Charset charset = EncodingDefaults.CHARSET;
            int partial = length;

            for(int index = 0; index < length; ++index) {
               partial = partial * 31 + valueBytes[index];
            }

            if (partial != 0) {
               valueHash = partial;
            }
         } else {
            valueHash = value.hashCode();
         }

         // Summing key ^ value per entry makes the total independent of iteration order.
         hash += keyHash ^ valueHash;
      }

      return hash;
   }

   public Object put(Object key, Object value) {
      this.checkMutable();
      Charset charset = EncodingDefaults.CHARSET;
      // getClass on a null key or value throws NullPointerException before anything is stored.
      key.getClass();
      value.getClass();
      return super.put(key, value);
   }

   public void putAll(Map map) {
      this.checkMutable();
      // Every entry is checked for null before super.putAll, so a null fails without a partial
      // insert.
      Iterator keys = map.keySet().iterator();

      while(keys.hasNext()) {
         Object key = keys.next();
         Charset charset = EncodingDefaults.CHARSET;
         key.getClass();
         map.get(key).getClass();
      }

      super.putAll(map);
   }

   public Object remove(Object key) {
      this.checkMutable();
      return super.remove(key);
   }

   static {
      // Freezes the shared empty map so callers cannot add to it.
      ImmutableLinkedMap empty = EMPTY;
      empty.mutable = false;
   }
}
