// Stand-in for media3's MediaItem (renamed): what to play.
package unnamed;

/**
 * Stores all six values as passed; media3 builds MediaItem only through its Builder.
 */
public final class MediaItemHolder {
    public final String mediaId;
    public final ExtractorFactory clippingConfiguration;
    public final LocalConfiguration localConfiguration;
    public final ParamsHolder liveConfiguration;
    public final MediaDefaults requestMetadata;
    public final MetadataDefaults mediaMetadata;

    public MediaItemHolder(String mediaId, ExtractorFactory clippingConfiguration, LocalConfiguration localConfiguration,
            ParamsHolder liveConfiguration, MediaDefaults requestMetadata, MetadataDefaults mediaMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.requestMetadata = requestMetadata;
        this.mediaMetadata = mediaMetadata;
    }
}
