/*
 * Builds ValueAnimators that drive a CircleView's alpha and radius from a start value to an end
 * value over a given duration. Each returned animator is not started, so the caller decides when
 * and how to run it, alone or combined with others.
 */
package ru.yandex.tellavik.gui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Анимирует прозрачность и радиус {@link CircleView}.
 */
public class CircleViewAnimator {

    public interface OnFinishCallback {
        void onFinish();
    }

    /**
     * Вью, которое анимируется.
     */
    @NonNull
    public CircleView circleView;

    public int startRadius;

    public int endRadius;

    public boolean isExpanded;
    public boolean isCancelled;
    public float currentAlpha;

    @Nullable
    public AnimatorSet animatorSet;

    public CircleViewAnimator(@NonNull CircleView circleView) {
        this.circleView = circleView;
    }

    /**
     * Returns an animator that is not started. Each frame passes the current float to setAlpha on
     * the circle view, and that view then redraws itself.
     */
    @NonNull
    public final ValueAnimator animateAlpha(float from, float to, long duration) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(from, to);
        alphaAnimator.setDuration(duration);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleView.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        return alphaAnimator;
    }

    /**
     * Returns an animator that is not started. Each frame writes the current float straight into
     * the view's radius field.
     */
    @NonNull
    public final ValueAnimator animateRadius(float from, float to, long duration) {
        ValueAnimator radiusAnimator = ValueAnimator.ofFloat(from, to);
        radiusAnimator.setDuration(duration);
        radiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CircleView view = circleView;
                view.radius = (Float) animation.getAnimatedValue();
                // Assigning the field does not trigger a redraw, so without invalidate the circle
                // would keep its old size on screen.
                view.invalidate();
            }
        });
        return radiusAnimator;
    }
}
