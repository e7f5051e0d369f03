// Stand-in: a parameter type of ComposeHelpers.itemContent (restarted by ComposeLambda kind 2), which is in no file; nothing tells its members.
package unnamed;

public final class ItemConfig {
}
