// Stand-in for RecyclerView's DefaultItemAnimator (renamed; AnimationStarterRunnable calls it ListItemAnimator): the durations, the queued batches of moves, changes and additions, the running animations, and the finish dispatch.
package unnamed;

import java.util.ArrayList;

public class ItemAnimatorImpl {
    public long moveDuration = 250L;
    public long changeDuration = 250L;
    public long addDuration = 120L;
    /** Queued batches (each an ArrayList), started by AnimationStarterRunnable. */
    public final ArrayList movesLists = new ArrayList();
    public final ArrayList changesLists = new ArrayList();
    public final ArrayList additionsLists = new ArrayList();
    /** Holders whose animation runs. */
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList addAnimations = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    /** pendingChanges under the name AnimationStarterRunnable adds to. */
    public final ArrayList changeAnimations = pendingChanges;
    /** Holders whose animation ended, in order. */
    public final ArrayList finishedChanges = new ArrayList();
    /** Told when no animation runs any more. */
    public Runnable onAnimationsFinished;

    public void dispatchChangeFinished(Object holder) {
        finishedChanges.add(holder);
    }

    /** A move or add animation of holder ended. */
    public void dispatchAnimationFinished(Object holder) {
        finishedChanges.add(holder);
    }

    public void dispatchFinishedWhenDone() {
        boolean running = !pendingChanges.isEmpty() || !moveAnimations.isEmpty() || !addAnimations.isEmpty()
                || !movesLists.isEmpty() || !changesLists.isEmpty() || !additionsLists.isEmpty();
        if (!running && onAnimationsFinished != null) {
            onAnimationsFinished.run();
        }
    }
}
