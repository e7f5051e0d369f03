// Stand-in for a renamed library interface that AppVariant implements: the display density of a Context.
package unnamed;

import android.content.Context;

public interface lu {
    float getDensity(Context context);
}
