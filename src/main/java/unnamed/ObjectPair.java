/*
 * Pair of two possibly null objects with value equality and hashing over both fields, plus a
 * direct match check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is not an ObjectPair, null included, is unequal.
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair objectPair = (ObjectPair) obj;
        return Intrinsics.areEqual(this.first, objectPair.first) && Intrinsics.areEqual(this.second, objectPair.second);
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        // A null field contributes 0 to the hash.
        int iHashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        return (iHashCode * 31) + (obj2 != null ? obj2.hashCode() : 0);
    }

    public final boolean matches(Object obj, Object obj2) {
        // Uses the arguments' own equals, so both arguments must be non-null while the stored
        // fields may be null.
        return obj.equals(this.first) && obj2.equals(this.second);
    }
}
