// Stand-in for a renamed constant holder the WebVTT box reader reads next to its UTF-8 decoding: the charset's name.
package unnamed;

public final class PlatformInfo {
    public static final String NAME = java.nio.charset.StandardCharsets.UTF_8.name();
}
