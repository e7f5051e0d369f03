// Stand-in for a renamed library constant that media3's log calls read first: an empty set.
package unnamed;

import java.util.HashSet;

public final class EmptySets {
    public static final HashSet EMPTY = new HashSet();

    private EmptySets() {
    }
}
