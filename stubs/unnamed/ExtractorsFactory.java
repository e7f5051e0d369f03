// Stand-in for media3's ExtractorsFactory (renamed): what a progressive source makes its extractors from; it declares nothing the code uses.
package unnamed;

public interface ExtractorsFactory {
}
