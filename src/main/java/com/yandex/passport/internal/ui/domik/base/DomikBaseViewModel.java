package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.fragment.BaseViewModel2;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.widget.SafeMutableLiveData;
import com.yandex.passport.ui.widget.SingleEventLiveData;

/**
 * The view model of a sign-in screen: besides its interactions' loading it may show progress of
 * its own, and the errors it posts are shown by the screen. Progress starts hidden.
 */
public class DomikBaseViewModel extends BaseViewModel2 {
    public final SafeMutableLiveData<Boolean> showProgressData = SafeMutableLiveData.Companion.create(false);

    /**
     * Turns a failure into the error the screen shows.
     */
    public final DomikErrors errors = new DomikErrors();

    public DomikErrors getErrors() {
        return errors;
    }

    public final SafeMutableLiveData<Boolean> getShowProgressData() {
        return showProgressData;
    }

    public final SingleEventLiveData<EventError> getErrorCodeEvent() {
        return events;
    }

    public final SingleEventLiveData<EventError> getErrorLiveData() {
        return events;
    }
}
