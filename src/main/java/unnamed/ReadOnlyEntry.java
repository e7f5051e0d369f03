/*
 * Immutable map entry holding a key and value exactly as given, nulls included. The getters return
 * the stored references, and setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;

public final class ReadOnlyEntry extends AbstractMapEntry implements Serializable {
   public final Object key;
   public final Object value;

   public ReadOnlyEntry(Object nullableKey, Object nullableValue) {
      super(0);
      this.key = nullableKey;
      this.value = nullableValue;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final Object setValue(Object value) {
      throw new UnsupportedOperationException();
   }
}
