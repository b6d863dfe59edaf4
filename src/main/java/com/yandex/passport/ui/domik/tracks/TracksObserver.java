/*
 * Passes each emitted list of AccountItem to the TracksFragment, which it looks up from the owning
 * PermissionsFragment through that class's static accessor on every emission.
 */
package com.yandex.passport.ui.domik.tracks;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TracksObserver<T> implements Observer<List<AccountItem>> {
    public final PermissionsFragment owner;

    public TracksObserver(PermissionsFragment permissionsFragment) {
        this.owner = permissionsFragment;
    }

    @Override
    public final void onChanged(List<AccountItem> list) {
        TracksFragment tracksFragment = PermissionsFragment.getTracksFragment(this.owner);
        tracksFragment.showTracks(list);
    }
}
