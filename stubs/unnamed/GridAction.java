// Stand-in for the renamed action a grid node factory (SwitchFunction kind 19) hands to its node.
package unnamed;

public class GridAction {
}
