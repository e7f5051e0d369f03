// Stand-in for Compose ui.node's TraversableNode.Companion.TraverseDescendantsAction (renamed).
package unnamed;

public enum TraversalResult {
    SkipSubtreeAndContinueTraversal
}
