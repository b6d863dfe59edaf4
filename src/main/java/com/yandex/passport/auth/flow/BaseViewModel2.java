/*
 * Base for the flow view models: it extends BaseInteraction, whose loading and errors live data
 * the subclasses post to, and gathers the background tasks subclasses register into one
 * CancellationGroup so cancelAll stops them together.
 */
package com.yandex.passport.auth.flow;

import androidx.annotation.CallSuper;
import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.CancellationGroup;
import com.yandex.passport.internal.interaction.BaseInteraction;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.widget.SafeMutableLiveData;
import com.yandex.passport.ui.widget.SingleEventLiveData;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModel2 extends BaseInteraction {
    public final CancellationGroup cancellations = new CancellationGroup();

    /**
     * The errors of this interaction, under the name the flow view models post to; the same live
     * data as errors.
     */
    public final SingleEventLiveData<EventError> errorCodeEvent = ((BaseInteraction) this).errors;

    /**
     * Returns the same subscription so callers can wrap the result of Task.runAsync inline.
     */
    public final AvatarSubscription addCanceller(AvatarSubscription canceller) {
        Intrinsics.checkNotNullParameter(canceller, "canceller");
        this.cancellations.add(canceller);
        return canceller;
    }

    @CallSuper
    public final void cancelAll() {
        // Cancels the whole group in one call, covering every task added through addCanceller.
        this.cancellations.cancel();
    }
}
