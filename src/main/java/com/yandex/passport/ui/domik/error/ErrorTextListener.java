/*
 * Reacts to edits of the login field in two stages. On each immediate change it resets the owner's
 * track and clears the processing flag. After the delay it submits the login through the owner's
 * callback.
 */
package com.yandex.passport.ui.domik.error;

import android.widget.TextView;

import com.yandex.passport.ui.widget.DelayedTextWatcher;

public final class ErrorTextListener implements DelayedTextWatcher.TextChangeListener {
    public final BaseLoginFragment owner;

    public ErrorTextListener(BaseLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChangedDelayed(TextView view, String text) {
        BaseLoginFragment.submitLoginCallback(this.owner);
    }

    @Override
    public void onTextChangedNow(TextView view, String text) {
        ((BaseLoginFragment.TrackHolder) BaseLoginFragment.getTrack(this.owner)).getTrack().reset();
        BaseLoginFragment.setProcessing(this.owner, false);
    }
}
