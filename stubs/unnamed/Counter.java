// Stand-in for a renamed Compose internal (ResumableTask label 2): the generation its in-flight count is tagged with.
package unnamed;

public class Counter {
    public int generation;
}
