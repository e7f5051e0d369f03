// Stand-in for the renamed modifier node FilterUtil adds to a chain: a filter and its target.
package unnamed;

public class FilterElement extends Config {
    public final FilterTarget target;
    public final FilterSpec spec;

    public FilterElement(FilterTarget target, FilterSpec spec) {
        this.target = target;
        this.spec = spec;
    }
}
