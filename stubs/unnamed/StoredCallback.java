// Stand-in for a renamed media3 message callback that the kind-13 holder keeps.
package unnamed;

public interface StoredCallback {
}
