// Stand-in for a renamed Compose node that sets a pointer-icon semantics entry (SwitchFunction kind 3): the timeout it reports.
package unnamed;

public class MouseHolder {
    public long timeout;

    public long timeout() {
        return timeout;
    }
}
