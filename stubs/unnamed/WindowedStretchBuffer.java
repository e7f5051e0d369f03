// Stand-in for media3's Sonic float buffers (renamed): a StretchBuffer over float samples.
package unnamed;

public final class WindowedStretchBuffer extends StretchBuffer {
    public WindowedStretchBuffer(PitchStretcher owner) {
        super(owner);
    }

    @Override
    protected Object newArray(int length) {
        return new float[length];
    }

    @Override
    protected int length(Object array) {
        return ((float[]) array).length;
    }

    @Override
    protected float get(Object array, int index) {
        return ((float[]) array)[index];
    }

    @Override
    protected void set(Object array, int index, float value) {
        ((float[]) array)[index] = value;
    }
}
