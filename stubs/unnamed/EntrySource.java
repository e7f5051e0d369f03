// Stand-in for the renamed source of keyed items that a MapBuilder groups (Compose runtime's movable-content references).
package unnamed;

import java.util.ArrayList;

public class EntrySource {
    public final ArrayList entries = new ArrayList();
}
