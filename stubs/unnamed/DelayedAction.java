// Stand-in for a renamed library delayed action: runAction() runs it.
package unnamed;

public abstract class DelayedAction {
    public abstract void runAction();
}
