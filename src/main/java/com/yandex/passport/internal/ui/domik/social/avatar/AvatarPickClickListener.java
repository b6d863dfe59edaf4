/*
 * Click listener that sends clicks to SuggestedAccountsFragment.onCreateAccountClick and ignores
 * which view was clicked.
 */
package com.yandex.passport.internal.ui.domik.social.avatar;

import android.view.View;

public final class AvatarPickClickListener implements View.OnClickListener {
    public final SuggestedAccountsFragment owner;

    @Override
    public final void onClick(View view) {
        this.owner.onCreateAccountClick();
    }

    public AvatarPickClickListener(SuggestedAccountsFragment owner) {
        this.owner = owner;
    }
}
