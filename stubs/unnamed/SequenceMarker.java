// Stand-in for a renamed kotlin.sequences singleton that a decompiled sequence chain loads and never uses.
package unnamed;

public final class SequenceMarker {
    public static final SequenceMarker INSTANCE = new SequenceMarker();

    private SequenceMarker() {
    }
}
