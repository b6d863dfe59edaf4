/*
 * Whenever a new sender is emitted, launches it for a result from the fragment with request code
 * 201. If no activity can handle it, the pending intent result in the web-am view model is
 * cleared. Any other throwable is rethrown as it is.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.content.ActivityNotFoundException;
import android.content.IntentSender;

import com.yandex.passport.ui.widget.ValueObserver;

public final class IntentSenderObserver<T> implements ValueObserver<IntentSender> {
    public final AccountSelectionFragment fragment;

    public IntentSenderObserver(AccountSelectionFragment accountSelectionFragment) {
        this.fragment = accountSelectionFragment;
    }

    @Override
    public final void onChanged(IntentSender intentSender) {
        try {
            try {
                AccountSelectionFragment accountSelectionFragment = this.fragment;
                accountSelectionFragment.startIntentSenderForResult(intentSender, 201, null, 0, 0, 0, null);
            } catch (ActivityNotFoundException e) {
                AccountSelectionFragment.getWebAmViewModel(this.fragment).clearIntentResult();
            }
        } catch (Throwable throwable) {
            // checked exceptions such as SendIntentException are passed on unchecked
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
