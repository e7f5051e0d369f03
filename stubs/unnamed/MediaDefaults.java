// Stand-in for media3's MediaItem.RequestMetadata (renamed): EMPTY has none.
package unnamed;

public final class MediaDefaults {
    public static final MediaDefaults EMPTY = new MediaDefaults();
}
