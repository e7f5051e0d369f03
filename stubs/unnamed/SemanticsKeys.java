// Stand-in for Compose ui.semantics' SemanticsProperties (renamed holder): the keys the code sets.
package unnamed;

public final class SemanticsKeys {
    public static final SemanticsKey PointerIconKey = new SemanticsKey("PointerIcon");
    public static final SemanticsKey CONTENT_DATA_TYPE = new SemanticsKey("ContentDataType");
    public static final SemanticsKey CONTENT_DATA = new SemanticsKey("ContentData");
}
