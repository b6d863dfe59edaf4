/*
 * When the track boolean arrives, asks the activity's view model to authorize the activity's uid
 * with its track id. The call is made for true and false alike.
 */
package com.yandex.passport.a.u.authtrack;

import com.yandex.passport.account.Uid;
import com.yandex.passport.ui.widget.ValueObserver;
import com.yandex.passport.internal.ui.authwithtrack.SendAuthToTrackActivity;

import java.util.Objects;

public final class TrackAuthObserver<T> implements ValueObserver {
    public final SendAuthToTrackActivity activity;

    @Override
    public void onChanged(Object obj) {
        // The value is cast to Boolean and unboxed, so a null value throws.
        onTrackReady(((Boolean) obj).booleanValue());
    }

    public final void onTrackReady(boolean ready) {
        SendAuthToTrackViewModel viewModel = SendAuthToTrackActivity.getViewModel(activity);
        Uid uid = SendAuthToTrackActivity.getUid(activity);
        // Both the uid and the track id must already be set on the activity; either one being null
        // throws NullPointerException here.
        Objects.requireNonNull(uid);
        String authTrackId = SendAuthToTrackActivity.getTrackId(activity);
        Objects.requireNonNull(authTrackId);
        viewModel.authorizeWithTrack(uid, authTrackId);
    }

    public TrackAuthObserver(SendAuthToTrackActivity sendAuthToTrackActivity) {
        this.activity = sendAuthToTrackActivity;
    }
}
