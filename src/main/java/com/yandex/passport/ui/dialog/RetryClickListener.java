/*
 * Calls decline on the activity's AuthViewModel, dismisses the secure QR dialog, and only then
 * reports the decline through the dialog's event reporter.
 */
package com.yandex.passport.ui.dialog;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

public final class RetryClickListener implements View.OnClickListener {
    public final SecureQrDialog fragment;

    public RetryClickListener(SecureQrDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(View view) {
        new ViewModelProvider(fragment.requireActivity()).get(AuthViewModel.class).decline();
        fragment.dismiss();
        SecureQrDialog.getEventReporter(fragment).reportDecline();
    }
}
