package com.yandex.passport.domik.lite;

import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.ui.widget.ValueObserver;

public final class TrackObserver<T> implements ValueObserver<AuthTrack> {
    public final LiteRegistrationFragment owner;

    /**
     * Every delivered track is forwarded to onAccountFound of the owning fragment.
     */
    @Override
    public final void onChanged(AuthTrack it) {
        LiteRegistrationFragment.onAccountFound(this.owner, it);
    }

    public TrackObserver(LiteRegistrationFragment owner) {
        this.owner = owner;
    }
}
