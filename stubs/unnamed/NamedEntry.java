// Stand-in for media3's Id3Frame base (renamed): a metadata entry with its frame id.
package unnamed;

public abstract class NamedEntry {
    public final String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
