// Stand-in for the renamed options a PageHolder is built with; PageHolder does not keep them.
package unnamed;

public class PageOptions {
}
