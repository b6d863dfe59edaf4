/*
 * Invalidates the wave text view on each animation frame so its text redraws with the letters'
 * current offsets.
 */
package ru.yandex.tellavik.gui;

import android.animation.ValueAnimator;

public class WaveAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final WaveTextView waveView;

    public WaveAnimatorListener(WaveTextView view) {
        this.waveView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        waveView.invalidate();
    }
}
