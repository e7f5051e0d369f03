// Stand-in for media3's Id3Decoder (renamed); the stand-in player decodes no metadata.
package unnamed;

public final class Id3Decoder implements MetadataDecoder {
    /** The frame predicate media3 takes; null accepts every frame. */
    public final Object framePredicate;

    public Id3Decoder(Object framePredicate) {
        this.framePredicate = framePredicate;
    }
}
