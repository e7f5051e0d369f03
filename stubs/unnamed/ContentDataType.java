// Stand-in for Compose ui.autofill's ContentDataType (renamed): the autofill type of a node's content.
package unnamed;

public final class ContentDataType {
    /** android.view.View.AUTOFILL_TYPE_* value. */
    public final int dataType;

    public ContentDataType(int dataType) {
        this.dataType = dataType;
    }
}
