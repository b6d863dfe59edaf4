/*
 * Runs the phone submission on a background task and turns its outcome into navigation or an error
 * code for the fragment. On success it reports smsSent and has the router show the result step
 * with the updated track and the backend response; on failure it posts the error code mapped by
 * the inherited errors helper.
 */
package com.yandex.passport.ui.bindphone.number;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.async.Task;
import com.yandex.passport.internal.analytics.AnalyticsEvents.PhoneNumberEvent;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.ui.bindphone.BindPhoneInteractor;
import com.yandex.passport.ui.bindphone.MagicLinkTrack;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

public class BindPhoneNumberViewModel extends DomikBaseViewModel {

    @NonNull
    public final BindPhoneInteractor interactor;
    @NonNull
    public final DomikRouter router;
    @NonNull
    public final DomikStatefulReporter statefulReporter;

    public BindPhoneNumberViewModel(@NonNull BindPhoneInteractor interactor,
                                    @NonNull DomikRouter router,
                                    @NonNull DomikStatefulReporter statefulReporter) {
        this.interactor = interactor;
        this.router = router;
        this.statefulReporter = statefulReporter;
    }

    public void sendSmsCode(@NonNull MagicLinkTrack track,
                            @NonNull String phoneNumber) {
        // setValue acts on the calling thread, so sendSmsCode must be called on the main thread;
        // the background task below uses postValue instead.
        getShowProgressData().setValue(true);
        addCanceller(Task.runAsync(() -> {
            try {
                Pair<MagicLinkTrack, PhoneConfirmationResult.PhoneSubmitResponse> response =
                        interactor.bindPhoneWithResult(track, phoneNumber);
                statefulReporter.reportEvent(PhoneNumberEvent.smsSent);
                router.showBindPhoneResult(response.first, response.second);
            } catch (Exception e) {
                // Only Exception is caught here.
                getErrorCodeEvent().postValue(errors.exceptionToErrorCode(e));
            }
            // Progress is cleared after either the success or the error branch.
            getShowProgressData().postValue(false);
        }));
    }

}
