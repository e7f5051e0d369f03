// Stand-in for Compose ui.graphics.vector's VNode (renamed): a node of a vector tree that draws itself and tells an observer when it changes.
package unnamed;

public abstract class VectorNode {
    public abstract Callback getObserver();

    public abstract void setObserver(Callback2 observer);

    public abstract void draw(DrawScope scope);

    /** Tells the observer (the parent group or the painter) that this node changed. */
    public void invalidate() {
        Callback observer = getObserver();
        if (observer != null) {
            observer.invoke(this);
        }
    }
}
