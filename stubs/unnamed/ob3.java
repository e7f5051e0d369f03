// Stand-in for media3's SpliceInfoDecoder (renamed); the stand-in player decodes no metadata.
package unnamed;

public final class ob3 implements MetadataDecoder {
}
