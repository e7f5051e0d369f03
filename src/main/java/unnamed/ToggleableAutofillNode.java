/*
 * Publishes a toggleable element's semantics: its ToggleState, a TOGGLE content data type,
 * autofill content derived from the state, and a click action. The constructor passes every
 * argument unchanged to CheckableSemanticsNode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.view.autofill.AutofillValue;

public final class ToggleableAutofillNode extends CheckableSemanticsNode {

    public ToggleState checkedState;

    @Override
    public final void applySemantics(SemanticsReceiver semanticsScope) {
        SemanticsSetters.setToggleableState(semanticsScope, this.checkedState);
        ContentDataType dataType = ContentDataTypes.TOGGLE;
        SemanticsKey dataTypeKey = SemanticsKeys.CONTENT_DATA_TYPE;
        semanticsScope.set(dataTypeKey, dataType);
        // The autofill value is true only when the state is On, and false for Off and
        // Indeterminate.
        boolean isOn = this.checkedState == ToggleState.On;
        AutofillContent content = new AutofillContent(AutofillValue.forToggle(isOn));
        SemanticsKey dataKey = SemanticsKeys.CONTENT_DATA;
        semanticsScope.set(dataKey, content);
        // Click handling is a ToggleClickAction built around the same semantics receiver.
        SemanticsSetters.setOnClick(semanticsScope, new ToggleClickAction(semanticsScope, (byte) 1));
    }

    public ToggleableAutofillNode(ComposeContext view, EngineFactory autofillTree, boolean isPassword, boolean isLoading, String sequenceNumber, SemanticsProperty autofillTypes, Function0 onFill) {
        super(view, autofillTree, isPassword, isLoading, sequenceNumber, autofillTypes, onFill);
    }
}
