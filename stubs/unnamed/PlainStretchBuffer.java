// Stand-in for media3's Sonic 16-bit buffers (renamed): a StretchBuffer over short samples.
package unnamed;

public final class PlainStretchBuffer extends StretchBuffer {
    public PlainStretchBuffer(PitchStretcher owner) {
        super(owner);
    }

    @Override
    protected Object newArray(int length) {
        return new short[length];
    }

    @Override
    protected int length(Object array) {
        return ((short[]) array).length;
    }

    @Override
    protected float get(Object array, int index) {
        return ((short[]) array)[index];
    }

    @Override
    protected void set(Object array, int index, float value) {
        ((short[]) array)[index] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
    }
}
