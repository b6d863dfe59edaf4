/*
 * Every call builds a new suggested-accounts fragment from the same two values. The registration
 * track and the suggestions are stored in final fields by the constructor and passed unchanged to
 * SuggestedAccountsFragment.newInstance each time.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.model.SuggestedAccounts;
import com.yandex.passport.internal.ui.domik.social.avatar.SuggestedAccountsFragment;

import java.util.concurrent.Callable;

/**
 * Each call() returns a new list of the accounts suggested for the held track.
 */
public final class SuggestionsCallable implements Callable<Fragment> {

    public final RegTrack regTrack;
    public final SuggestedAccounts suggestedAccounts;

    /**
     * Neither argument is checked for null here, so whatever is given reaches the fragment as it
     * is.
     */
    public SuggestionsCallable(RegTrack regTrack, SuggestedAccounts suggestedAccounts) {
        this.regTrack = regTrack;
        this.suggestedAccounts = suggestedAccounts;
    }

    @Override
    public final Fragment call() {
        return SuggestedAccountsFragment.Companion.newInstance(regTrack, suggestedAccounts);
    }
}
