// Stand-in for media3's DefaultRenderersFactory (renamed): decoder fallback setting; nothing is decoded here.
package unnamed;

import android.content.Context;

public final class DataSourceSettings {
    public final Context context;
    public boolean fallbackEnabled;

    public DataSourceSettings(Context context) {
        this.context = context;
    }
}
