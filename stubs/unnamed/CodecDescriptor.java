// Stand-in for media3's MediaCodecInfo (renamed): the codec a selection names.
package unnamed;

public class CodecDescriptor {
    public final String name;

    public CodecDescriptor(String name) {
        this.name = name;
    }
}
