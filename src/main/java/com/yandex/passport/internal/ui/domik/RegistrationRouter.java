/*
 * Builds back-stack entries for registration steps and posts them to the shared CommonViewModel's
 * navigation stream, using ExperimentsSchema flags to choose between routes. routeRegTrack is the
 * main decision point. From the track's origin and the suggested accounts it either signs straight
 * into a single allowed account through a callback, shows the suggestions screen, or hands over to
 * routeSuggestions. routeSuggestions picks neo-phonish registration, a portal route from
 * chooseRoute, or the not-allowed callback. shouldShowPortal applies a similar test without
 * navigating. Build methods only create entries; post and show methods also send them.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.auth.flow.RegisterNeoPViewModel;
import com.yandex.passport.internal.network.response.AccountType;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.network.model.SuggestedAccounts;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.ui.domik.error.ChooseLoginFragment;
import com.yandex.passport.internal.ui.domik.confirmation.ConfirmationFragment;
import com.yandex.passport.domik.lite.LiteRegistrationFragment;
import com.yandex.passport.ui.domik.neophonish.NeophonishLegalFragment;
import com.yandex.passport.a.u.i.registration.PasswordCreationFragment;
import com.yandex.passport.internal.ui.domik.turbo.neophonish.NeophonishAuthSmsFragment;
import com.yandex.passport.ui.domik.callbacks.PersonalInfoFragment;
import com.yandex.passport.internal.ui.domik.social.avatar.SuggestedAccountsFragment;
import com.yandex.passport.internal.ui.fragment.BackStackEntry;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RegistrationRouter {

    public final CommonViewModel commonViewModel;

    /**
     * Queried on each call of chooseRoute, routeSuggestions and shouldShowPortal rather than
     * cached in this class.
     */
    public final ExperimentsSchema experimentsSchema;

    public RegistrationRouter(CommonViewModel commonViewModel, ExperimentsSchema experimentsSchema) {
        this.commonViewModel = commonViewModel;
        this.experimentsSchema = experimentsSchema;
    }

    public final BackStackEntry buildAccountScreen(RegTrack regTrack) {
        // Login-choice entry that always joins the back stack; showChooseLogin posts an entry with
        // the same tag but through a different callable.
        BackStackEntry backStackEntry = new BackStackEntry(new AccountScreenCallable(regTrack), ChooseLoginFragment.CANONICAL_NAME, true);
        return backStackEntry;
    }

    public final BackStackEntry buildDialogResult(
            RegTrack regTrack,
            PhoneConfirmationResult result,
            boolean z
    ) {
        // Opened as a dialog; z is the entry's back-stack flag.
        BackStackEntry buildDialogResult = new BackStackEntry(new DialogResultFragmentCallable(
                regTrack, result
        ), NeophonishAuthSmsFragment.Companion.getTag(), z, BackStackEntry.Transition.DIALOG);
        return buildDialogResult;
    }

    public final BackStackEntry buildLiteAuthScreen(RegTrack regTrack) {
        // The lite auth track comes from the registration track: the same properties, account type
        // LITE and the login taken from the registration.
        AuthTrack invoke = AuthTrack.Companion.create(regTrack.getProperties())
                .withAccountType(AccountType.LITE)
                .withLogin(regTrack.getLogin());
        BackStackEntry create = new BackStackEntry(new LiteAuthCallable(invoke), LiteRegistrationFragment.TAG, true);
        return create;
    }

    public final BackStackEntry buildNeoPhonishScreen(RegTrack regTrack) {
        // Uses PasswordCreationFragment's tag and always joins the back stack.
        BackStackEntry create = new BackStackEntry(new NeoPhonishCallable(regTrack),
                PasswordCreationFragment.Companion.getTag(), true);
        return create;
    }

    public final BackStackEntry buildRegistrationResult(RegTrack regTrack, boolean z) {
        // z is the entry's back-stack flag; showRegistration passes true.
        BackStackEntry backStackEntry = new BackStackEntry(new RegistrationResultCallable(regTrack),
                PersonalInfoFragment.TAG, z);
        return backStackEntry;
    }

    public final BackStackEntry buildResult(
            RegTrack regTrack,
            PhoneConfirmationResult result
    ) {
        BackStackEntry buildResult = new BackStackEntry(new ResultCallable(
                regTrack, result
        ), ConfirmationFragment.Companion.getTag(), true);
        return buildResult;
    }

    public final BackStackEntry buildSuggestedScreen(RegTrack regTrack) {
        // Posted when neo-phonish is available but the track cannot register one; this entry never
        // joins the back stack.
        BackStackEntry backStackEntry = new BackStackEntry(new SuggestedScreenCallable(regTrack),
                NeophonishLegalFragment.Companion.getTAG(), false);
        return backStackEntry;
    }

    public final BackStackEntry buildSuggestionsScreen(RegTrack regTrack, SuggestedAccounts suggestedAccounts, boolean z) {
        // z is the back-stack flag: routeRegTrack forwards its own z here for ordinary
        // registration origins, and passes true for restore origins.
        BackStackEntry backStackEntry = new BackStackEntry(new SuggestionsCallable(regTrack, suggestedAccounts),
                SuggestedAccountsFragment.Companion.getTAG(), z);
        return backStackEntry;
    }

    public final BackStackEntry chooseRoute(RegTrack regTrack) {
        // Neo-phonish only when password creation is not disabled and the track can register a
        // neo-phonish. For example, with password creation disabled, the account screen is
        // returned even when canRegisterNeoPhonish is true.
        return !this.experimentsSchema.isPasswordCreationDisabled() && regTrack.canRegisterNeoPhonish() ? buildNeoPhonishScreen(regTrack) : buildAccountScreen(regTrack);
    }

    public final void showChooseLogin(RegTrack regTrack) {
        this.commonViewModel.getNavigationLiveData().postValue(new BackStackEntry(new ChooseLoginCallable(regTrack), ChooseLoginFragment.CANONICAL_NAME, true));
    }

    public final void postDialogResult(RegTrack track, PhoneConfirmationResult result) {
        // Built with the three-argument constructor and always joins the back stack, unlike
        // postRegistrationDialogResult, which uses Transition.DIALOG and a caller-chosen flag.
        this.commonViewModel.getNavigationLiveData().postValue(new BackStackEntry(new DialogResultCallable(track, result),
                ConfirmationFragment.Companion.getTag(), true));
    }

    public final void postRegistrationDialogResult(
            RegTrack regTrack,
            PhoneConfirmationResult result,
            boolean z
    ) {
        this.commonViewModel.getNavigationLiveData().postValue(buildDialogResult(regTrack, result, z));
    }

    public final void postRegistrationResult(
            RegTrack regTrack,
            boolean z
    ) {
        this.commonViewModel.getNavigationLiveData().postValue(buildRegistrationResult(regTrack, z));
    }

    public final void postRegistrationStart(
            RegTrack regTrack,
            boolean z
    ) {
        // The registration start shares ConfirmationFragment's tag with buildResult, and z is its
        // back-stack flag.
        this.commonViewModel.getNavigationLiveData().postValue(new BackStackEntry(new RegistrationStartCallable(regTrack), ConfirmationFragment.Companion.getTag(), z));
    }

    public final void showSmsCode(RegTrack regTrack, PhoneConfirmationResult result, boolean z) {
        // showSmsCode forwards its flag, while showResult always passes false.
        postResult(regTrack, result, z);
    }

    public final void showResult(RegTrack regTrack, PhoneConfirmationResult result) {
        postResult(regTrack, result, false);
    }

    public final void postResult(
            RegTrack regTrack,
            PhoneConfirmationResult result,
            boolean z
    ) {
        BackStackEntry buildResult = buildResult(regTrack, result);
        // When z is true the result entry carries a pop-back entry as its parent; with false, the
        // value from showResult and from postResult$default, it is posted alone.
        if (z) {
            buildResult.setParent(BackStackEntry.popBack());
        }
        this.commonViewModel.getNavigationLiveData().postValue(buildResult);
    }

    public final void routeRegTrack(
            RegTrack regTrack,
            SuggestedAccounts accountSuggestions,
            RegisterNeoPViewModel registerNeoPhonishInteraction,
            Function2<? super RegTrack, ? super String, Unit> onAuthRequired,
            Function0<Unit> regNotAllowedCallback,
            boolean z
    ) {
        // Any origin not listed below throws NoWhenBranchMatchedException, so a new origin value
        // needs its own case here.
        switch (regTrack.getRegOrigin()) {
            case REGISTRATION:
            case REGISTRATION_ACCOUNT_NOT_FOUND:
            case TURBO_AUTH_REG:
            case TURBO_AUTH_AUTH:
                // Exactly one suggestion whose login is allowed: sign in to it through
                // onAuthRequired with its uid and post nothing. For example, one account whose
                // login is not allowed skips this, and because the list is not empty the
                // suggestions screen follows.
                if (accountSuggestions.getAccounts().size() == 1
                        && accountSuggestions.getAccounts().get(0).isLoginAllowed()) {
                    onAuthRequired.invoke(regTrack, accountSuggestions.getAccounts().get(0).getUid());
                    break;
                }
                if (!accountSuggestions.getAccounts().isEmpty()) {
                    // Two or more suggestions, or a single one whose login is not allowed, lead
                    // here; z decides whether the suggestions entry joins the back stack.
                    this.commonViewModel.getNavigationLiveData().postValue(buildSuggestionsScreen(regTrack, accountSuggestions, z));
                    break;
                }
                // Only an empty suggestion list reaches routeSuggestions.
                routeSuggestions(regTrack, accountSuggestions, registerNeoPhonishInteraction, regNotAllowedCallback);
                break;
            case LOGIN_RESTORE:
                // Login restore always shows suggestions, whatever their count, and always joins
                // the back stack.
                this.commonViewModel.getNavigationLiveData().postValue(buildSuggestionsScreen(regTrack, accountSuggestions, true));
                break;
            case NEOPHONISH_RESTORE:
            case NEOPHONISH_RESTORE_PASSWORD:
                // Neo-phonish restore takes the same single-account shortcut, but otherwise always
                // shows suggestions and never reaches routeSuggestions.
                if (accountSuggestions.getAccounts().size() == 1
                        && accountSuggestions.getAccounts().get(0).isLoginAllowed()) {
                    onAuthRequired.invoke(regTrack, accountSuggestions.getAccounts().get(0).getUid());
                    break;
                }
                this.commonViewModel.getNavigationLiveData().postValue(buildSuggestionsScreen(regTrack, accountSuggestions, true));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void routeSuggestions(
            RegTrack currentTrack,
            SuggestedAccounts accountSuggestions,
            RegisterNeoPViewModel registerNeoPhonishInteraction,
            Function0<Unit> regNotAllowedCallback
    ) {
        boolean contains = accountSuggestions.getTypes().contains(SuggestedAccounts.Type.PORTAL);
        boolean contains2 = accountSuggestions.getTypes().contains(SuggestedAccounts.Type.NEO_PHONISH);
        // Restore origins allow neo-phonish whatever the experiment flag says.
        boolean isRestore = currentTrack.getRegOrigin().isRestore();
        // neo-phonish registration is allowed by the experiment or by the track's origin
        boolean neoPhonishAllowed = this.experimentsSchema.isNeoPhonishRegistrationEnabled() || isRestore;
        boolean excludeLite = currentTrack.getProperties().getFilter().getExcludeLite();
        // Neo-phonish takes priority over portal when both types are present. For example, with
        // types {PORTAL, NEO_PHONISH}, the experiment on and excludeLite false, this branch runs;
        // with excludeLite true, the portal branch runs through chooseRoute instead.
        if (contains2 && neoPhonishAllowed && !excludeLite) {
            if (currentTrack.canRegisterNeoPhonish()) {
                // Registration starts through the view model, and nothing is posted from here.
                registerNeoPhonishInteraction.registerNeoP(currentTrack);
            } else {
                this.commonViewModel.getNavigationLiveData().postValue(buildSuggestedScreen(currentTrack));
            }
        } else if (contains) {
            this.commonViewModel.getNavigationLiveData().postValue(chooseRoute(currentTrack));
        } else {
            // Reached when neither route applies, for example when only NEO_PHONISH is offered
            // with the flag off on a non-restore track.
            regNotAllowedCallback.invoke();
        }
    }

    public final boolean shouldShowPortal(
            RegTrack currentTrack,
            SuggestedAccounts accountSuggestions
    ) {
        boolean contains = accountSuggestions.getTypes().contains(SuggestedAccounts.Type.PORTAL);
        boolean contains2 = accountSuggestions.getTypes().contains(SuggestedAccounts.Type.NEO_PHONISH);
        boolean z = this.experimentsSchema.isNeoPhonishRegistrationEnabled();
        boolean excludeLite = currentTrack.getProperties().getFilter().getExcludeLite();
        // Unlike routeSuggestions, any restore origin gives false here. Otherwise the result is
        // true when PORTAL is present, or when NEO_PHONISH is present with the experiment flag on
        // and excludeLite false.
        return !currentTrack.getRegOrigin().isRestore() && ((contains2 && z && !excludeLite) || contains);
    }

    public static void postRegistrationResult$default(
            RegistrationRouter registrationRouter,
            RegTrack regTrack,
            boolean z,
            int i,
            Object obj
    ) {
        // Bit 2 stands for the omitted flag, which then becomes true.
        if ((i & 2) != 0) {
            z = true;
        }
        registrationRouter.postRegistrationResult(regTrack, z);
    }

    public static void postResult$default(
            RegistrationRouter registrationRouter,
            RegTrack regTrack,
            PhoneConfirmationResult phoneConfirmationResult,
            boolean z,
            int i,
            Object obj
    ) {
        // Bit 4 stands for the omitted flag, which then becomes false, so the result is posted
        // without a pop-back parent.
        if ((i & 4) != 0) {
            z = false;
        }
        registrationRouter.postResult(regTrack, phoneConfirmationResult, z);
    }

    public static void routeRegTrack$default(
            RegistrationRouter registrationRouter,
            RegTrack regTrack,
            SuggestedAccounts suggestedAccounts,
            RegisterNeoPViewModel registerNeoPViewModel,
            Function2 function2,
            Function0 function0,
            boolean z,
            int i,
            Object obj
    ) {
        // Bit 32 stands for the sixth argument z, which then becomes true; the other arguments are
        // passed as given.
        if ((i & 32) != 0) {
            z = true;
        }
        registrationRouter.routeRegTrack(regTrack, suggestedAccounts, registerNeoPViewModel, function2, function0, z);
    }

    /**
     * Opens the lite account's sign-in once its registration is done.
     */
    public final void postLiteScreen(RegTrack regTrack) {
        this.commonViewModel.getNavigationLiveData().postValue(buildLiteAuthScreen(regTrack));
    }

    public final void showRegistration(RegTrack regTrack) {
        // showRegistration and showRegistrationStart both add their entries to the back stack.
        postRegistrationResult(regTrack, true);
    }

    public final void showRegistrationStart(RegTrack regTrack) {
        postRegistrationStart(regTrack, true);
    }

    public final void showLiteAuth(RegTrack regTrack) {
        // Posts the same entry as postLiteScreen.
        this.commonViewModel.getNavigationLiveData().postValue(buildLiteAuthScreen(regTrack));
    }
}
