// Stand-in for a renamed library callback interface that ExtendedCallback extends; it declares nothing the code uses.
package unnamed;

public interface CallbackBase {
}
