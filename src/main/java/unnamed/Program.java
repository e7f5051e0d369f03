/*
 * Holds one guide programme's start and stop times, channel, title and description in immutable
 * fields.
 */
package unnamed;

/** One guide programme, as EpgParser reads it from an XMLTV programme element. */
public final class Program {
    public final long start;
    public final long stop;
    public final String channel;
    public final String title;
    public final String desc;

    public Program(long start, long stop, String channel, String title, String desc) {
        this.start = start;
        this.stop = stop;
        this.channel = channel;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public String toString() {
        // The text form shows times, channel and title but leaves out the description.
        return "Program(start=" + start + ", stop=" + stop + ", channel=" + channel + ", title=" + title + ")";
    }
}
