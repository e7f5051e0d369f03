package unnamed;

import android.content.Context;

/** What opening a file in another app needs (ResumableTask label 10): a Context to start it from and the file -> content Uri function. */
public final class ShareContext {
    public final Context context;
    public final AppStorageProvider uriProvider;

    public ShareContext(Context context) {
        this.context = context;
        this.uriProvider = new AppStorageProvider(context, (byte) 0);
    }
}
