/*
 * When DragTouchListener's animation to the expanded height ends, copies the final height into
 * currentTranslation, clears scrolledDown and marks the sheet expanded.
 */
package ru.yandex.tellavik.gui;

import android.animation.Animator;

import androidx.annotation.NonNull;

public class ExpandFinishListener extends AnimationEndAdapter {
    public final DragTouchListener owner;

    public ExpandFinishListener(DragTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        owner.currentTranslation = owner.layoutParams.height;
        owner.scrolledDown = false;
        owner.expanded = true;
    }
}
