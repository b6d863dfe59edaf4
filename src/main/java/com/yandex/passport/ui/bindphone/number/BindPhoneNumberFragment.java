/*
 * Screen where the user enters the phone number to bind. It prefills the number carried in the
 * track's bind-phone properties, passes the typed number to BindPhoneNumberViewModel on submit,
 * and sends certain backend error codes straight to other steps of the flow instead of showing
 * them. The event reporter is taken from the component in createViewModel; submitPhone and
 * showError rely on that having run.
 */
package com.yandex.passport.ui.bindphone.number;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.internal.analytics.AnalyticsEvents.PhoneNumberEvent;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.bindphone.MagicLinkTrack;
import com.yandex.passport.internal.ui.domik.track.BaseTrackFragment;

public class BindPhoneNumberFragment extends BaseTrackFragment<BindPhoneNumberViewModel, MagicLinkTrack> {

    public static final String TAG = "com.yandex.passport.a.u.g.a.a";

    @NonNull
    public EventReporter eventReporter;

    @Override
    @NonNull
    public DomikStatefulReporter.Screen getAnalyticsType() {
        return DomikStatefulReporter.Screen.BIND_PHONE_NUMBER;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefill happens only when a number is preset: the cursor moves to the end, the field is
        // locked when the properties forbid editing, and phoneReady plus onPhoneInputChanged bring
        // the inherited input state to where it would be had the user typed the number.
        if (currentTrack.getBindPhoneProperties().getPhoneNumber() != null) {
            editPhone.setText(currentTrack.getBindPhoneProperties().getPhoneNumber());
            editPhone.setSelection(editPhone.getText().length());
            if (!currentTrack.getBindPhoneProperties().isPhoneEditable()) {
                editPhone.setEnabled(false);
            }
            phoneReady = true;
            onPhoneInputChanged(editPhone);
        }
        // Progress is hidden whether or not a number was prefilled.
        progressView.setVisibility(View.GONE);
    }

    @NonNull
    public static BindPhoneNumberFragment newInstance(@NonNull MagicLinkTrack track) {
        BindPhoneNumberFragment fragment = new BindPhoneNumberFragment();
        Bundle arguments = new Bundle();
        arguments.putAll(track.toBundle());
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public BindPhoneNumberViewModel createViewModel(@NonNull PassportComponent component) {
        eventReporter = component.getEventReporter();
        return getDomikComponent().getBindPhoneNumberViewModel();
    }

    @Override
    public void showError(@NonNull EventError error) {
        String errorCode = error.getErrorCode();
        eventReporter.reportBindPhoneError(errorCode);
        // A phone that is already bound and confirmed counts as success, so the flow resumes with
        // the current track.
        if ("phone_secure.bound_and_confirmed".equals(errorCode)|| "phone.confirmed".equals(errorCode)) {
            statefulReporter.reportEvent(PhoneNumberEvent.phoneConfirmed);
            getDomikComponent().getDomikRouter().resumeBindPhone(currentTrack);
            statefulReporter.reportEventError(error);
        } else if ("oauth_token.invalid".equals(errorCode) || "account.not_found".equals(errorCode)) {
            statefulReporter.reportEvent(PhoneNumberEvent.relogin);
            getDomikComponent().getDomikRouter().reloginForBindPhone(currentTrack);
            statefulReporter.reportEventError(error);
        } else {
            // Any other code falls back to the base class's error display.
            super.showError(error);
        }
    }

    @Override
    public void submitPhone() {
        eventReporter.reportBindPhoneSubmit();
        String phoneNumber = editPhone.getText().toString();
        // The typed number is stored on currentTrack before sending, so the resume and relogin
        // routes in showError carry it.
        currentTrack = currentTrack.withPhoneNumber(phoneNumber);
        viewModel.sendSmsCode(currentTrack, phoneNumber);
    }

    @Override
    public boolean isPhoneNumberValid(@NonNull String phoneNumber) {
        // Any input is accepted as valid, and the next button is always enabled.
        return true;
    }

    @Override
    public boolean isNextButtonEnabled() {
        return true;
    }
}
