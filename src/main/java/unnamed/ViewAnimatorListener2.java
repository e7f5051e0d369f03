/*
 * Animator update listener whose kind selects what the animated float drives. Kinds 0 and 3 set
 * the alpha of each non-null view among the four held by an AlphaHolder, and kinds 1 and 2 pass
 * the value to setProgress. Any other kind writes ProgressView.progress and invalidates its
 * bounds. target must have the type that its kind casts to.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final byte kind;
    public final Object target;

    public ViewAnimatorListener2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                AlphaHolder alphaHolder = (AlphaHolder) this.target;
                // The animated value must be a Float, and views left null are skipped.
                float animatedValue = (Float) animation.getAnimatedValue();
                View view = alphaHolder.first;
                if (view != null) {
                    view.setAlpha(animatedValue);
                }
                View view2 = alphaHolder.second;
                if (view2 != null) {
                    view2.setAlpha(animatedValue);
                }
                View view3 = alphaHolder.third;
                if (view3 != null) {
                    view3.setAlpha(animatedValue);
                }
                View view4 = alphaHolder.fourth;
                if (view4 != null) {
                    view4.setAlpha(animatedValue);
                    return;
                }
                return;
            case 1:
                ((AlphaHolder) this.target).setProgress((Float) animation.getAnimatedValue());
                return;
            case 2:
                float value2 = (Float) animation.getAnimatedValue();
                AlphaHolder alphaHolder2 = (AlphaHolder) this.target;
                alphaHolder2.setProgress(value2);
                return;
            case 3:
                AlphaHolder alphaHolder3 = (AlphaHolder) this.target;
                float animatedValue2 = (Float) animation.getAnimatedValue();
                View view5 = alphaHolder3.first;
                if (view5 != null) {
                    view5.setAlpha(animatedValue2);
                }
                View view6 = alphaHolder3.second;
                if (view6 != null) {
                    view6.setAlpha(animatedValue2);
                }
                View view7 = alphaHolder3.third;
                if (view7 != null) {
                    view7.setAlpha(animatedValue2);
                }
                View view8 = alphaHolder3.fourth;
                if (view8 != null) {
                    view8.setAlpha(animatedValue2);
                    return;
                }
                return;
            default:
                ProgressView progressView = (ProgressView) this.target;
                progressView.progress = (Float) animation.getAnimatedValue();
                // Invalidating only bounds limits the redraw to that region.
                progressView.invalidate(progressView.bounds);
        }
    }
}
