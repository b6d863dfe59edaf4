/*
 * Ends DragTouchListener's collapse after a release with isSwipingDown set within 50 px of the
 * minimum. It syncs currentTranslation, clears scrolledDown and leaves expanded unchanged.
 */
package ru.yandex.tellavik.gui;

import android.animation.Animator;

public class SnapToMinFlingListener extends AnimationEndAdapter {
    public final DragTouchListener owner;

    public SnapToMinFlingListener(DragTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.currentTranslation = owner.layoutParams.height;
        owner.scrolledDown = false;
    }
}
