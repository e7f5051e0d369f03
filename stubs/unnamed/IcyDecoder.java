// Stand-in for media3's IcyDecoder (renamed; once the short name me1); the stand-in player decodes no metadata.
package unnamed;

public final class IcyDecoder implements MetadataDecoder {
}
