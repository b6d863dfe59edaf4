/*
 * Tints the login field's background with the error colour only when the field loses focus while
 * the error view is visible (0 is View.VISIBLE). Gaining focus, or losing it with no visible
 * error, clears the tint.
 */
package com.yandex.passport.ui.domik.error;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.passport.R;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final BaseLoginFragment owner;

    public FocusBackgroundListener(BaseLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            TextView errorView = BaseLoginFragment.getErrorView(this.owner);
            if (errorView.getVisibility() == 0) {
                this.owner.getEditLogin().setSupportBackgroundTintList(ContextCompat.getColorStateList(this.owner.requireContext(), R.color.passport_tint_edittext_error));
                return;
            }
        }
        // This line is reached whenever focus is gained, so a focused field never keeps the error
        // tint.
        this.owner.getEditLogin().setSupportBackgroundTintList(null);
    }
}
