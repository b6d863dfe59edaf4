/*
 * Turns the web-am session outcome into view model events. Each result is first posted to the
 * session event. Success then reports an activation event with mode and registration type resolved
 * from the track's login properties, while failure reports web-am status true. Cancel reports the
 * SMS-received event.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.analytics.ActivatedEvent;
import com.yandex.passport.analytics.SmsReceivedEvent;
import com.yandex.passport.internal.ui.domik.BaseTrack;

public final class LoginCallback implements WebAmSessionHelper.ResultListener {
    public final WebAmViewModel viewModel;
    public final BaseTrack propertiesProvider;

    public LoginCallback(final WebAmViewModel viewModel, final BaseTrack propertiesProvider) {
        this.viewModel = viewModel;
        this.propertiesProvider = propertiesProvider;
    }

    @Override
    public void onResult(boolean success) {
        // postValue delivers on the main thread later, so observers may see this value after the
        // analytics event below has been reported.
        this.viewModel.getSessionEvent().postValue(Boolean.valueOf(success));
        if (success) {
            WebAmViewModel webAmViewModel = this.viewModel;
            LoginProperties properties = this.propertiesProvider.getLoginProperties();
            webAmViewModel.reportEvent(new ActivatedEvent(WebAmViewModel.resolveModeFor(this.viewModel, properties), WebAmViewModel.resolveRegTypeFor(this.viewModel, properties)));
        } else {
            this.viewModel.reportWebAmStatus(true);
        }
    }

    @Override
    public void onCancel() {
        this.viewModel.reportEvent(SmsReceivedEvent.INSTANCE);
    }
}
