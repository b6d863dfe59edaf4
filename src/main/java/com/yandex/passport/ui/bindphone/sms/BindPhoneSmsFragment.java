/*
 * Screen where the user types the SMS code sent for phone binding. Its arguments are the track
 * plus the PhoneConfirmationResult from the submit step, and its view model verifies or resends
 * the code. Error routing matches the number screen: already-confirmed codes resume the flow,
 * token or account errors start relogin, and the rest reach the base class.
 */
package com.yandex.passport.ui.bindphone.sms;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.internal.analytics.AnalyticsEvents.PhoneSmsEvent;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.bindphone.MagicLinkTrack;
import com.yandex.passport.internal.ui.domik.track.DomikBaseFragment;

public class BindPhoneSmsFragment extends DomikBaseFragment<BindPhoneSmsViewModel, MagicLinkTrack> {

    public static final String TAG = "com.yandex.passport.a.u.g.b.a";

    @NonNull
    public EventReporter eventReporter;

    @NonNull
    public static BindPhoneSmsFragment newInstance(@NonNull MagicLinkTrack track,
                                                   @NonNull PhoneConfirmationResult phoneConfirmationResult){
        BindPhoneSmsFragment fragment = new BindPhoneSmsFragment();
        Bundle arguments = new Bundle();
        arguments.putAll(track.toBundle());
        // Stored beside the track's own entries, so a track key of the same name would be
        // overwritten by this one.
        arguments.putParcelable("phone_confirmation_result", phoneConfirmationResult);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setLoading(boolean isLoading) {
        super.setLoading(isLoading);
        // The code field is disabled while a request runs, and enabled again when loading ends.
        getCodeInput().setEnabled(!isLoading);
    }

    @NonNull
    @Override
    public DomikStatefulReporter.Screen getAnalyticsType() {
        return DomikStatefulReporter.Screen.BIND_PHONE_SMS;
    }

    @NonNull
    @Override
    public BindPhoneSmsViewModel createViewModel(@NonNull PassportComponent component) {
        // The reporter is captured here because showError needs it.
        eventReporter = component.getEventReporter();
        return getDomikComponent().getBindPhoneSmsViewModel();
    }

    @Override
    public void showError(@NonNull EventError error) {
        String errorCode = error.getErrorCode();
        // Every error is reported to the event reporter before it is routed.
        eventReporter.reportBindPhoneError(errorCode);
        // An already confirmed phone resumes the flow, reported with the SMS screen's own event.
        if ("phone_secure.bound_and_confirmed".equals(errorCode) || "phone.confirmed".equals(errorCode)) {
            statefulReporter.reportEvent(PhoneSmsEvent.phoneConfirmed);
            getDomikComponent().getDomikRouter().resumeBindPhone(currentTrack);
            statefulReporter.reportEventError(error);
        } else if ("oauth_token.invalid".equals(errorCode) || "account.not_found".equals(errorCode)) {
            statefulReporter.reportEvent(PhoneSmsEvent.relogin);
            getDomikComponent().getDomikRouter().reloginForBindPhone(currentTrack);
            statefulReporter.reportEventError(error);
        } else {
            super.showError(error);
        }
    }
}
