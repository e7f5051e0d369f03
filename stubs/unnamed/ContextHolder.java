// Stand-in for a renamed library holder of one value (media3's outer-instance reference of its inner listeners).
package unnamed;

public class ContextHolder {
    public Object content;

    public ContextHolder(Object content) {
        this.content = content;
    }
}
