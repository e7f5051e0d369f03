// Stand-in for a renamed library work item: execute() runs it.
package unnamed;

public abstract class TaskWorker {
    public abstract void execute();
}
