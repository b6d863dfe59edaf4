/*
 * Passes each error event to the account selector fragment's error handling. The fragment is
 * captured at construction, and a null event fails the Kotlin non-null check.
 */
package com.yandex.passport.accounts.list;

import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.widget.ValueObserver;

import kotlin.jvm.internal.Intrinsics;

public final class UserObserver<T> implements ValueObserver<EventError> {
    public final AccountSelectorFragment fragment;

    @Override
    public final void onChanged(EventError eventError) {
        Intrinsics.checkNotNullParameter(eventError, "it");
        AccountSelectorFragment.dispatchError(this.fragment, eventError);
    }

    public UserObserver(AccountSelectorFragment accountSelectorFragment) {
        this.fragment = accountSelectorFragment;
    }
}
