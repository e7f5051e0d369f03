// Stand-in for Compose ui.semantics' SemanticsPropertiesKt setters (renamed holder): toggleableState, onClick, and the delegated properties' references.
package unnamed;

public final class SemanticsSetters {
    public static final SemanticsKey TOGGLEABLE_STATE = new SemanticsKey("ToggleableState");
    public static final SemanticsKey ON_CLICK = new SemanticsKey("OnClick");

    /** The delegated semantics properties by index; the toggleable node reads 9 (content data type) and 10 (content data), the others are not named in the code. */
    public static final PropertyReference[] PROPERTIES = new PropertyReference[11];

    static {
        for (int i = 0; i < 9; i++) {
            PROPERTIES[i] = new PropertyReference("property" + i);
        }
        PROPERTIES[9] = new PropertyReference("contentDataType");
        PROPERTIES[10] = new PropertyReference("contentData");
    }

    public static void setToggleableState(SemanticsReceiver receiver, ToggleState state) {
        receiver.set(TOGGLEABLE_STATE, state);
    }

    /** The click action semantics: action gives true when it handled the click. */
    public static void setOnClick(SemanticsReceiver receiver, kotlin.jvm.functions.Function0 action) {
        receiver.set(ON_CLICK, action);
    }
}
