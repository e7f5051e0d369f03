// Stand-in for Coil's Extras/Parameters (renamed): extra request values, compared by value.
package unnamed;

import java.util.Map;

public final class ExtraParams {
    public final Map entries;

    public ExtraParams(Map entries) {
        this.entries = entries;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExtraParams && entries.equals(((ExtraParams) o).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }
}
