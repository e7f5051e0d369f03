// Stand-in for androidx.activity.result.ActivityResultLauncher (renamed): starts a contract and hands its result to the callback.
package unnamed;

import android.app.Activity;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.functions.Function1;

public final class ResultLauncher {
    final Activity activity;
    final int requestCode;
    final ResultContract contract;
    Object callback;

    ResultLauncher(Activity activity, int requestCode, ResultContract contract, Object callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /**
     * Unlike androidx, which launches through its ActivityResultRegistry, this calls the
     * activity's requestPermissions or startActivityForResult directly.
     */
    public void launch(Object input) {
        if (contract.isPermission()) {
            activity.requestPermissions(new String[] {(String) input}, requestCode);
        } else {
            activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
        }
    }

    /** rememberLauncherForActivityResult: one launcher per call site, on the host activity; the latest callback gets the result. */
    public static ResultLauncher rememberLauncher(ResultContract contract, Object callback, ScopeState composer) {
        // Nothing here unregisters the launcher when the call site leaves composition, unlike
        // androidx's version, which unregisters it on dispose.
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            Object context = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
            remembered = ((ComposeActivityBase) context).registerForResult(callback, contract);
            composer.updateRememberedValue(remembered);
        }
        ResultLauncher launcher = (ResultLauncher) remembered;
        launcher.callback = callback;
        return launcher;
    }

    void deliver(Object result) {
        if (callback instanceof ActivityResultCallback) {
            ((ActivityResultCallback) callback).onActivityResult(result);
        } else if (callback instanceof Function1) {
            ((Function1) callback).invoke(result);
        }
    }
}
