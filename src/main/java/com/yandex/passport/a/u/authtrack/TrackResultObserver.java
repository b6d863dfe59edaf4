/*
 * Reacts to error events of the track flow. A null event is ignored. An InvalidTokenException
 * sends the activity into relogin for its current uid, and any other error is shown by the
 * activity.
 */
package com.yandex.passport.a.u.authtrack;

import androidx.lifecycle.Observer;

import com.yandex.passport.account.Uid;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.authwithtrack.SendAuthToTrackActivity;

import java.util.Objects;

public final class TrackResultObserver<T> implements Observer<EventError> {
    public final SendAuthToTrackActivity activity;

    @Override
    public final void onChanged(EventError eventError) {
        // Null values are skipped, so a cleared error does not trigger any UI.
        if (eventError != null) {
            Uid uid;
            // The cause inside the event decides the branch: an invalid token leads to relogin
            // with the same account instead of an error message.
            if (eventError.getException() instanceof InvalidTokenException) {
                SendAuthToTrackActivity currentActivity = this.activity;
                uid = SendAuthToTrackActivity.getUid(currentActivity);
                // The activity must have a uid at this point, or this throws NullPointerException
                // before relogin starts.
                Objects.requireNonNull(uid);
                SendAuthToTrackActivity.startRelogin(currentActivity, uid);
            } else {
                SendAuthToTrackActivity.showError(this.activity, eventError);
            }
        }

    }

    public TrackResultObserver(SendAuthToTrackActivity activity) {
        this.activity = activity;
    }
}
