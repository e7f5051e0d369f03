// Stand-in for a renamed media3 source interface that SourceHolder implements over a DataSource (ByteSource); it declares nothing the code uses.
package unnamed;

public interface ReadSource {
}
