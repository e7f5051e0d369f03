// Stand-in for media3's HlsPlaylistParserFactory (renamed).
package unnamed;

public interface PlaylistParserFactory {
    StreamParser createWrapper(MultivariantList multivariant, MediaList previous);

    StreamParser copyWrapper();
}
