package unnamed;

import java.util.ArrayList;

/** The times (ms) a browser tab's renderer died; only those within WINDOW_MS of a new crash count. */
public final class CrashLog {
    /** How long a renderer crash counts toward the repeated-crash limit. */
    public static final long WINDOW_MS = 60_000L;

    public final ArrayList times = new ArrayList();
}
