// Stand-in for a renamed indexed provider with a context (SwitchFunction kind 20 looks an index up in it).
package unnamed;

public abstract class IndexedSource {
    public Object context;

    public abstract Object lookup(int index, Object context);
}
