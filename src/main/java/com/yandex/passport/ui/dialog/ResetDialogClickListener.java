/*
 * Calls accept on the AuthViewModel scoped to the dialog's activity, then dismisses the dialog.
 * Unlike the secure QR dialog's handlers, it reports no event.
 */
package com.yandex.passport.ui.dialog;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

public final class ResetDialogClickListener implements View.OnClickListener {
    public final AcceptAuthDialog dialog;

    public ResetDialogClickListener(AcceptAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ViewModelProviders.of(dialog.requireActivity()).get(AuthViewModel.class).accept();
        dialog.dismiss();
    }
}
