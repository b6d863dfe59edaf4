/*
 * Receives the results of sending the registration confirmation and forwards them through
 * ConfirmationCodeViewModel's static accessors. Plain success goes on to the username step, a sent
 * SMS is posted to the router as a dialog result with its confirmation data, and a flash call only
 * posts its result to the view model's LiveData.
 */
package com.yandex.passport.internal.ui.domik.confirmation;

import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.auth.flow.RegistrationViewModel;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;

import org.jetbrains.annotations.NotNull;

public final class SmsCodeSendingCallback implements RegistrationViewModel.RegistrationCallback {

    public final ConfirmationCodeViewModel viewModel;

    public SmsCodeSendingCallback(ConfirmationCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NotNull RegTrack regTrack) {
        ConfirmationCodeViewModel.getStatefulReporter(viewModel).reportStatus(AnalyticsEvents.StatusEvent.username);
        // Posts the same registration result that routeRegTrack posts for the username route, with
        // the track and false.
        RegistrationRouter.postRegistrationResult$default(ConfirmationCodeViewModel.getRegRouter(viewModel), regTrack, false, 2, null);
    }

    @Override
    public void onSmsSent(@NotNull RegTrack regTrack, @NotNull PhoneConfirmationResult smsCodeSendingResult) {
        ConfirmationCodeViewModel.getStatefulReporter(viewModel).reportStatus(AnalyticsEvents.StatusEvent.smsSent);
        // The status is reported first, then the router gets the track, the sending result and
        // true.
        ConfirmationCodeViewModel.getRegRouter(viewModel).postRegistrationDialogResult(regTrack, smsCodeSendingResult, true);
    }

    @Override
    public void onFlashCallSent(@NotNull RegTrack regTrack, @NotNull PhoneConfirmationResult result) {
        // No status is reported and the router is not called for a flash call; only the LiveData
        // is updated.
        ConfirmationCodeViewModel.getResultLiveData(viewModel).postValue(result);
    }
}
