// Stand-in for the renamed receiver a NodeAdapter's node sends its value to.
package unnamed;

public interface Receiver {
    void accept(Object value);
}
