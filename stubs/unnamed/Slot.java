// Stand-in for a renamed indexed lookup (SwitchFunction kind 16 reads one entry by its index).
package unnamed;

public interface Slot {
    Object get(int index);
}
