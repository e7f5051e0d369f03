// Stand-in for Coil's MemoryCache.Key (renamed, short name): the key an image is cached under.
package unnamed;

public interface gj {
}
