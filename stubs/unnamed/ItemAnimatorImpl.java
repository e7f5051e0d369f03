// Stand-in for RecyclerView's DefaultItemAnimator (renamed), what its change-animation listener (ViewAnimatorListener) touches: the running change animations and the finish dispatch.
package unnamed;

import java.util.ArrayList;

public class ItemAnimatorImpl {
    /** Holders whose change animation runs. */
    public final ArrayList pendingChanges = new ArrayList();
    /** Holders whose change animation ended, in order. */
    public final ArrayList finishedChanges = new ArrayList();
    /** Told when no change animation runs any more. */
    public Runnable onAnimationsFinished;

    public void dispatchChangeFinished(Object holder) {
        finishedChanges.add(holder);
    }

    public void dispatchFinishedWhenDone() {
        if (pendingChanges.isEmpty() && onAnimationsFinished != null) {
            onAnimationsFinished.run();
        }
    }
}
