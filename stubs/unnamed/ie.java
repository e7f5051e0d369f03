// Stand-in for media3's AppInfoTableDecoder (kind 0) and EventMessageDecoder (kind 1) (renamed, merged); the stand-in player decodes no metadata.
package unnamed;

public final class ie implements MetadataDecoder {
    public final byte kind;

    public ie(byte kind) {
        this.kind = kind;
    }
}
