/*
 * Pairs a fixed TextView with a replaceable, possibly null ObjectAnimator, so the animator can be
 * swapped or cleared while the view stays the same.
 */
package ru.yandex.tellavik.gui;

import android.animation.ObjectAnimator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextViewAnimatorHolder {
    @NonNull
    public final TextView textView;
    @Nullable
    public ObjectAnimator animator;

    public TextViewAnimatorHolder(@NonNull TextView textView) {
        this.textView = textView;
    }
}
