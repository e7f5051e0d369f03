// Stand-in for the renamed visitor a ChainNode tree's walk is given.
package unnamed;

public interface NodeVisitor {
}
