/*
 * Static constant word lists, path fragments, file extensions and compiled patterns for telling
 * series from movies and for spotting titles, years and episodes. Each field is built once when
 * the class loads.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public abstract class MediaPatterns {
    public static final List<String> seriesKeywords = ListUtils.listOf(new String[]{"series", "tv show", "tv shows", "shows", "seriya", "dizi",
            "serial", "serials", "soap"});
    public static final List<String> seriesPaths = ListUtils.listOf(new String[]{"/series/", "/tv/", "series/"});
    public static final List<String> movieKeywords = ListUtils.listOf(new String[]{"movie", "movies", "film", "films", "cinema", "vod", "vodu",
            "pelicula", "peliculas"});
    public static final List<String> moviePaths = ListUtils.listOf(new String[]{"/movie/", "movie/", ".mkv", ".mp4", ".avi", ".mov"});
    public static final List<String> videoExtensions = ListUtils.listOf(new String[]{".mkv", ".mp4", ".avi", ".mov", ".webm", ".m4v"});
    public static final Set<String> streamExtensions = Sets.setOf(new String[]{".ts", ".m3u8", ".m3u"});
    /**
     * Matches a leading tag of two to four capital letters, then a colon or bar and optional
     * spaces, e.g. "EN: Title" or "FR|Title".
     */
    public static final RegexPattern titlePrefixPattern = new RegexPattern("^[A-Z]{2,4}[:|]\\s*");
    /**
     * Matches a whole-word year from 1900 to 2099, such as 1999 or 2024.
     */
    public static final RegexPattern yearPattern = new RegexPattern("\\b(19\\d{2}|20\\d{2})\\b");
    /**
     * Matches a date-like path segment such as /2021/3/14/.
     */
    public static final RegexPattern yearPathPattern = new RegexPattern("/(?:19|20)\\d{2}/\\d{1,2}/\\d{1,2}/");
    /**
     * Matches season and episode tags like S01E02 or s1 e123: one or two season digits and one to
     * three episode digits.
     */
    public static final RegexPattern episodePattern = new RegexPattern("[Ss]\\d{1,2}\\s?[Ee]\\d{1,3}");
}
