// Stand-in for Compose ui.autofill's AndroidAutofillValue (renamed): a platform AutofillValue.
package unnamed;

public final class AutofillContent {
    public final android.view.autofill.AutofillValue value;

    public AutofillContent(android.view.autofill.AutofillValue value) {
        this.value = value;
    }
}
