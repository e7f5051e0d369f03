/*
 * Passes the visitor to each child in the chain, reading each next link before the visit.
 */
package unnamed;

public final class ChildWalker extends NodeGroup {
	public String name;

	@Override
	public final void accept(Visitor func) {
		ChildNode node = this.firstChild;
		while (node != null) {
			ChildNode nextNode = node.next;
			node.accept(func);
			node = nextNode;
		}
	}
}
