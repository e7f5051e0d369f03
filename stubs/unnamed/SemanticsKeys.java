// Stand-in for Compose ui.semantics' SemanticsProperties (renamed holder): the keys the code sets.
package unnamed;

/**
 * Each key holds only its name, without the merge policy that Compose's semantics keys carry.
 */
public final class SemanticsKeys {
    public static final SemanticsKey PointerIconKey = new SemanticsKey("PointerIcon");
    public static final SemanticsKey CONTENT_DATA_TYPE = new SemanticsKey("ContentDataType");
    public static final SemanticsKey CONTENT_DATA = new SemanticsKey("ContentData");
    public static final SemanticsKey SCROLL_AXIS_SOURCE = new SemanticsKey("IndexForKey");
    public static final SemanticsKey VERTICAL_SCROLL_AXIS_RANGE = new SemanticsKey("VerticalScrollAxisRange");
    public static final SemanticsKey HORIZONTAL_SCROLL_AXIS_RANGE = new SemanticsKey("HorizontalScrollAxisRange");
    public static final SemanticsKey SCROLL_ANCHOR_INFO = new SemanticsKey("CollectionInfo");
}
