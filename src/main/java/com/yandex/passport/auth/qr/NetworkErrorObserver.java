/*
 * Turns each EventError it receives into the generic network error message, shown through the
 * owning fragment's view controller. The event's own contents are never read, so every error looks
 * alike.
 */
package com.yandex.passport.auth.qr;

import com.yandex.passport.R;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.widget.ValueObserver;

public final class NetworkErrorObserver<T> implements ValueObserver<EventError> {
    public final BaseWebAmFragment owner;

    public NetworkErrorObserver(BaseWebAmFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(EventError it) {
        BaseWebAmFragment.getViewController(this.owner).showErrorMessage(R.string.passport_error_network, false);
    }
}
