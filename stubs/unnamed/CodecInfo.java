// Stand-in for media3's MediaCodecInfo (renamed): the codec's name and whether it can be configured without a surface.
package unnamed;

public class CodecInfo {
    public final String name;
    public final boolean detachedSurfaceSupported;

    public CodecInfo(String name, boolean detachedSurfaceSupported) {
        this.name = name;
        this.detachedSurfaceSupported = detachedSurfaceSupported;
    }
}
