// Stand-in for the renamed action a list node factory (SwitchFunction kind 18) hands to its node.
package unnamed;

public class ListAction {
}
