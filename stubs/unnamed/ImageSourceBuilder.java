// Stand-in for media3's MediaItem.SubtitleConfiguration.Builder (renamed): the fields ImageSource reads.
package unnamed;

public final class ImageSourceBuilder {
    public Object uri;
    public Object tag;
    public boolean enabled;
}
