/*
 * Shares one file entry. The repository turns it into a Uri, an ACTION_SEND intent carries that
 * Uri with a read grant, and a chooser titled with the provider's share label is started from the
 * given context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function0;

/** A file row's share button (kind 0): offers the file to other apps through the system chooser. */
public final class OpenAction implements Function0 {
    public final CommanderRepository repository;
    public final FileEntry entry;
    public final Context context;
    public final byte kind;

    public OpenAction(CommanderRepository repository, FileEntry entry, Context context, byte kind) {
        this.repository = repository;
        this.entry = entry;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Uri uri = repository.resolveUri(entry);
        // If the repository cannot resolve the entry to a Uri, the tap returns without starting
        // anything.
        if (uri == null) {
            return kotlin.Unit.INSTANCE;
        }
        String type = entry.mimeType == null || entry.mimeType.isEmpty() ? "*/*" : entry.mimeType;
        Intent send = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an
            // activity.
            context.startActivity(Intent.createChooser(send, ProviderNames.get().share()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            // No app takes the share: the tap does nothing.
        }
        return kotlin.Unit.INSTANCE;
    }
}
