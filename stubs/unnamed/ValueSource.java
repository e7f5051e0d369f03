// Stand-in for Compose runtime's State interface (renamed): a value that can be read.
package unnamed;

public interface ValueSource {
    Object getValue();
}
