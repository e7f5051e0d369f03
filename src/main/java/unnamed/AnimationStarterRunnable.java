/*
 * Starts one pending batch of item animations, chosen by kind: 0 runs moves, 1 runs changes, and
 * any other value runs additions. For each entry it records the holder in the host's matching
 * running-animation list and then starts that view's ViewPropertyAnimator with the host's duration
 * and a listener built from the entry. The batch list is shared with the host. After all entries
 * are started, the list is emptied and removed from the host's matching list of pending batches,
 * so each batch runs only once.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class AnimationStarterRunnable implements Runnable {
    /**
     * The batch is shared with the host, which also holds it in its list of pending batches; run()
     * clears it and detaches it from the host.
     */
    public final ArrayList items;
    public final ItemAnimatorImpl host;
    /**
     * Selects the branch in run(): 0 for PendingMove entries, 1 for ChangeInfo entries, and any
     * other value for ItemHolder additions.
     */
    public final byte kind;

    public AnimationStarterRunnable(ItemAnimatorImpl listItemAnimator, ArrayList arrayList, byte b) {
        this.kind = b;
        this.host = listItemAnimator;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        View view;
        long j;
        byte b = this.kind;
        ArrayList arrayList = this.items;
        ItemAnimatorImpl itemAnimator = this.host;
        int i = 0;
        switch (b) {
            case 0:
                int size = arrayList.size();
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    PendingMove pendingMove = (PendingMove) obj;
                    ItemHolder itemHolder = pendingMove.holder;
                    int i2 = pendingMove.fromX;
                    int i3 = pendingMove.fromY;
                    int i4 = pendingMove.toX;
                    int i5 = pendingMove.toY;
                    itemAnimator.getClass();
                    View view2 = itemHolder.view;
                    // Only an axis whose position changed is animated back to zero translation; a
                    // move from (10,20) to (10,50) gives deltas 0 and 30, so only translationY is
                    // set.
                    int i6 = i4 - i2;
                    int i7 = i5 - i3;
                    if (i6 != 0) {
                        view2.animate().translationX(0.0f);
                    }
                    if (i7 != 0) {
                        view2.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view2.animate();
                    // The holder is recorded as running before its animation starts.
                    itemAnimator.moveAnimations.add(itemHolder);
                    animate.setDuration(itemAnimator.moveDuration).setListener(new MoveAnimationListener(itemAnimator, itemHolder, i6, view2, i7, animate)).start();
                }
                // Clearing before removal leaves the host holding no entries from this batch, even
                // if it kept another reference to the list.
                arrayList.clear();
                itemAnimator.movesLists.remove(arrayList);
                return;
            case 1:
                int size2 = arrayList.size();
                while (i < size2) {
                    Object obj2 = arrayList.get(i);
                    i++;
                    ChangeInfo pendingChange = (ChangeInfo) obj2;
                    ArrayList arrayList2 = itemAnimator.changeAnimations;
                    long j2 = itemAnimator.changeDuration;
                    ItemHolder oldHolder = pendingChange.oldHolder;
                    // Either side of a change may be null, and a null side is skipped, so a change
                    // can animate only the outgoing view or only the incoming one.
                    View view3 = oldHolder == null ? null : oldHolder.view;
                    ItemHolder newHolder = pendingChange.newHolder;
                    View view4 = newHolder != null ? newHolder.view : null;
                    if (view3 != null) {
                        ViewPropertyAnimator duration = view3.animate().setDuration(j2);
                        arrayList2.add(pendingChange.oldHolder);
                        // The outgoing view slides by the change offset while fading out; a change
                        // from (0,0) to (40,10) translates it by 40 and 10.
                        duration.translationX(pendingChange.toX - pendingChange.fromX);
                        view = view3;
                        j = j2;
                        duration.translationY(pendingChange.toY - pendingChange.fromY);
                        duration.alpha(0.0f).setListener(new ViewAnimatorListener(itemAnimator, pendingChange, duration, view3, (byte) 0)).start();
                    } else {
                        view = view3;
                        j = j2;
                    }
                    if (view4 != null) {
                        ViewPropertyAnimator animate2 = view4.animate();
                        arrayList2.add(pendingChange.newHolder);
                        // The incoming view animates to zero translation and full opacity over the
                        // same change duration.
                        animate2.translationX(0.0f).translationY(0.0f).setDuration(j).alpha(1.0f).setListener(new ViewAnimatorListener(itemAnimator, pendingChange, animate2, view4, (byte) 1)).start();
                    }
                }
                arrayList.clear();
                itemAnimator.changesLists.remove(arrayList);
                return;
            // Any kind other than 0 or 1 lands here and fades added items in to alpha 1.
            default:
                int size3 = arrayList.size();
                while (i < size3) {
                    Object obj3 = arrayList.get(i);
                    i++;
                    ItemHolder addedHolder = (ItemHolder) obj3;
                    itemAnimator.getClass();
                    View view5 = addedHolder.view;
                    ViewPropertyAnimator animate3 = view5.animate();
                    itemAnimator.addAnimations.add(addedHolder);
                    animate3.alpha(1.0f).setDuration(itemAnimator.addDuration).setListener(new AddAnimationListener(itemAnimator, addedHolder, view5, animate3)).start();
                }
                arrayList.clear();
                itemAnimator.additionsLists.remove(arrayList);
                return;
        }
    }
}
