/*
 * Listens to one item-removal animation for the LyricViewHolders item animator. It reports the
 * removal's start and finish, restores the view's look once the animation ends, and drops the
 * holder from the animator's running removals before asking the animator to check whether all
 * animations are finished.
 */
package app.lyrics2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class RemoveAnimatorListener extends AnimatorListenerAdapter {

    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animator;
    public final LyricViewHolders itemAnimator;

    public RemoveAnimatorListener(LyricViewHolders itemAnimator, RecyclerView.ViewHolder holder,
                                  ViewPropertyAnimator animator, View view) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        itemAnimator.dispatchRemoveStarting(holder);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        // Detached because the view's animator is reused by later animations of the same view.
        this.animator.setListener(null);
        // The removal animation changes alpha and vertical translation, so both are restored and
        // the view is back in its normal state once it is handed back.
        view.setAlpha(1f);
        view.setTranslationY(0f);
        itemAnimator.dispatchRemoveFinished(holder);
        // Removed before dispatchFinishedWhenDone so that check no longer counts this removal.
        itemAnimator.removeAnimations.remove(holder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
