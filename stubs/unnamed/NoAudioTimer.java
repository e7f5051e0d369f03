// Stand-in for media3's ExoPlayerImpl listener dispatch (renamed): sends an event with the player's current state.
package unnamed;

public abstract class NoAudioTimer {
    /** Restarts the no-audio countdown. */
    public interface Timer {
        void reset();
    }

    public Timer timer;

    public abstract Object getCurrentState();

    public abstract void dispatch(Object state, int eventFlag, ObjectConsumer event);
}
