// Stand-in for media3's SubtitleParser.OutputOptions (renamed): from which time cues are wanted.
package unnamed;

public class OutputOptions {
    public final long startTimeUs;

    public OutputOptions(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }
}
