/*
 * Drives the phone-confirmation step of registration with three helpers, each wrapped by
 * addCanceller: one registers a phone account, one sends the confirmation, and one checks the
 * typed code. Their callbacks reach back into this object through its static accessors, which
 * expose the router, the reporter, the result LiveData and the routing step. routeRegTrack chooses
 * between going on to the username step and registering a phone-only account at once. Flash-call
 * results go to the screen through resultLiveData rather than through the router.
 */
package com.yandex.passport.internal.ui.domik.confirmation;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.RegisterPhoneViewModel;
import com.yandex.passport.auth.flow.RegistrationViewModel;
import com.yandex.passport.auth.flow.SmsVerifyViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.parcel.ConfirmMethod;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.ui.widget.SingleEventLiveData;

import org.jetbrains.annotations.NotNull;

public final class ConfirmationCodeViewModel extends DomikBaseViewModel {

    @NotNull
    public final RegisterPhoneViewModel loginHandler;

    @NotNull
    public final RegistrationViewModel smsCodeSender;

    @NotNull
    public final SmsVerifyViewModel<RegTrack> codeConfirmer;

    public final RegistrationRouter regRouter;

    public final DomikStatefulReporter statefulReporter;

    /**
     * Single-event LiveData, filled by SmsCodeSendingCallback.onFlashCallSent with the flash-call
     * result.
     */
    @NotNull
    public final SingleEventLiveData<PhoneConfirmationResult> resultLiveData;

    public ConfirmationCodeViewModel(@NotNull LoginHelper loginHelper, @NotNull ClientChooser clientChooser, @NotNull final DomikRouter domikRouter, @NotNull RegistrationRouter regRouter, @NotNull ExperimentsSchema experimentsSchema, @NotNull DomikStatefulReporter statefulReporter) {
        this.regRouter = regRouter;
        this.statefulReporter = statefulReporter;
        this.resultLiveData = new SingleEventLiveData<>();
        // The phone registration helper reports success through DomikSuccessHandler, which is
        // given this view model and the domik router.
        loginHandler = addCanceller(new RegisterPhoneViewModel(loginHelper, errors, new DomikSuccessHandler(this, domikRouter)));
        smsCodeSender = addCanceller(new RegistrationViewModel(clientChooser, loginHelper, errors, new SmsCodeSendingCallback(this), experimentsSchema));
        // Code checks report back through ProcessSuccessSmsReference, which is given this view
        // model.
        codeConfirmer = addCanceller(new SmsVerifyViewModel<>(clientChooser, errors, new ProcessSuccessSmsReference(this)));
    }

    /**
     * Static accessors like this one give the callback classes access to the members they need.
     */
    @NotNull
    public static final SingleEventLiveData<PhoneConfirmationResult> getResultLiveData(@NotNull ConfirmationCodeViewModel confirmationCodeViewModel) {
        return confirmationCodeViewModel.resultLiveData;
    }

    public static final RegistrationRouter getRegRouter(@NotNull ConfirmationCodeViewModel confirmationCodeViewModel) {
        return confirmationCodeViewModel.regRouter;
    }

    public static final DomikStatefulReporter getStatefulReporter(@NotNull ConfirmationCodeViewModel confirmationCodeViewModel) {
        return confirmationCodeViewModel.statefulReporter;
    }

    public static final void proxyRouteRegTrack(@NotNull ConfirmationCodeViewModel confirmationCodeViewModel, @NotNull RegTrack regTrack) {
        confirmationCodeViewModel.routeRegTrack(regTrack);
    }

    public final void routeRegTrack(RegTrack regTrack) {
        // The username route is taken only when the track neither allows a phone-only account nor
        // has its filter limited to phone-only accounts. Example: false and false leads to the
        // username step, while either value being true registers the phone account.
        if (!regTrack.isPhonishAllowed() && !regTrack.getProperties().getFilter().getOnlyPhonish()) {
            this.statefulReporter.reportStatus(AnalyticsEvents.StatusEvent.username);
            // The same report and result post are made by SmsCodeSendingCallback.onSuccess.
            this.regRouter.postRegistrationResult(regTrack, false);
        } else {
            // Otherwise a phone-only account is registered right away through the phone
            // registration helper.
            this.loginHandler.registerPhone(regTrack);
        }
    }

    public final void sendSmsCode(@NotNull RegTrack regTrack) {
        RegistrationViewModel registrationViewModel = this.smsCodeSender;
        // The track passed on has its confirm method set to SMS; the phone number is read from the
        // track as it was given.
        RegTrack withConfirmMethod = regTrack.withConfirmMethod(ConfirmMethod.BY_SMS);
        String phone = regTrack.getPhoneNumber();
        registrationViewModel.startRegistration(withConfirmMethod, phone);
    }

    public final void confirmCode(@NotNull RegTrack regTrack, @NotNull String code) {
        // The last argument is always false from this view model.
        this.codeConfirmer.submitSmsCode(regTrack, code, false);
    }
}
