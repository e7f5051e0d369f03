/*
 * Consumer that pushes the owner's current state, read at the moment of each call, to each
 * StateReceiver it is given.
 */
package unnamed;

public final class StateForwarder implements ObjectConsumer {

    public final StateOwner owner;

    public StateForwarder(StateOwner stateOwner) {
        this.owner = stateOwner;
    }

    @Override
    public final void a(Object object) {
        ((StateReceiver)object).updateState(this.owner.state);
    }
}
