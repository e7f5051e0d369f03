package unnamed;

/** How a video found on a browser page is delivered (ResumableTask reads it as MediaKind). */
public enum StreamType {
    BLOB,
    HLS,
    DASH,
    PROGRESSIVE
}
