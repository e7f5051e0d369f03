// Stand-in for media3's MetadataDecoder (renamed); the stand-in player decodes no metadata.
package unnamed;

public interface MetadataDecoder {
}
