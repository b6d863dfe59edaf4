/*
 * Sets a view's bottom padding from a dimension resource or raw pixels, keeping the other three
 * paddings.
 */
package com.yandex.passport.ui.widget;

import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.Px;

public final class ViewPaddingKt {
    public static final void setPaddingBottomDimen(View view, @DimenRes int i) {
        // The float dimension is truncated by the cast, so 12.75 px becomes 12.
        setPaddingBottomPx(view, (int) view.getResources().getDimension(i));
    }

    public static final void setPaddingBottomPx(View view, @Px int i) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i);
    }
}
