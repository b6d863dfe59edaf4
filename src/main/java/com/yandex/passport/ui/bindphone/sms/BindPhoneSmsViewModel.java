/*
 * Verifies the SMS code and handles resend requests for the bind-phone SMS screen, each on a
 * background task. Verification calls BindPhoneInteractor.bindPhone and, on success, resumes the
 * flow with the same track; resend resubmits the track's stored number and publishes the new
 * PhoneConfirmationResult through resultLiveData. Both turn failures into error codes, log them
 * and clear progress afterwards.
 */
package com.yandex.passport.ui.bindphone.sms;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.async.Task;
import com.yandex.passport.internal.analytics.AnalyticsEvents.PhoneSmsEvent;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.ui.bindphone.BindPhoneInteractor;
import com.yandex.passport.ui.bindphone.MagicLinkTrack;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.track.DomikBaseFragment;
import com.yandex.passport.ui.widget.SingleEventLiveData;

public class BindPhoneSmsViewModel extends DomikBaseViewModel implements DomikBaseFragment.ResendListener<MagicLinkTrack> {

    @NonNull
    public final BindPhoneInteractor interactor;

    @NonNull
    public final DomikRouter router;

    @NonNull
    public final DomikStatefulReporter statefulReporter;

    public BindPhoneSmsViewModel(@NonNull BindPhoneInteractor interactor,
                                 @NonNull DomikRouter router,
                                 @NonNull DomikStatefulReporter statefulReporter) {
        this.interactor = interactor;
        this.router = router;
        this.statefulReporter = statefulReporter;
    }

    /**
     * Receives each resend response; getResultLiveData exposes it for the ResendListener contract.
     */
    public final SingleEventLiveData<PhoneConfirmationResult> resultLiveData =
            new SingleEventLiveData<>();

    @Override
    @NonNull
    public SingleEventLiveData<PhoneConfirmationResult> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void verifySmsCode(@NonNull MagicLinkTrack track, @NonNull String smsCode) {
        // postValue, unlike setValue on the number screen, so this call does not have to come from
        // the main thread.
        getShowProgressData().postValue(true);
        addCanceller(Task.runAsync(() -> {
            try {
                interactor.bindPhone(track, smsCode);
                statefulReporter.reportEvent(PhoneSmsEvent.successBind);
                // The router gets the input track as is, since bindPhone returns no updated one.
                router.resumeBindPhone(track);
            } catch (Throwable throwable) {
                getErrorCodeEvent().postValue(errors.exceptionToErrorCode(throwable));
                Logger2.error("Verify sms error:", throwable);
            }
            getShowProgressData().postValue(false);
        }));
    }

    @Override
    public void resendSms(@NonNull MagicLinkTrack track) {
        getShowProgressData().postValue(true);
        addCanceller(Task.runAsync(() -> {
            try {
                // Only the response is published; the track held by the fragment is not changed
                // here.
                resultLiveData.postValue(
                        interactor.getPhoneConfirmation(track));
            } catch (Throwable throwable) {
                Logger2.error("Resend sms error:", throwable);
                getErrorCodeEvent().postValue(errors.exceptionToErrorCode(throwable));
            }
            getShowProgressData().postValue(false);
        }));
    }
}
