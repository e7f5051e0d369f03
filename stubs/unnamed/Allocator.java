// Stand-in for media3's upstream Allocator (renamed): what a media period's sample queues take their memory from; it declares nothing the code uses.
package unnamed;

public interface Allocator {
}
