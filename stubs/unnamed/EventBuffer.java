// Stand-in for a renamed library buffer of pending events (a list the listener may clear).
package unnamed;

import java.util.ArrayList;

public class EventBuffer extends ArrayList<Object> {
}
