// Stand-in for media3's Id3Decoder.FramePredicate (renamed): which ID3 frames to decode; validateRange is ParsableByteArray's position check.
package unnamed;

public interface PeekerFactory {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);

    /** A position within 0..limit, or IllegalArgumentException. */
    static void validateRange(int position, int limit) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
    }
}
