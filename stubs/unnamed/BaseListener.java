// Stand-in for a renamed media3 listener interface that MediaEventListener extends; it declares nothing the code uses.
package unnamed;

public interface BaseListener {
}
