package com.yandex.passport.auth.flow;

import com.yandex.passport.account.entities.ChangePasswordProperties;

/**
 * Builds the authorized url of the profile page on a background thread and hands it to the view
 * model's callback; a failure is posted as the view model's error. Loading is cleared either way.
 */
public final class PersonProfileRunnable implements Runnable {
    public final PersonProfileViewModel viewModel;
    public final ChangePasswordProperties properties;

    public PersonProfileRunnable(PersonProfileViewModel viewModel, ChangePasswordProperties properties) {
        this.viewModel = viewModel;
        this.properties = properties;
    }

    @Override
    public final void run() {
        try {
            viewModel.callback.invoke(viewModel.personProfileHelper.buildAuthUrlFromProperties(properties));
        } catch (Exception e) {
            PersonProfileViewModel.postError(viewModel, e);
        }
        viewModel.loading.postValue(Boolean.FALSE);
    }
}
