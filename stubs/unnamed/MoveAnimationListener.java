// Stand-in for RecyclerView DefaultItemAnimator's move animation listener (renamed): when the move ends, the view's offsets are cleared and the move is finished.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Unlike DefaultItemAnimator's, this listener overrides no onAnimationStart, so nothing is
 * dispatched when the move begins.
 */
public final class MoveAnimationListener extends AnimatorListenerAdapter {
    private final ItemAnimatorImpl animator;
    private final ItemHolder holder;
    private final int deltaX;
    private final View view;
    private final int deltaY;
    private final ViewPropertyAnimator viewAnimator;

    public MoveAnimationListener(ItemAnimatorImpl animator, ItemHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (deltaX != 0) {
            view.setTranslationX(0f);
        }
        if (deltaY != 0) {
            view.setTranslationY(0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        animator.dispatchAnimationFinished(holder);
        animator.moveAnimations.remove(holder);
        animator.dispatchFinishedWhenDone();
    }
}
