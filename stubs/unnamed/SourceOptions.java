// Stand-in for media3's MediaItem.DrmConfiguration.Builder (renamed): no DRM.
package unnamed;

public final class SourceOptions {
}
