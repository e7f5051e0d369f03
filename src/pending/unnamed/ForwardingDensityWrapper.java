/*
 * Wraps a delegate and passes W and a straight through to it. resolveFrame marks the wrapper
 * resolved, takes the scope from the delegate, and captures offset and size only on the first call
 * while offset still holds its sentinel. putWeight keeps a table on the delegate, created lazily,
 * with MeasureRequest keys, float values and a state byte per slot, all three arrays sharing one
 * index.
 */
package unnamed;

import java.util.Arrays;

public final class ForwardingDensityWrapper
implements tj0 {
    public boolean resolved;
    public final ew1 delegate;
    public long offset;
    public long size;

    public ForwardingDensityWrapper(ew1 delegate) {
        this.delegate = delegate;
        // Sentinel value: the offset has not been captured yet.
        this.offset = 9223372034707292159L;
        this.size = 0L;
    }

    @Override
    public final float W() {
        return delegate.W();
    }

    @Override
    public final float a() {
        return delegate.a();
    }

    public final mm1 resolveFrame() {
        this.resolved = true;
        ew1 placeable = this.delegate;
        mm1 scope = placeable.z0();
        // Later calls keep the first captured offset and size because offset no longer equals the
        // sentinel.
        if (OffsetMath.isEqual(this.offset, 9223372034707292159L)) {
            this.offset = OffsetRounding.round(scope.u(0L));
            this.size = scope.l();
        }
        placeable.B0().L.b();
        return scope;
    }

    public final void putWeight(MeasureRequest measureRequest, float f2) {
        ew1 placeable = this.delegate;
        IndexedFloatTable table = placeable.n;
        if (table == null) {
            table = new IndexedFloatTable();
            placeable.n = table;
        }
        int n2 = ByteArrays.indexOf((MeasureRequest[])table.keys, measureRequest);
        // Unknown key: appended with state 3, and when full all three arrays double together so
        // indexes stay aligned, e.g. capacity 4 grows to 8.
        if (n2 < 0) {
            int n3 = table.size;
            MeasureRequest[] keys = (MeasureRequest[])table.keys;
            if (n3 == keys.length) {
                int capacity = n3 << 1;
                table.keys = (MeasureRequest[])Arrays.copyOf(keys, capacity);
                table.values = Arrays.copyOf((float[])table.values, capacity);
                table.states = Arrays.copyOf((byte[])table.states, capacity);
            }
            ((MeasureRequest[])table.keys)[n3] = measureRequest;
            ((byte[])table.states)[n3] = 3;
            ((float[])table.values)[n3] = f2;
            table.size++;
            return;
        }
        float[] values = (float[])table.values;
        // Same value: only a state of 2 is reset to 0; a different value is stored and its state
        // set to 1.
        if (values[n2] == f2) {
            byte[] states = (byte[])table.states;
            if (states[n2] == 2) {
                states[n2] = 0;
            }
            return;
        }
        values[n2] = f2;
        ((byte[])table.states)[n2] = 1;
    }
}
