// Stand-in for androidx.activity.result.contract.ActivityResultContracts (renamed; also PickerContract in callers): kind 0 CreateDocument (input: the file name), kind 1 OpenDocument, kind 2 OpenDocumentTree, kind 3 RequestPermission.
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
        if (kind < 2) {
            Intent intent = new Intent(kind == 0 ? Intent.ACTION_CREATE_DOCUMENT : Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
            return kind == 0 ? intent.setType("application/octet-stream").putExtra(Intent.EXTRA_TITLE, (String) input) : intent.setType("*/*");
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        if (input instanceof Uri) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, (Uri) input);
        }
        return intent;
    }

    /** The document or tree Uri picked (kinds 0-2; null when cancelled), or whether the permission was granted (kind 3). */
    public Object parseResult(int resultCode, Intent data) {
        if (kind == 3) {
            return resultCode == PackageManager.PERMISSION_GRANTED;
        }
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
