package com.yandex.passport.internal.interaction;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.widget.SafeMutableLiveData;
import com.yandex.passport.ui.widget.SingleEventLiveData;

/**
 * One step a screen's view model runs (a request and its result): the errors it ends with and
 * whether it is loading, which the view model passes on to its screen. Loading starts as false.
 */
public abstract class BaseInteraction {
    public final SingleEventLiveData<EventError> errors = new SingleEventLiveData<>();
    public final MutableLiveData<Boolean> loading = SafeMutableLiveData.Companion.create(false);

    public abstract void cancelAll();
}
