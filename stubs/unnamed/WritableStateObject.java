// Stand-in for Compose runtime's StateObject marker as the snapshot system knows it (renamed).
package unnamed;

public interface WritableStateObject {
}
