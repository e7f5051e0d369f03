/*
 * Animation listener for one side of an item change: mode 0 finishes the old holder and any other
 * mode the new one. When the animation ends, it detaches itself and restores the view's alpha and
 * translation. It then reports the change finished, drops the holder from pendingChanges and lets
 * the item animator check for overall completion.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
   public final byte mode;
   public final ItemAnimatorImpl itemAnimator;
   public final ChangeInfo holder;
   public final ViewPropertyAnimator viewAnimator;
   public final View view;

   public ViewAnimatorListener(ItemAnimatorImpl itemAnimator, ChangeInfo changeInfo, ViewPropertyAnimator nAnimator, View view, byte mode) {
      super();
      this.mode = mode;
      this.itemAnimator = itemAnimator;
      this.holder = changeInfo;
      this.viewAnimator = nAnimator;
      this.view = view;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch (this.mode) {
         case 0:
            this.itemAnimator.getClass();
            return;
         default:
            this.itemAnimator.getClass();
            return;
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch (this.mode) {
         case 0:
            // Clearing the listener first stops this callback from firing again when the view's
            // animator is reused.
            this.viewAnimator.setListener(null);
            this.view.setAlpha(1.0F);
            this.view.setTranslationX(0.0F);
            this.view.setTranslationY(0.0F);
            this.itemAnimator.dispatchChangeFinished(this.holder.oldHolder);
            this.itemAnimator.pendingChanges.remove(this.holder.oldHolder);
            // Runs after the removal, so pendingChanges no longer holds this holder when
            // completion is checked.
            this.itemAnimator.dispatchFinishedWhenDone();
            return;
         default:
            this.viewAnimator.setListener(null);
            this.view.setAlpha(1.0F);
            this.view.setTranslationX(0.0F);
            this.view.setTranslationY(0.0F);
            this.itemAnimator.dispatchChangeFinished(this.holder.newHolder);
            this.itemAnimator.pendingChanges.remove(this.holder.newHolder);
            this.itemAnimator.dispatchFinishedWhenDone();
            return;
      }
   }
}
