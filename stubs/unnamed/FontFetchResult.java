// Stand-in for androidx.core's FontsContractCompat.FontInfo with its fetch status (renamed).
package unnamed;

import android.net.Uri;

public class FontFetchResult {
    public int status;
    public Uri path;
    public int ttcIndex;
    public int weight = 400;
    public boolean italic;
}
