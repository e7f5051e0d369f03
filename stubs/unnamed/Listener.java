// Stand-in for a renamed change listener (SwitchFunction kind 14 tells each one).
package unnamed;

public interface Listener {
    void onChanged();
}
