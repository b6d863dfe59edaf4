/*
 * Shared factory that returns a new DomikAccountSelectorFragment on every call, so no fragment
 * instance is reused.
 */
package com.yandex.passport.accounts.list;

import java.util.concurrent.Callable;

public final class FragmentCallable<V> implements Callable<DomikAccountSelectorFragment> {
    public static final FragmentCallable INSTANCE = new FragmentCallable();

    @Override
    public final DomikAccountSelectorFragment call() {
        return new DomikAccountSelectorFragment();
    }
}
