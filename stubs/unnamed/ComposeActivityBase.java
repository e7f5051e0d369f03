// Stand-in for androidx.activity.ComponentActivity (renamed; MainActivity's base): an Activity with activity-result launchers.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

public class ComposeActivityBase extends Activity {
    private final SparseArray<ResultLauncher> launchers = new SparseArray<>();
    /** Back handlers (BackHandler), last added first; each is {enabled Boolean[], Function0}. */
    private final java.util.ArrayList<Object[]> backHandlers = new java.util.ArrayList<>();

    /** OnBackPressedDispatcher.addCallback: handler[0] (a Boolean[1]) says whether it is enabled, handler[1] (a Function0) handles back. */
    public final void addBackHandler(Object[] handler) {
        backHandlers.add(handler);
    }

    public final void removeBackHandler(Object[] handler) {
        backHandlers.remove(handler);
    }

    /** An open dialog takes back first (its onDismissRequest); then the last enabled back handler; with none, the activity finishes as usual. */
    @Override
    public void onBackPressed() {
        android.view.ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof ComposeHostView
                && ((ComposeHostView) content.getChildAt(0)).dismissTopDialog()) {
            return;
        }
        for (int i = backHandlers.size() - 1; i >= 0; i--) {
            Object[] handler = backHandlers.get(i);
            if (((Boolean[]) handler[0])[0]) {
                ((kotlin.jvm.functions.Function0) handler[1]).invoke();
                return;
            }
        }
        super.onBackPressed();
    }

    /** registerForActivityResult: callback (an ActivityResultCallback or a Function1) gets the contract's result. */
    public final ResultLauncher registerForResult(Object callback, ResultContract contract) {
        int requestCode = 0x6000 + launchers.size();
        ResultLauncher launcher = new ResultLauncher(this, requestCode, contract, callback);
        launchers.put(requestCode, launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultLauncher launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(launcher.contract.parseResult(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultLauncher launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(launcher.contract.parseResult(grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED, null));
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
