// Stand-in for media3's TrackSelectionParameters.Builder (renamed).
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class TrackParamsBuilder {
    private final Set<Integer> disabledTrackTypes;
    private final Map overrides;

    public TrackParamsBuilder(TrackParams params) {
        this.disabledTrackTypes = new LinkedHashSet<>(params.disabledTrackTypes);
        this.overrides = new LinkedHashMap(params.overrides);
    }

    /** setTrackTypeDisabled(trackType, disabled). */
    public final TrackParamsBuilder setFlag(int trackType, boolean disabled) {
        if (disabled) disabledTrackTypes.add(trackType);
        else disabledTrackTypes.remove(trackType);
        return this;
    }

    /** addOverride: the override replaces any other override of the same track type. */
    public final TrackParamsBuilder addOverride(TrackOverride override) {
        for (Iterator it = overrides.keySet().iterator(); it.hasNext(); ) {
            // media3's addOverride replaces only an override of the same group; clearing overrides
            // by type is what its setOverrideForType does.
            if (((TrackGroup) it.next()).type == override.group.type) it.remove();
        }
        overrides.put(override.group, override);
        return this;
    }

    public final TrackParams build() {
        return new TrackParams(disabledTrackTypes, overrides);
    }
}
