package com.yandex.passport.domik.lite;

import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.ui.widget.ValueObserver;

public final class TrackObserver<T> implements ValueObserver<AuthTrack> {
    public final LiteRegistrationFragment owner;

    /**
     * Every delivered track is forwarded to onAccountNotFound of the owning fragment.
     */
    @Override
    public final void onChanged(AuthTrack it) {
        this.owner.onAccountNotFound(it);
    }

    public TrackObserver(LiteRegistrationFragment owner) {
        this.owner = owner;
    }
}
