/*
 * Runs one of two click actions, chosen by kind, with first and second meaning different things
 * for each kind. Kind 11 passes second to the Callback held in first. Every other kind treats
 * first as a Context and second as text, puts that text on the clipboard and shows the copied()
 * toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;
import kotlin.jvm.functions.Function0;

/** Click actions (kind): 11 forgets a chosen SAF folder (onRemove(folder)); 24 copies a code block's text to the clipboard. */
public final class g4 implements Function0 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public g4(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                ((Callback) first).invoke(second);
                break;
            default: {
                Context context = (Context) first;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // With no clipboard service, nothing is copied and no toast appears, but the click
                // still returns normally.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("code", (String) second));
                    Toast.makeText(context, ProviderNames.activeConfig().copied(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
        return UnitValue.a;
    }
}
