/*
 * Availability case that carries an AvailabilityInfo. Equality and hash code depend only on info,
 * so two instances with equal info are equal.
 */
package unnamed;

public final class Available extends Availability {
    public final AvailabilityInfo info;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof Available) {
            Available that = (Available) obj;
            if (this.info.equals(that.info)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.info.hashCode();
    }

    @Override
    public final String toString() {
        return "Available(info=" + this.info + ')';
    }

    /**
     * info must not be null, because equals and hashCode call methods on it.
     */
    public Available(AvailabilityInfo info) {
        this.info = info;
    }
}
