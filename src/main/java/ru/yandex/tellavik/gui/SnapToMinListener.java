/*
 * Ends the collapse that starts when a release without isSwipingDown leaves the sheet above its
 * minimum. It syncs currentTranslation and clears scrolledDown.
 */
package ru.yandex.tellavik.gui;

import android.animation.Animator;

public class SnapToMinListener extends AnimationEndAdapter {
    public final DragTouchListener owner;

    public SnapToMinListener(DragTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.currentTranslation = owner.layoutParams.height;
        owner.scrolledDown = false;
    }
}
