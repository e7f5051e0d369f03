/*
 * Opens the address held in the state holder in another app through an ACTION_VIEW intent when
 * clicked. A null value does nothing, and a RuntimeException from startActivity, such as when no
 * app handles the intent, shows a short toast instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function0;

/** Click actions (kind): 2 opens the address the state holds in another app (a browser); nothing when it holds none. */
public final class y33 implements Function0 {
    public final Context context;
    public final StateHolder state;
    public final byte kind;

    public y33(Context context, StateHolder state, byte kind) {
        this.context = context;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value = state.getValue();
        if (value != null) {
            try {
                // FLAG_ACTIVITY_NEW_TASK is added because the context passed in need not be an
                // activity, and Android refuses to start an activity from a non-activity context
                // without it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (RuntimeException e) {
                android.widget.Toast.makeText(context, ProviderNames.activeConfig().noExternalBrowser(), android.widget.Toast.LENGTH_SHORT).show();
            }
        }
        return UnitValue.a;
    }
}
