// Stand-in for media3's MetadataDecoder (renamed; once the short name h51); the stand-in player decodes no metadata.
package unnamed;

public interface MetadataDecoder {
}
