/*
 * Ends the full-height animation that DragTouchListener starts when isSwipingDown is set on
 * release. It syncs currentTranslation and marks the sheet expanded.
 */
package ru.yandex.tellavik.gui;

import android.animation.Animator;

import androidx.annotation.NonNull;

public class ExpandFromScrollListener extends AnimationEndAdapter {
    public final DragTouchListener owner;

    public ExpandFromScrollListener(DragTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        owner.currentTranslation = owner.layoutParams.height;
        owner.scrolledDown = false;
        owner.expanded = true;
    }
}
