// Stand-in for a renamed library action base class (its execute() is the action; fire() runs it).
package unnamed;

public abstract class ScheduledAction {
    public abstract void execute();

    public void fire() {
        execute();
    }
}
