// Stand-in for media3's DefaultHlsPlaylistParserFactory (renamed).
package unnamed;

public final class DefaultListParserFactory implements PlaylistParserFactory {
    @Override
    public StreamParser createWrapper(MultivariantList multivariant, MediaList previous) {
        return new HlsListParser(multivariant, previous);
    }

    @Override
    public StreamParser copyWrapper() {
        // Media3 passes HlsMultivariantPlaylist.EMPTY, not null.
        return new HlsListParser(null, null);
    }
}
