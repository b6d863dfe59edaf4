/*
 * Click listener that flips a Checkable view's checked state, showing the bound EditText's text
 * plainly when checked and masked when not.
 */
package com.yandex.passport.ui.widget;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

import androidx.annotation.NonNull;

public class PasswordVisibilityToggle implements View.OnClickListener {
    @NonNull
    public final EditText editText;

    public PasswordVisibilityToggle(@NonNull EditText editText2) {
        this.editText = editText2;
    }

    public final void setPasswordVisible(@NonNull Checkable checkable, boolean z) {
        checkable.setChecked(z);
        // The cursor offset is read before switching and set back after, so the caret stays where
        // it was.
        int selectionStart = this.editText.getSelectionStart();
        // The state is read back from the view instead of using z, so the text follows whatever
        // state the view kept.
        if (!checkable.isChecked()) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            this.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        this.editText.setSelection(selectionStart);
    }

    @Override
    public void onClick(@NonNull View view) {
        // The clicked view must implement Checkable or this cast throws ClassCastException.
        Checkable checkable = (Checkable) view;
        setPasswordVisible(checkable, !checkable.isChecked());
    }
}
