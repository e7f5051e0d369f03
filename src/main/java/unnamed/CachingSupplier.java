/*
 * Memoizes a ValueSupplier: the first get() calls the delegate once under a lock and caches the
 * result, and later calls skip the lock.
 */
package unnamed;

import java.io.Serializable;

public final class CachingSupplier implements ValueSupplier, Serializable {
   public transient volatile boolean initialized;
   public transient Object cachedValue;
   public final transient Object lock = new Object();
   public final ValueSupplier delegate;

   public CachingSupplier(ValueSupplier var1) {
      this.delegate = var1;
   }

   @Override
   public final Object get() {
      if (!this.initialized) {
         // lock is final but transient, so after deserialization it is null and the instance
         // itself serves as the monitor.
         Object lock = this.lock != null ? this.lock : this;
         synchronized (lock) {
            if (!this.initialized) {
               Object value = this.cachedValue = this.delegate.get();
               // Set after cachedValue and volatile, so a thread that sees true on the unlocked
               // check also sees the cached value.
               this.initialized = true;
               return value;
            }
         }
      }

      return this.cachedValue;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Suppliers.memoize(");
      Object description;
      if (this.initialized) {
         description = "<supplier that returned " + this.cachedValue + ">";
      } else {
         description = this.delegate;
      }

      return builder.append(description).append(")").toString();
   }
}
