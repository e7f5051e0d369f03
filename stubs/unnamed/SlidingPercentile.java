// Stand-in for media3's SlidingPercentile (renamed): weighted samples kept for a percentile.
package unnamed;

import java.util.ArrayList;

public class SlidingPercentile {
    public final ArrayList samples = new ArrayList();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
