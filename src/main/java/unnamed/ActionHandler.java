/*
 * Scheduled action that hands itself to its dispatcher on execute, so dispatcher must be assigned
 * first.
 */
package unnamed;

public final class ActionHandler
extends ScheduledAction {
    public ActionDispatcher dispatcher;

    @Override
    public final void execute() {
        ActionDispatcher dispatcher = this.dispatcher;
        dispatcher.dispatch(this);
    }
}
