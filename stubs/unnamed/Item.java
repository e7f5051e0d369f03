// Stand-in for the renamed item a traversable node carries (SwitchFunction kind 25 collects them).
package unnamed;

public class Item {
}
