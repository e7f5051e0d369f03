// Stand-in for media3's TrackSelectionParameters (renamed): disabled track types and per-group overrides.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TrackParams {
    public static final TrackParams DEFAULT = new TrackParams(Collections.emptySet(), new LinkedHashMap());

    public final Set<Integer> disabledTrackTypes;
    /** TrackGroup to TrackOverride. */
    public final Map overrides;

    TrackParams(Set<Integer> disabledTrackTypes, Map overrides) {
        this.disabledTrackTypes = Collections.unmodifiableSet(disabledTrackTypes);
        this.overrides = Collections.unmodifiableMap(overrides);
    }
}
