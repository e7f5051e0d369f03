// Stand-in for Compose's platform clipboard interface (renamed); ClipboardAccessor implements it, no member is called here.
package unnamed;

public interface Lookup {
}
