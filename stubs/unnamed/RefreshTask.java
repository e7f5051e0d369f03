// Stand-in for a renamed library task: refreshAll() refreshes everything it holds.
package unnamed;

public abstract class RefreshTask {
    public abstract void refreshAll();
}
