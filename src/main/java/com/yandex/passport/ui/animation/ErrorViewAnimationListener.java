/*
 * Animation listener that, when an animation on an ErrorView ends, marks that view's animation as
 * finished and then runs every callback in the view's list of end listeners.
 */
package com.yandex.passport.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.widget.ErrorView;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class ErrorViewAnimationListener extends AnimatorListenerAdapter {
    @NonNull
    public final ErrorView view;

    public ErrorViewAnimationListener(@NonNull ErrorView view) {
        super();
        this.view = view;
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        ErrorView errorView = this.view;
        // The flag is set before the callbacks run, so any callback that reads it sees the
        // animation as finished.
        ErrorView.setAnimationFinished(errorView, true);
        Iterator iterator = ErrorView.getAnimationEndListeners(errorView)
                .iterator();
        while (iterator.hasNext()) {
            // Elements are cast to Function0 and invoked in list order; an element of another type
            // throws ClassCastException.
            Object listener = iterator.next();
            ((Function0) listener).invoke();
        }
    }
}
