// Stand-in for media3's DataSource (renamed).
package unnamed;

public interface ByteSource {
}
