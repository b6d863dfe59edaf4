/*
 * Passes each EventError seen by the login fragment to the fragment's ErrorsViewModel, which keeps
 * only the error code. The view model is looked up again on each change.
 */
package com.yandex.passport.a.u.authresult;

import androidx.lifecycle.Observer;

import com.yandex.passport.ui.common.EventError;

public final class ErrorObserver<T> implements Observer<EventError> {
    public final LoginFragment fragment;

    public ErrorObserver(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onChanged(EventError eventError) {
        ErrorsViewModel errorsViewModel = LoginFragment.viewModelOf(this.fragment);
        errorsViewModel.addError(eventError);
    }
}
