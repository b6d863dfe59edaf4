/*
 * On each new phone number, proceeds with a copy of the current track carrying that number, but
 * only when the track is a magic-link track.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import com.yandex.passport.ui.bindphone.MagicLinkTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.ui.widget.ValueObserver;

public final class NewPhoneObserver<T> implements ValueObserver<String> {
    public final AccountSelectionFragment fragment;

    public NewPhoneObserver(AccountSelectionFragment accountSelectionFragment) {
        this.fragment = accountSelectionFragment;
    }

    @Override
    public final void onChanged(String newPhoneNumber) {
        BaseTrack track = AccountSelectionFragment.getTrack(this.fragment);
        // Any other track type, or a null track, becomes null here. The cast below then cannot
        // fail, and the number is dropped.
        if (!(track instanceof MagicLinkTrack)) {
            track = null;
        }
        MagicLinkTrack magicLinkTrack = (MagicLinkTrack) track;
        if (magicLinkTrack != null) {
            AccountSelectionFragment.proceedWithPhone(this.fragment, magicLinkTrack.withPhoneNumber(newPhoneNumber));
        }
    }
}
