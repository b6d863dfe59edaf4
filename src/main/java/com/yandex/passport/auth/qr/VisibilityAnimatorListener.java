/*
 * Animator listener that acts only when an animation ends. The start, repeat and cancel callbacks
 * do nothing. On end, the endVisibility given at construction decides whether a view state change
 * is applied to the owning container. The two ViewState values are only stored at construction.
 */
package com.yandex.passport.auth.qr;

import android.animation.Animator;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final Integer endVisibility;
    public final WebViewContainer.ViewState hideEndCallback;
    public final WebViewContainer owner;
    public final WebViewContainer.ViewState showEndCallback;

    public VisibilityAnimatorListener(WebViewContainer owner, WebViewContainer.ViewState viewState, WebViewContainer.ViewState viewState2, Integer num) {
        this.owner = owner;
        this.hideEndCallback = viewState;
        this.showEndCallback = viewState2;
        this.endVisibility = num;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A null endVisibility is skipped. Only 0 (View.VISIBLE) sets the owner's height, and its
        // layout's, to 0, and other values leave it unchanged.
        if (this.endVisibility != null && this.endVisibility.intValue() == 0) {
            this.owner.applyViewState(null, null, null, 0, null);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
