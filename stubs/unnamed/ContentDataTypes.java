// Stand-in for Compose ui.autofill's ContentDataType companion (renamed holder).
package unnamed;

public final class ContentDataTypes {
    public static final ContentDataType TOGGLE = new ContentDataType(android.view.View.AUTOFILL_TYPE_TOGGLE);
}
