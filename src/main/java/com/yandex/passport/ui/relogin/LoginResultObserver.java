/*
 * Forwards each error event it observes straight to the activity's access$onError, with no
 * filtering or handling of its own.
 */
package com.yandex.passport.ui.relogin;

import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.widget.ValueObserver;

public final class LoginResultObserver<T> implements ValueObserver<EventError> {
    public final RelogActivity activity;

    public LoginResultObserver(RelogActivity relogActivity) {
        this.activity = relogActivity;
    }

    @Override
    public final void onChanged(EventError eventError) {
        RelogActivity.access$onError(this.activity, eventError);
    }
}
