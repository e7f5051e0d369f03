// Stand-in for media3's SubtitleParser (renamed): parses a sample's bytes into timed cues for a consumer.
package unnamed;

public interface CueParser {
    void parse(byte[] data, int offset, int length, OutputOptions options, CueConsumer output);
}
