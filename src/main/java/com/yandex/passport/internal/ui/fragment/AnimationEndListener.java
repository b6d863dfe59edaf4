/*
 * Forwards the end of an animation to the static SheetController.onAnimationEnd with the stored
 * owner; all other animator callbacks keep the adapter's empty defaults.
 */
package com.yandex.passport.internal.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    /**
     * The controller notified when the animation ends.
     */
    public final SheetController owner;

    public AnimationEndListener(SheetController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        SheetController.onAnimationEnd(owner);
    }
}
