/*
 * Singleton Callable factory. Each call() on INSTANCE returns a new SuggestedAccountsFragment with
 * no arguments set.
 */
package com.yandex.passport.internal.ui.domik.social.avatar;

import java.util.concurrent.Callable;

public final class SuggestedAccountsFragmentCreator<V> implements Callable<SuggestedAccountsFragment> {
    public static final SuggestedAccountsFragmentCreator INSTANCE = new SuggestedAccountsFragmentCreator<>();

    @Override
    public final SuggestedAccountsFragment call() {
        return new SuggestedAccountsFragment();
    }
}
