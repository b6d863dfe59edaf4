/*
 * For each track login error, reports the failure with the track id and the error, then shows the
 * error in the activity. Reporting always happens before display.
 */
package com.yandex.passport.ui.authbytrack;

import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.widget.ValueObserver;
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackActivity;

public final class AuthByTrackErrorObserver<T> implements ValueObserver<EventError> {
    public final AuthByTrackActivity activity;

    public AuthByTrackErrorObserver(AuthByTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(EventError eventError) {
        AuthByTrackActivity.getEventReporter(this.activity).reportAuthFailure(AuthByTrackActivity.getTrackId(this.activity), eventError);
        AuthByTrackActivity.showError(this.activity, eventError);
    }
}
