/*
 * Smoothly scrolls the fragment's scroll view vertically to the given TextView's bottom
 * coordinate. That coordinate is read only when run() executes, so posting this after layout uses
 * the laid-out position.
 */
package com.yandex.passport.internal.ui.domik.track;

import android.widget.TextView;

public final class ScrollToBottomRunnable implements Runnable {
    public final DomikBaseFragment2 fragment;
    public final TextView textView;

    public ScrollToBottomRunnable(DomikBaseFragment2 domikBaseFragment, TextView textView) {
        this.fragment = domikBaseFragment;
        this.textView = textView;
    }

    @Override
    public final void run() {
        DomikBaseFragment2.getScrollView(this.fragment).smoothScrollTo(0, this.textView.getBottom());
    }
}
