/*
 * A factory contract that builds a ContextComponent from either an Activity or a ContextWrapper,
 * passing the given observer to both.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;

public interface ContextualFactory {
    ContextComponent createForActivity(Activity activity, ComponentObserver observer);

    ContextComponent createForContext(ContextWrapper contextWrapper, ComponentObserver observer);
}
