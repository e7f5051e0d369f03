/*
 * Wraps a callback so that each getValue call runs it against the given ScopeState and returns a
 * freshly computed result; equality, hash code and text all come from the wrapped callback.
 */
package unnamed;

public final class ComputedValueHolder implements MutableValue
{
    public final Callback compute;
    
    public ComputedValueHolder(final Callback compute) {
        this.compute = compute;
    }
    
    @Override
    public final Object getValue(final ScopeState state) {
        // Nothing is cached, so every read runs the callback again.
        return this.compute.compute(state);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ComputedValueHolder && this.compute.equals((Object)((ComputedValueHolder)o).compute));
    }
    
    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }
    
    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
