// Stand-in for Coil's Scale (renamed): how the image is fitted into the requested size; value is its name.
package unnamed;

public final class ScaleMode {
    public final String value;

    public ScaleMode(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScaleMode && value.equals(((ScaleMode) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
