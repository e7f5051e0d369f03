// Stand-in for the renamed target a FilterElement applies its filter to; nothing reads into it.
package unnamed;

public class FilterTarget {
}
