// Stand-in for the renamed dispatcher a ScheduledAction (ActionHandler) hands itself to when it runs.
package unnamed;

public interface ActionDispatcher {
    void dispatch(ScheduledAction action);
}
