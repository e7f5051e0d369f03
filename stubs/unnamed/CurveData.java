// Stand-in for Compose animation's AnimationVector (renamed; 1D..4D as one class): the float values an animation runs on.
package unnamed;

public final class CurveData {
    public final float[] values;

    public CurveData(int size) {
        this.values = new float[size];
    }

    public int size() {
        return values.length;
    }

    public float valueAt(int index) {
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }
}
