package com.yandex.passport.a.u.i.password;

import android.view.View;

import com.yandex.passport.internal.ui.domik.AuthTrack;

public final class TrackRetryClickListener implements View.OnClickListener {
    public final PasswordFragment owner;

    public TrackRetryClickListener(PasswordFragment passwordFragment) {
        this.owner = passwordFragment;
    }

    @Override
    public final void onClick(View view) {
        // The track is read at click time, so the restore flow gets the fragment's current track.
        PasswordFragment passwordFragment = this.owner;
        AuthTrack authTrack = PasswordFragment.getAuthTrack(passwordFragment);
        PasswordFragment.startRestorePasswordFor(passwordFragment, authTrack);
    }
}
