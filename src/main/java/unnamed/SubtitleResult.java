package unnamed;

/** One OpenSubtitles search hit: the file to download and what the list shows of it. */
public final class SubtitleResult {
    public final long fileId;
    public final String release;
    public final String language;
    public final int downloads;
    public final double rating;
    public final String title;
    public final String year;
    /** True when the hit came from the file-hash query, so it matches the file exactly. */
    public final boolean byHash;

    public SubtitleResult(long fileId, String release, String language, int downloads, double rating,
            String title, String year, boolean byHash) {
        this.fileId = fileId;
        this.release = release;
        this.language = language;
        this.downloads = downloads;
        this.rating = rating;
        this.title = title;
        this.year = year;
        this.byHash = byHash;
    }
}
