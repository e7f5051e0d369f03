// Stand-in for media3's Format under its full name (the TrackFormat it extends keeps the same values): id, language, label and MIME type, rebuilt through a FormatBuilder.
package unnamed;

public class Format extends TrackFormat {
    public final String id;
    public final String language;
    public final String label;
    public final String sampleMimeType;
    /** sampleMimeType under the name media3's single-sample stream reads. */
    public final String mimeType;
    public final int cueReplacementBehavior;
    public final long subsampleOffsetUs;

    public Format(FormatBuilder builder) {
        this.id = builder.id;
        this.language = builder.language;
        this.label = builder.label;
        this.sampleMimeType = builder.sampleMimeType;
        this.mimeType = builder.sampleMimeType;
        this.cueReplacementBehavior = builder.cueReplacement;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.d = language;
        this.b = label;
        this.p = sampleMimeType;
    }

    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.id = id;
        builder.language = language;
        builder.label = label;
        builder.sampleMimeType = sampleMimeType;
        builder.cueReplacement = cueReplacementBehavior;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        return builder;
    }
}
