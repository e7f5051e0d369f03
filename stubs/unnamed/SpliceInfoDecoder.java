// Stand-in for media3's SpliceInfoDecoder (renamed); the stand-in player decodes no metadata.
package unnamed;

public final class SpliceInfoDecoder implements MetadataDecoder {
}
