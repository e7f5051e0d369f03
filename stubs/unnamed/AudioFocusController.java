// Stand-in for a renamed media3 audio controller (API 32+ spatializer change): tells the player's internal handler.
package unnamed;

public class AudioFocusController {
    /** Whether the feature is on. */
    public static class Config {
        public boolean enabled;
    }

    public final Config config = new Config();
    public FocusRequest focused;
    public ComponentHost host;
}
