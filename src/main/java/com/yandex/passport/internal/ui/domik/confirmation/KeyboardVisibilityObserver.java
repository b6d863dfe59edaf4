/*
 * Adjusts the confirmation screen when a keyboard-visibility LiveData changes. While the next
 * button is visible and the value is true, the scroll content gets the bottom padding meant for a
 * layout without the button and the button gets visibility value 8. In every other case the full
 * padding and visibility value 0 are applied.
 */
package com.yandex.passport.internal.ui.domik.confirmation;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.yandex.passport.R;
import com.yandex.passport.ui.widget.ViewPaddingKt;
import com.yandex.passport.hosts.ViewUtils;

import org.jetbrains.annotations.NotNull;

public final class KeyboardVisibilityObserver<T> implements Observer<Boolean> {

    @NotNull
    public final FragmentHostBase fragment;

    public KeyboardVisibilityObserver(FragmentHostBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        Button button = FragmentHostBase.getNextButton(fragment);
        int visibility;
        // The check reads the button's current state, so if ViewUtils.isVisible reports it hidden
        // after the first branch ran, the next value, true or false, takes the second branch and
        // sets the value back to 0.
        if (ViewUtils.isVisible(FragmentHostBase.getNextButton(this.fragment))) {
            // Unboxing means a null value from the LiveData throws a NullPointerException here.
            boolean booleanValue = bool.booleanValue();
            if (booleanValue) {
                View scrollViewContent = FragmentHostBase.getCodeViews(this.fragment).getScrollViewContent();
                // The scroll content may be missing from the layout, in which case only the button
                // changes.
                if (scrollViewContent != null) {
                    ViewPaddingKt.setPaddingBottomDimen(scrollViewContent, R.dimen.passport_domik_bottom_scrollable_padding_without_button);
                }
                visibility = 8;
                button.setVisibility(visibility);
                return;
            }
        }
        View scrollViewContent2 = FragmentHostBase.getCodeViews(this.fragment).getScrollViewContent();
        if (scrollViewContent2 != null) {
            ViewPaddingKt.setPaddingBottomDimen(scrollViewContent2, R.dimen.passport_domik_bottom_scrollable_padding_full);
        }
        visibility = 0;
        button.setVisibility(visibility);
    }
}
