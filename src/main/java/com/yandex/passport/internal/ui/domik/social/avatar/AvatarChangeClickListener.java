/*
 * Click listener tied to a SuggestedAccountsFragment. It sends every click to the fragment's
 * onCreateAccountClick and ignores which view was clicked.
 */
package com.yandex.passport.internal.ui.domik.social.avatar;

import android.view.View;

public final class AvatarChangeClickListener implements View.OnClickListener {
    public final SuggestedAccountsFragment owner;

    @Override
    public final void onClick(View view) {
        // Same action as AvatarPickClickListener; both call onCreateAccountClick.
        this.owner.onCreateAccountClick();
    }

    public AvatarChangeClickListener(SuggestedAccountsFragment owner) {
        this.owner = owner;
    }
}
