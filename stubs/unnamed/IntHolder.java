// Stand-in for Compose runtime's MutableIntState (renamed): an int a lambda sets.
package unnamed;

public class IntHolder {
    public int value;

    public void set(int value) {
        this.value = value;
    }
}
