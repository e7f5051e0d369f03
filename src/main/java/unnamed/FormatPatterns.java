package unnamed;

/** File names the app opens itself: video and audio in its player, .torrent files in the torrent engine. */
public final class FormatPatterns {
    public static final RegexPattern SUPPORTED =
            new RegexPattern("(?i).*\\.(mp4|m4v|mkv|webm|ts|mov|avi|flv|mp3|m4a|aac|flac|opus|ogg|wav|torrent)");

    private FormatPatterns() {
    }
}
