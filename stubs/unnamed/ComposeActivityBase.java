// Stand-in for androidx.activity.ComponentActivity (renamed; MainActivity's base): an Activity with activity-result launchers.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

public class ComposeActivityBase extends Activity {
    private final SparseArray<ResultLauncher> launchers = new SparseArray<>();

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
