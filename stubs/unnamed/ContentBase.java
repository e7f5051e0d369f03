// Stand-in for a renamed library marker interface that ScopedContent extends; it declares nothing.
package unnamed;

public interface ContentBase {
}
