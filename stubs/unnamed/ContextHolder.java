// Stand-in for a renamed library holder of one value (media3's outer-instance reference of its inner listeners).
package unnamed;

public class ContextHolder {
    public Object content;
    /** The DrawContext that holds this (see DrawContext). */
    public Object context;

    public ContextHolder(Object content) {
        this.content = content;
    }
}
