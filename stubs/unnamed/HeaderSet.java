// Stand-in for Coil's network Headers (renamed): the header values, compared by value.
package unnamed;

import java.util.Map;

public final class HeaderSet {
    public final Map values;

    public HeaderSet(Map values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HeaderSet && values.equals(((HeaderSet) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
