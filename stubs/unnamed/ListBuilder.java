// Stand-in for Guava's ImmutableList.Builder (renamed).
package unnamed;

import java.util.ArrayList;

public final class ListBuilder {
    private final ArrayList elements;

    public ListBuilder(int expectedSize) {
        this.elements = new ArrayList(expectedSize);
    }

    public ListBuilder add(Object element) {
        elements.add(java.util.Objects.requireNonNull(element));
        return this;
    }

    /**
     * Gives a TrackGroupArrayInput, where Guava gives an ImmutableList.
     */
    public TrackGroupArrayInput build() {
        return new TrackGroupArrayInput(elements.toArray());
    }
}
