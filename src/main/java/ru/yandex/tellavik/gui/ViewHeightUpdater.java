/*
 * Animator update listener that sets a layout height to each animated value and shifts targetView
 * up by the same amount from baseTranslationY.
 */
package ru.yandex.tellavik.gui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ViewHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    @NonNull
    public final ViewGroup.LayoutParams layoutParams;
    @NonNull
    public final View targetView;
    public final int baseTranslationY;

    public ViewHeightUpdater(HypothesesFragment hypothesesFragment, @NonNull ViewGroup.LayoutParams layoutParams, @NonNull View targetView, int baseTranslationY) {
        this.layoutParams = layoutParams;
        this.targetView = targetView;
        this.baseTranslationY = baseTranslationY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt; float
        // values would fail this cast.
        final int value = (int) animation.getAnimatedValue();
        layoutParams.height = value;
        targetView.requestLayout();
        // With base 500 and value 200, translationY becomes 300; each extra pixel of height moves
        // the view one pixel up.
        targetView.setTranslationY(baseTranslationY - value);
    }
}
