// Stand-in for media3's FilterableManifest (renamed): a manifest cut down to some stream keys.
package unnamed;

import java.util.List;

public interface FilterableContent {
    Object copyWithKeys(List keys);
}
