/*
 * Listens to one item-move animation for the LyricViewHolders item animator. It reports the move's
 * start and finish to that animator, resets the view's translation if the move is cancelled, and
 * takes the holder out of the animator's running moves so the animator can check whether every
 * animation is done.
 */
package app.lyrics2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveAnimatorListener extends AnimatorListenerAdapter {

    public final LyricViewHolders itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator viewAnimator;

    public MoveAnimatorListener(LyricViewHolders itemAnimator, RecyclerView.ViewHolder holder,
                                int deltaX, View view, int deltaY, ViewPropertyAnimator viewAnimator) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        itemAnimator.dispatchMoveStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        // Only the axes that actually moved are reset. Android calls onAnimationEnd after a
        // cancel, so the bookkeeping happens there in both cases.
        if (deltaX != 0) view.setTranslationX(0f);
        if (deltaY != 0) view.setTranslationY(0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        // The ViewPropertyAnimator belongs to the view and is reused, so the listener is detached
        // first; otherwise a later animation on the same view would call back here.
        viewAnimator.setListener(null);
        itemAnimator.dispatchMoveFinished(holder);
        // The holder leaves moveAnimations before dispatchFinishedWhenDone runs, so that check
        // sees the list without this finished move.
        itemAnimator.moveAnimations.remove(holder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
