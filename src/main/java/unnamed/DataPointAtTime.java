/*
 * A mutable pair of a long time and a float dataPoint, with field-wise equality, hashing and a
 * text form.
 */
package unnamed;

import static unnamed.StringConcat.k;

public final class DataPointAtTime {
   public long time;
   public float dataPoint;

   /**
    * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
    * Float.hashCode.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DataPointAtTime)) {
         return false;
      } else {
         DataPointAtTime other = (DataPointAtTime)o;
         if (this.time != other.time) {
            return false;
         } else {
            return Float.compare(this.dataPoint, other.dataPoint) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Long.hashCode(this.time) * 31;
      return Float.hashCode(this.dataPoint) + hash;
   }

   @Override
   public final String toString() {
      return k(new StringBuilder("DataPointAtTime(time=").append(this.time).append(", dataPoint="), this.dataPoint, ')');
   }
}
