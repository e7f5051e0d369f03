// Stand-in for kotlin.collections' EmptyMap (renamed): the empty alignment-line map handed to layout().
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class DefaultModels extends AbstractMap {
    public static final DefaultModels INSTANCE = new DefaultModels();
    public static final DefaultModels EMPTY = INSTANCE;
    public static final DefaultModels DEFAULT = INSTANCE;

    private DefaultModels() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
