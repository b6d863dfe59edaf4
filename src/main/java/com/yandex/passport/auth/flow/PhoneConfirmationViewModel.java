/*
 * Holds the dependencies and result callbacks for requesting a confirmation SMS for a phone
 * number, and starts that work off the calling thread. Each request sets loading, hands the track,
 * number and retry flag to a SendSmsRunnable run by Task.executeAsync, and registers the returned
 * subscription with addCanceller so it is cancelled with the view model. One callback receives the
 * track with the SMS request result, the other receives the track once the phone is confirmed, and
 * postError reports failures through errorCodeEvent.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.internal.ui.domik.BaseTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneConfirmationViewModel<T extends BaseTrack> extends BaseViewModel2 {
    public final ClientChooser clientChooser;
    public final ContextUtils contextUtils;
    public final CommonErrors errors;
    public final Function2<T, PhoneConfirmationResult, Unit> onSmsRequested;
    public final Function1<T, Unit> onPhoneConfirmed;

    public PhoneConfirmationViewModel(ClientChooser clientChooser2, ContextUtils contextUtils2, CommonErrors commonErrors, Function2<? super T, ? super PhoneConfirmationResult, Unit> function2, Function1<? super T, Unit> function1) {
        this.clientChooser = clientChooser2;
        this.contextUtils = contextUtils2;
        this.errors = commonErrors;
        // The cast through the raw type is needed because Java cannot convert the wildcard-typed
        // function straight to the exact stored generic type.
        this.onSmsRequested = (Function2<T, PhoneConfirmationResult, Unit>) (Function2) function2;
        this.onPhoneConfirmed = (Function1<T, Unit>) (Function1) function1;
    }

    public final void start(T track, String phoneNumber) {
        // A first request is never marked as a retry; resending goes through startTask with true.
        startTask(track, phoneNumber, false);
    }

    public final void startTask(T track, String phoneNumber, boolean isRetry) {
        loading.postValue(Boolean.TRUE);
        AvatarSubscription runAsync = Task.executeAsync(new SendSmsRunnable(this, track, phoneNumber, isRetry));
        addCanceller(runAsync);
    }

    /**
     * Maps the exception through CommonErrors and posts it to errorCodeEvent. The track is not
     * consulted, and loading is not changed here.
     */
    public static final void postError(PhoneConfirmationViewModel phoneConfirmationViewModel, BaseTrack baseTrack, Exception exception) {
        phoneConfirmationViewModel.errorCodeEvent.postValue(phoneConfirmationViewModel.errors.exceptionToErrorCode(exception));
    }
}
