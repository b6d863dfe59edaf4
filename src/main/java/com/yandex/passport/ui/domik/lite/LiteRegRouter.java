/*
 * Decides the order of lite registration steps: phone, then name, then password, and finally the
 * registration call. Each field's requirement from the track is combined with an experiment flag,
 * and only the first needed field that is still missing opens a screen. Screens are opened by
 * posting a BackStackEntry to the shared navigation LiveData. Each entry wraps a Callable, so the
 * fragment is built only when that entry is consumed. A finished registration is passed on to
 * DomikRouter.
 */
package com.yandex.passport.ui.domik.lite;

import com.yandex.passport.auth.flow.RegisterLiteViewModel;
import com.yandex.passport.internal.network.model.FieldRequirement;
import com.yandex.passport.internal.network.model.FieldRequirements;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.ui.domik.lite.auth.LitePhoneFragment;
import com.yandex.passport.ui.domik.lite.login.LitePasswordFragment;
import com.yandex.passport.internal.ui.domik.litereg.sms.LiteRegSmsFragment;
import com.yandex.passport.internal.ui.domik.litereg.username.LiteRegUsernameFragment;
import com.yandex.passport.internal.ui.fragment.BackStackEntry;

import util.Checks;

public final class LiteRegRouter {

    public final CommonViewModel commonViewModel;

    public final DomikRouter domikRouter;

    /**
     * Experiment flags that make an OPTIONAL phone, name or password requirement count as needed.
     */
    public final ExperimentsSchema experimentsSchema;

    public LiteRegRouter(CommonViewModel commonViewModel, DomikRouter domikRouter, ExperimentsSchema experimentsSchema) {
        Checks.checkThreeParams(commonViewModel, "commonViewModel", domikRouter, "domikRouter", experimentsSchema, "experimentsSchema");
        this.commonViewModel = commonViewModel;
        this.domikRouter = domikRouter;
        this.experimentsSchema = experimentsSchema;
    }

    /**
     * onPhoneConfirmed and continueRegistration both delegate to goToNextStep, so every entry
     * point uses the same step order.
     */
    public final void onPhoneConfirmed(LiteTrack liteTrack, RegisterLiteViewModel registerLiteViewModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liteTrack, "track");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerLiteViewModel, "registerLiteInteraction");
        goToNextStep(liteTrack, registerLiteViewModel);
    }

    // Opens the first step whose field is needed and still missing, otherwise registers.
    public final void goToNextStep(LiteTrack liteTrack, RegisterLiteViewModel registerLiteViewModel) {
        boolean loginNeeded = false;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liteTrack, "track");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerLiteViewModel, "registerLiteInteraction");
        FieldRequirements requirements = liteTrack.getRequirements();
        // A track with no requirements fails with an exception here instead of navigating
        // anywhere.
        kotlin.jvm.internal.Intrinsics.checkNotNull(requirements);
        FieldRequirement phoneRequirement = requirements.getPhoneRequirement();
        FieldRequirement fieldRequirement = FieldRequirement.REQUIRED;
        // A REQUIRED phone is always needed, and an OPTIONAL one only when the phone experiment is
        // on. Example: OPTIONAL with the experiment off gives phoneNeeded false, so the phone
        // screen is skipped. Any other requirement value is never needed.
        boolean phoneNeeded = phoneRequirement == fieldRequirement || ((phoneRequirement == FieldRequirement.OPTIONAL) && this.experimentsSchema.isPhoneExperimentOn());
        FieldRequirement nameRequirement = liteTrack.getRequirements().getNameRequirement();
        boolean nameNeeded = nameRequirement == fieldRequirement || ((nameRequirement == FieldRequirement.OPTIONAL) && this.experimentsSchema.isNameExperimentOn());
        // loginNeeded is driven by the password requirement and later checks getPassword, despite
        // its name.
        FieldRequirement loginRequirement = liteTrack.getRequirements().getPasswordRequirement();
        if (loginRequirement == fieldRequirement || ((loginRequirement == FieldRequirement.OPTIONAL) && this.experimentsSchema.isLoginExperimentOn())) {
            loginNeeded = true;
        }
        // Only the first needed and still empty field opens a screen, so each time the track comes
        // back with one more field filled, the flow moves on by one step. Example: phone needed
        // and already set, name REQUIRED and firstName null gives the username screen.
        if (phoneNeeded && liteTrack.getPhone() == null) {
            this.commonViewModel.getNavigationLiveData().postValue(createPhoneEntry(liteTrack));
        } else if (nameNeeded && liteTrack.getFirstName() == null) {
            this.commonViewModel.getNavigationLiveData().postValue(createUsernameEntry(liteTrack));
        } else if (!loginNeeded || liteTrack.getPassword() != null) {
            registerLiteViewModel.registerLite(liteTrack);
        } else {
            this.commonViewModel.getNavigationLiveData().postValue(createPasswordEntry(liteTrack));
        }
    }

    public final void continueRegistration(LiteTrack liteTrack, RegisterLiteViewModel registerLiteViewModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liteTrack, "track");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerLiteViewModel, "registerLiteInteraction");
        goToNextStep(liteTrack, registerLiteViewModel);
    }

    /**
     * Unlike the other steps, this is not chosen by goToNextStep; callers open the SMS screen
     * directly with the confirmation result it needs.
     */
    public final void showSmsConfirmation(LiteTrack liteTrack, PhoneConfirmationResult phoneConfirmationResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liteTrack, "track");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneConfirmationResult, "result");
        this.commonViewModel.getNavigationLiveData().postValue(createSmsEntry(liteTrack, phoneConfirmationResult));
    }

    public final BackStackEntry createUsernameEntry(LiteTrack liteTrack) {
        return new BackStackEntry(new NameFragmentCallable(liteTrack), LiteRegUsernameFragment.Companion.getTAG(), true);
    }

    public final BackStackEntry createPasswordEntry(LiteTrack liteTrack) {
        return new BackStackEntry(new TrackFragmentCallable(liteTrack), LitePasswordFragment.TAG, true);
    }

    public final BackStackEntry createPhoneEntry(LiteTrack liteTrack) {
        return new BackStackEntry(new RegistrationFragmentCallable(liteTrack), LitePhoneFragment.Companion.getTAG(), true);
    }

    /**
     * Ends the lite flow by handing the track and result to DomikRouter.startLiteTrack with both
     * flags set to true.
     */
    public final void finishRegistration(LiteTrack liteTrack, DomikResult domikResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liteTrack, "track");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domikResult, "domikResult");
        this.domikRouter.startLiteTrack(liteTrack, domikResult, true, true);
    }

    /**
     * The confirmation result is captured alongside the track so the SMS fragment receives both
     * when the entry is consumed.
     */
    public final BackStackEntry createSmsEntry(LiteTrack liteTrack, PhoneConfirmationResult phoneConfirmationResult) {
        return new BackStackEntry(new TrackResultFragmentCallable(liteTrack, phoneConfirmationResult), LiteRegSmsFragment.Companion.getTAG(), true);
    }
}
