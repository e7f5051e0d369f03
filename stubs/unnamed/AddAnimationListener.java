// Stand-in for RecyclerView DefaultItemAnimator's add animation listener (renamed): when the fade-in ends, the add is finished.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AddAnimationListener extends AnimatorListenerAdapter {
    private final ItemAnimatorImpl animator;
    private final ItemHolder holder;
    private final View view;
    private final ViewPropertyAnimator viewAnimator;

    public AddAnimationListener(ItemAnimatorImpl animator, ItemHolder holder, View view, ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.view = view;
        this.viewAnimator = viewAnimator;
    }

    /**
     * DefaultItemAnimator's add listener also calls dispatchAddStarting when the fade starts; this
     * stub has no onAnimationStart.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        view.setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        animator.dispatchAnimationFinished(holder);
        animator.addAnimations.remove(holder);
        animator.dispatchFinishedWhenDone();
    }
}
