// Stand-in for Compose runtime's Composer.Empty (renamed): what an unfilled slot reads as.
package unnamed;

/** The one "nothing stored yet" marker; also spelled i70.a, ComposerEmpty.VALUE, ComposerCompanion.EMPTY in callers. */
public final class EmptyMarker {
    public static final EmptyMarker VALUE = new EmptyMarker();

    private EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
