// Stand-in for a renamed library class that runs session requests on its executor.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SessionBridge {
    /** A static the library reads before submitting (its instance count). */
    public static int counter;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SessionBridge() {
        counter++;
    }
}
