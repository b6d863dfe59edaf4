/*
 * Retry handler for a suggested-account row. On click it calls retry() on the fragment's avatar
 * view model, then submits the row's current suggested account again, with the fragment's reg
 * track, to RegSuggestionViewModel.onSuggestedAccountSelected. Both steps reach the fragment
 * through the holder's getFragment().
 */
package com.yandex.passport.internal.ui.domik.social.avatar;

import android.view.View;

public final class AvatarRetryClickListener implements View.OnClickListener {
    public final SuggestedAccountsFragment.AccountViewHolder owner;

    @Override
    public final void onClick(View view) {
        SuggestedAccountsFragment.getAvatarViewModel(this.owner.getFragment()).retry();
        SuggestedAccountsFragment.getRegSuggestionViewModel(this.owner.getFragment())
                .onSuggestedAccountSelected(
                        SuggestedAccountsFragment.getRegTrack(this.owner.getFragment()),
                        SuggestedAccountsFragment.AccountViewHolder.getCurrentSuggestedAccount(this.owner)
                );
    }

    public AvatarRetryClickListener(SuggestedAccountsFragment.AccountViewHolder owner) {
        this.owner = owner;
    }
}
