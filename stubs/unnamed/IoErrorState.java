// Stand-in for DataStore's MutablePreferences(startFrozen) (renamed): the empty preferences emitted after a read IOException.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class IoErrorState {
    public final Map<Object, Object> preferencesMap = Collections.emptyMap();
    public final boolean frozen;

    public IoErrorState(boolean frozen) {
        this.frozen = frozen;
    }
}
