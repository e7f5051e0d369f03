// Stand-in for the consumer of media3's parsed cues (renamed; a Consumer<CuesWithTiming>).
package unnamed;

public interface CueConsumer {
    void accept(TimedCues cues);
}
