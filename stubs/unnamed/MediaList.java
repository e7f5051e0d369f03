// Stand-in for media3's HlsMediaPlaylist (renamed).
package unnamed;

public class MediaList {
}
