/*
 * Lets the user drag the recognition panel vertically. currentTranslation tracks how much of the
 * panel is showing and is capped at maxTranslation, while the container's translationY is set to
 * expandedTranslation minus that amount. On release the panel animates back to fully open if the
 * last move was upward or it is within 50 pixels of fully open; otherwise the activity is
 * cancelled. Single taps go to performClick through a GestureDetector instead of being treated as
 * drags.
 */
package ru.yandex.tellavik.gui;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

/**
 * Класс для обработки свайпов по нижней части экрана.
 * Свайп вниз закрывает Activity, а свайп вверх не вытаскивает шторку выше
 * {@link SwipeTouchListener#maxTranslation}.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    @NonNull
    public final RecognizerActivity activity;

    @NonNull
    public final ViewGroup container;

    @NonNull
    public GestureDetector gestureDetector;

    public boolean isDragging;
    public float lastTouchY;
    public final int maxTranslation;
    public final int expandedTranslation;
    public boolean isSwipingUp;

    /**
     * Текущая высота контейнера шторки.
     */
    public int currentTranslation;

    /**
     * Конструктор, получающий на вход {@link RecognizerActivity}, {@link ViewGroup}.
     * @param activity активити, которую закрывает свайп вниз.
     * @param container контейнер со шторкой распознавания, который сдвигается по {@code translationY}.
     * @param expandedTranslation высота области контента.
     * @param maxTranslation высота шторки; не больше {@code expandedTranslation}.
     */
    public SwipeTouchListener(@NonNull RecognizerActivity activity,
                              @NonNull ViewGroup container,
                              int expandedTranslation,
                              int maxTranslation) {
        this.activity = activity;
        this.container = container;
        this.expandedTranslation = expandedTranslation;
        // The maximum drag is capped at the expanded height. For example, a panel of 1000 with
        // content of 800 gives 800.
        this.maxTranslation = maxTranslation > expandedTranslation ? expandedTranslation : maxTranslation;
        // Starts from the container's layout height, the panel height set by the activity, so the
        // panel begins fully open.
        currentTranslation = container.getLayoutParams().height;
        // Reporting true on single tap up makes onTouch treat a tap as a click rather than the
        // start of a drag.
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            view.performClick();
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    return false;
                }
                // A value of -1 marks that there is no previous point, so the first move after a
                // reset scrolls by zero.
                if (lastTouchY == -1) {
                    lastTouchY = event.getRawY();
                }
                // The distance is positive when the finger moves up. For example, going from 500
                // to 460 gives 40: currentTranslation grows by 40 and translationY drops by 40, so
                // the panel rises.
                final float toScroll = lastTouchY - event.getRawY();
                isSwipingUp = toScroll > 0;
                lastTouchY = event.getRawY();
                currentTranslation = currentTranslation + ((int) toScroll);
                // Only the upper bound is enforced, so dragging down can lower currentTranslation
                // without limit.
                if (currentTranslation > maxTranslation) {
                    currentTranslation = maxTranslation;
                }
                container.setTranslationY(expandedTranslation - currentTranslation);
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                lastTouchY = -1;
                // With a maximum of 900, a release at 870 (at least 850) snaps back open. A
                // release at 800 after a downward move cancels the activity.
                if (isSwipingUp || currentTranslation >= (maxTranslation - 50)) {
                    final float currentTranslationY = container.getTranslationY();
                    final float targetTranslationY = expandedTranslation - maxTranslation;
                    final ValueAnimator animator = ValueAnimator.ofFloat(currentTranslationY, targetTranslationY);
                    animator.setInterpolator(new DecelerateInterpolator());
                    // The duration scales with the distance left relative to the expanded height,
                    // up to 150 ms. For example, 400 pixels with an expanded height of 1600 gives
                    // 0.25 × 150 = 37.5, truncated to 37 ms.
                    animator.setDuration((long) (Math.abs(currentTranslationY - targetTranslationY)
                            / expandedTranslation * 150));
                    animator.addUpdateListener(new TouchAnimatorListener(this));
                    animator.start();
                } else if (currentTranslation < (maxTranslation - 50)) {
                    activity.finishWithCancel();
                }
                // Resets to the layout height, which matches the fully open position the snap-back
                // animation targets. This happens in the cancel case too.
                currentTranslation = container.getLayoutParams().height;
                break;
        }
        // Every event is consumed, so views underneath the container never receive these touches.
        return true;
    }
}
