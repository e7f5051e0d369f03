// Stand-in: the type of BrowserController.DEFAULTS, which ComposeLambda kind 0 reads before each ResourceHelpers.entryRow call (a composable in no file); nothing tells its members.
package unnamed;

public final class ControllerDefaults {
}
