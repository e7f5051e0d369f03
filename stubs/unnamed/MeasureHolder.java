// Stand-in: a parameter type of IntHelper.animatedContent (restarted by ComposeLambda kind 4), which is in no file; nothing tells its members.
package unnamed;

public final class MeasureHolder {
}
