package unnamed;

import kotlin.text.RegexOption;

/** File names the player opens: the video and audio extensions it plays progressively (PlayerListener's list). */
public final class MediaFiles {
    private MediaFiles() {
    }

    public static final RegexPattern MEDIA_REGEX = new RegexPattern(
            ".*\\.(mp4|m4v|mkv|webm|mov|avi|flv|ts|mpg|mpeg|wmv|3gp|m4a|mp3|flac|ogg|opus|wav|aac)", RegexOption.IGNORE_CASE);
}
