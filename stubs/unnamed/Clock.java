// Stand-in for media3's Clock (renamed): the time source an audio output is given.
package unnamed;

public interface Clock {
}
