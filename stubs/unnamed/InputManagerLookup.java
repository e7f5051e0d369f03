// Stand-in for Compose's InputMethodManagerImpl lazy lookup (renamed): kind 17 gets the InputMethodManager of the holder's view.
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InputManagerLookup implements Function0 {
    public final VariantHolder holder;
    public final int kind;

    public InputManagerLookup(VariantHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((View) holder.primary).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
