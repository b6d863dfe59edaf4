/*
 * Calls accept on the activity's AuthViewModel, dismisses the secure QR dialog, and then reports
 * the acceptance through the dialog's event reporter, in that order.
 */
package com.yandex.passport.ui.dialog;

import androidx.lifecycle.ViewModelProvider;

public final class ResetAndRetryRunnable implements Runnable {
    public final SecureQrDialog fragment;

    public ResetAndRetryRunnable(SecureQrDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void run() {
        new ViewModelProvider(fragment.requireActivity()).get(AuthViewModel.class).accept();
        fragment.dismiss();
        SecureQrDialog.getEventReporter(fragment).reportAccept();
    }
}
