// Stand-in for the renamed library interface NativeLoader implements; it declares nothing.
package unnamed;

public interface Extension {
}
