// Stand-in for Compose foundation.layout's RowColumnImplKt (getRowColumnParentData / getWeight; renamed holder).
package unnamed;

public final class WeightUtils {
    private WeightUtils() {
    }

    /** The child's Row/Column parent data (Modifiers.weight), or null. */
    public static ChildData getParentData(MeasurableChild child) {
        Object data = child.getParentData();
        return data instanceof ChildData ? (ChildData) data : null;
    }

    /** Its weight, 0 without parent data. */
    public static float getWeight(ChildData data) {
        return data != null ? data.weight : 0f;
    }
}
