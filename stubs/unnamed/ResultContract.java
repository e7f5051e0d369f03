// Stand-in for androidx.activity.result.contract.ActivityResultContracts (renamed; also PickerContract in callers): kind 2 OpenDocumentTree, kind 3 RequestPermission.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.DocumentsContract;

public final class ResultContract {
    public final byte kind;

    public ResultContract(byte kind) {
        this.kind = kind;
    }

    /** True when launching asks for a runtime permission rather than starting an activity. */
    public boolean isPermission() {
        return kind == 3;
    }

    public Intent createIntent(Context context, Object input) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        if (input instanceof Uri) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, (Uri) input);
        }
        return intent;
    }

    /** The tree Uri picked (kind 2; null when cancelled), or whether the permission was granted (kind 3). */
    public Object parseResult(int resultCode, Intent data) {
        if (kind == 3) {
            return resultCode == PackageManager.PERMISSION_GRANTED;
        }
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
