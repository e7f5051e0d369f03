// Stand-in for media3's MediaMetadata (renamed): DEFAULT is MediaMetadata.EMPTY.
package unnamed;

public final class MetadataDefaults {
    public static final MetadataDefaults DEFAULT = new MetadataDefaults();
}
