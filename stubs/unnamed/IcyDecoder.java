// Stand-in for media3's IcyDecoder (renamed); the stand-in player decodes no metadata.
package unnamed;

public final class IcyDecoder implements MetadataDecoder {
}
