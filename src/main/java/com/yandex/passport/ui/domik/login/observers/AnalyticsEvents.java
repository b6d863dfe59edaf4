package com.yandex.passport.ui.domik.login.observers;

import com.yandex.passport.internal.interaction.BaseInteraction;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.widget.SingleEventLiveData;

/**
 * The view model of a web sign-in page: the steps it registers pass their errors and loading on
 * to the page, and the page shows any error it gets as a network error with a retry.
 */
public abstract class AnalyticsEvents extends DomikBaseViewModel {

    public final <T extends BaseInteraction> T register(T interaction) {
        return addInteraction(interaction);
    }

    public final SingleEventLiveData<EventError> getNetworkError() {
        return getErrorLiveData();
    }
}
