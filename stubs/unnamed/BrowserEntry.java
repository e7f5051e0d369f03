// Stand-in: an entry of the quick-links menu (ComposeLambda kind 0), a parameter type of ResourceHelpers.entryRow, which is in no file; nothing tells its members.
package unnamed;

public final class BrowserEntry {
}
