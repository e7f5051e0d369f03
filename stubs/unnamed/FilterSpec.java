// Stand-in for the renamed filter a FilterElement applies; nothing reads into it.
package unnamed;

public class FilterSpec {
}
