// Stand-in for a renamed player listener that a StateForwarder event hands the owner's state to.
package unnamed;

public interface StateReceiver {
    void updateState(Object state);
}
