// Stand-in for androidx.window's DensityCompatHelper (renamed): the display density of a Context.
package unnamed;

import android.content.Context;

public interface ComponentObserver {
    float densityOf(Context context);
}
