// Stand-in for media3's HlsMultivariantPlaylist (renamed).
package unnamed;

public class MultivariantList {
}
