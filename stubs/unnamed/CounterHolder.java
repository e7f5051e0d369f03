// Stand-in for a renamed library counter that a task decrements.
package unnamed;

public class CounterHolder {
    public int count;
}
