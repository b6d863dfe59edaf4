/*
 * When a login suggestion is tapped, it passes the suggested string unchanged to the owning
 * fragment's applyLogin.
 */
package com.yandex.passport.ui.domik.error;

import com.yandex.passport.internal.ui.domik.track.SuggestAdapter;

public final class TextInputCallback implements SuggestAdapter.OnSuggestClickListener {
    public final BaseLoginFragment owner;

    public TextInputCallback(BaseLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuggestClick(String it) {
        BaseLoginFragment.applyLogin(this.owner, it);
    }
}
