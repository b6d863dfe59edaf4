package ru.syreno.tv.hd.presentation.base.presenter;

import android.view.View;
import android.view.animation.Animation;

import ru.syreno.tv.utils.OvershootInterpolator;
import ru.syreno.tv.utils.UiUtilsKt;

public abstract class BaseContentHeaderPresenter {

    /**
     * Hides the header; a presenter with a dock hides it.
     */
    public void hide() {
    }

    /**
     * Shows the header once it is filled; a presenter with a dock shows it.
     */
    public void bindDock() {
    }

    public final void hide(View view) {
        Animation animation = view.getAnimation();
        // A running Animation is cancelled so it cannot keep acting on the view during the alpha
        // change.
        if (animation != null) {
            animation.cancel();
        }
        UiUtilsKt.animateAlpha(view, 0f, 300L, 0L, OvershootInterpolator.INSTANCE, null);
    }

    public final void show(View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        // Show fades in over 250 ms after a 50 ms delay, while hide fades out over 300 ms with no
        // delay.
        UiUtilsKt.animateAlpha(view, 1f, 250L, 50L, OvershootInterpolator.INSTANCE, null);
    }
}
