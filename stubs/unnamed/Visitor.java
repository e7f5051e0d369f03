// Stand-in for a renamed node visitor: what a node tree's walk (ChildWalker.accept, Compose's traverseDescendants in SwitchFunction kind 25) is given.
package unnamed;

public interface Visitor {
}
