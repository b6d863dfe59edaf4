/*
 * Calls decline on the AuthViewModel scoped to the dialog's activity, then dismisses the dialog.
 * Because the view model belongs to the activity, it outlives the dialog.
 */
package com.yandex.passport.ui.dialog;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final AcceptAuthDialog dialog;

    public CancelDialogClickListener(AcceptAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ViewModelProviders.of(dialog.requireActivity()).get(AuthViewModel.class).decline();
        dialog.dismiss();
    }
}
