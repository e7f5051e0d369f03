package unnamed;

import android.content.Context;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.jvm.functions.Function1;

/** Lambdas over the app Context (merged, chosen by kind). Kind 0: a file in app storage -> its FileProvider content Uri. */
public final class AppStorageProvider implements Function1 {
    public final Context context;
    public final byte kind;

    public AppStorageProvider(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileprovider", (File) arg);
            default:
                throw new IllegalStateException("AppStorageProvider kind " + this.kind);
        }
    }

    /** Kind 0's function under the name ShareContext's callers use. */
    public Object uriFor(Object file) {
        return invoke(file);
    }
}
