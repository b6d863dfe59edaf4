/*
 * Turns sign-in steps into BackStackEntry objects and posts them to the shared CommonViewModel's
 * navigation stream. Each build method pairs a Callable, which creates the fragment when called,
 * with that fragment's tag, a back-stack flag and sometimes a transition. Each post method builds
 * one entry and posts it, and the show methods forward to the post methods. The static $default
 * methods read a bitmask to fill in omitted arguments before they delegate. Nothing here keeps
 * state apart from the view model reference.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.phonish.AuthBySmsFragment;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.domik.lite.LiteMessageSentFragment;
import com.yandex.passport.a.u.i.login.DomikLoginFragment;
import com.yandex.passport.a.u.i.password.PasswordFragment;
import com.yandex.passport.a.u.i.totp.TotpFragment;
import com.yandex.passport.internal.ui.fragment.BackStackEntry;

public final class AuthRouter {

    /**
     * Every post and show method here sends its entry to this view model's navigation stream.
     */
    public final CommonViewModel commonViewModel;

    public AuthRouter(CommonViewModel commonViewModel) {
        this.commonViewModel = commonViewModel;
    }

    /**
     * Password screen entry. errorCode goes to the fragment callable, and postAuth and the default
     * overload pass null for it.
     */
    public final BackStackEntry buildAuthScreen(AuthTrack authTrack, EventError errorCode, boolean addToBackStack) {
        BackStackEntry backStackEntry = new BackStackEntry(new AuthCallable(authTrack, errorCode), PasswordFragment.TAG, addToBackStack);
        return backStackEntry;
    }

    /**
     * Captcha entries always go on the back stack and use Transition.NONE.
     */
    public final BackStackEntry buildCaptchaScreen(AuthTrack authTrack, String captchaUrl) {
        BackStackEntry backStackEntry = new BackStackEntry(new CaptchaCallable(authTrack,
                captchaUrl), CaptchaFragment.TAG, true, BackStackEntry.Transition.NONE);
        return backStackEntry;
    }

    /**
     * The callable builds the lite message-sent screen for the track, and addToBackStack is the
     * entry's own back-stack flag.
     */
    public final BackStackEntry buildLiteTrackScreen(LiteTrack litTrack, boolean addToBackStack) {
        BackStackEntry backStackEntry = new BackStackEntry(new RegistrationFragmentCallable(litTrack), LiteMessageSentFragment.TAG, addToBackStack);
        return backStackEntry;
    }

    /**
     * Login screen that carries an error; the entry's back-stack flag is fixed at false.
     */
    public final BackStackEntry buildLoginWithError(AuthTrack authTrack, EventError errorCode) {
        BackStackEntry backStackEntry = new BackStackEntry(new LoginErrorCallable(authTrack, errorCode), DomikLoginFragment.TAG, false);
        return backStackEntry;
    }

    /**
     * addToBackStack goes to the callable, not to the entry, whose own flag is always false;
     * showPassword passes isAccountChangingAllowed in this position.
     */
    public final BackStackEntry buildPasswordStep(AuthTrack authTrack, boolean addToBackStack) {
        BackStackEntry backStackEntry = new BackStackEntry(new PasswordStepCallable(authTrack,
                addToBackStack), PasswordFragment.TAG, false);
        return backStackEntry;
    }

    /**
     * Uses the same tag as buildAuthScreen but always joins the back stack, with Transition.NONE.
     */
    public final BackStackEntry buildPasswordWithError(AuthTrack authTrack, EventError errorCode) {
        BackStackEntry backStackEntry = new BackStackEntry(new PasswordErrorCallable(authTrack,
                errorCode), PasswordFragment.TAG, true, BackStackEntry.Transition.NONE);
        return backStackEntry;
    }

    public final BackStackEntry buildResultDialog(
            AuthTrack authTrack,
            PhoneConfirmationResult result,
            boolean addToBackStack
    ) {
        // Shown as a dialog under the SMS auth fragment's tag; addToBackStack is passed through
        // unchanged.
        BackStackEntry backStackEntry = new BackStackEntry(new ResultDialogCallable(authTrack,
                result), AuthBySmsFragment.Companion.getTag(), addToBackStack, BackStackEntry.Transition.DIALOG);
        return backStackEntry;
    }

    public final BackStackEntry buildTotpScreen(AuthTrack authTrack) {
        // The TOTP entry always joins the back stack.
        BackStackEntry backStackEntry = new BackStackEntry(new AuthFragmentCallable(authTrack), TotpFragment.TAG, true);
        return backStackEntry;
    }

    public static BackStackEntry buildAuthScreen$default(
            AuthRouter authRouter,
            AuthTrack authTrack,
            EventError eventError,
            boolean z,
            int i,
            Object obj
    ) {
        // Bit 2 marks eventError as omitted, so it becomes null, and bit 4 marks z as omitted, so
        // it becomes true. For example, i = 6 sets both bits, so buildAuthScreen(track, null,
        // true) runs whatever eventError and z held. obj is never read.
        if ((i & 2) != 0) {
            eventError = null;
        }
        if ((i & 4) != 0) {
            z = true;
        }
        return authRouter.buildAuthScreen(authTrack, eventError, z);
    }

    public static void postAuth$default(
            AuthRouter authRouter,
            AuthTrack authTrack,
            boolean z,
            int i,
            Object obj
    ) {
        // Bit 2 stands for the omitted flag, which then becomes true.
        if ((i & 2) != 0) {
            z = true;
        }
        authRouter.postAuth(authTrack, z);
    }

    public static void postLiteTrack$default(
            AuthRouter authRouter,
            LiteTrack litTrack,
            boolean z,
            int i,
            Object obj
    ) {
        if ((i & 2) != 0) {
            z = true;
        }
        authRouter.postLiteTrack(litTrack, z);
    }

    public final void postAuth(AuthTrack authTrack, boolean addToBackStack) {
        this.commonViewModel.getNavigationLiveData().postValue(buildAuthScreen(authTrack, null, addToBackStack));
    }

    public final void postCaptchaResult(AuthTrack authTrack, String captchaUrl) {
        BackStackEntry buildCaptchaScreen = buildCaptchaScreen(authTrack, captchaUrl);
        // With mask 6 this becomes a password entry with no error that does join the back stack,
        // even though false is passed for z.
        BackStackEntry authBackStack = buildAuthScreen$default(this, authTrack, null, false, 6, null);
        // The captcha entry carries the password entry as its parent, and only the captcha entry
        // is posted.
        buildCaptchaScreen.setParent(authBackStack);
        this.commonViewModel.getNavigationLiveData().postValue(buildCaptchaScreen);
    }

    public final void postCaptchaScreen(AuthTrack track, String captchaUrl) {
        this.commonViewModel.getNavigationLiveData().postValue(buildCaptchaScreen(track, captchaUrl));
    }

    public final void postEventError(AuthTrack authTrack, EventError eventError) {
        this.commonViewModel.getNavigationLiveData().postValue(buildLoginWithError(authTrack, eventError));
    }

    public final void postLiteTrack(LiteTrack track, boolean addToBackStack) {
        this.commonViewModel.getNavigationLiveData().postValue(buildLiteTrackScreen(track, addToBackStack));
    }

    public final void postPasswordError(AuthTrack authTrack, EventError errorCode) {
        this.commonViewModel.getNavigationLiveData().postValue(buildPasswordWithError(authTrack, errorCode));
    }

    public final void postPasswordStep(AuthTrack authTrack, boolean addToBackStack) {
        this.commonViewModel.getNavigationLiveData().postValue(buildPasswordStep(authTrack, addToBackStack));
    }

    public final void postResult(
            AuthTrack authTrack,
            PhoneConfirmationResult result,
            boolean addToBackStack
    ) {
        this.commonViewModel.getNavigationLiveData().postValue(buildResultDialog(authTrack,
                result, addToBackStack));
    }

    public final void postTotp(AuthTrack authTrack) {
        this.commonViewModel.getNavigationLiveData().postValue(buildTotpScreen(authTrack));
    }

    public final void showAuth(AuthTrack authTrack) {
        // Posts a TOTP entry whose parent is an error-free password entry built with mask 6, the
        // same way postCaptchaResult handles the captcha, rather than the password screen itself.
        BackStackEntry buildTotpScreen = buildTotpScreen(authTrack);
        BackStackEntry authBackStack = buildAuthScreen$default(this, authTrack, null, false, 6, null);
        buildTotpScreen.setParent(authBackStack);
        this.commonViewModel.getNavigationLiveData().postValue(buildTotpScreen);
    }

    /*
     * The names the view models call the post methods by.
     */

    public final void showAuthSms(AuthTrack authTrack, PhoneConfirmationResult result, boolean addToBackStack) {
        // showAuthSms and showSmsCode both post the same result dialog through postResult.
        postResult(authTrack, result, addToBackStack);
    }

    public final void showSmsCode(AuthTrack authTrack, PhoneConfirmationResult result, boolean addToBackStack) {
        postResult(authTrack, result, addToBackStack);
    }

    public final void showMagicLinkSent(LiteTrack track, boolean addToBackStack) {
        postLiteTrack(track, addToBackStack);
    }

    public static void showMagicLinkSent(AuthRouter authRouter, LiteTrack track, boolean z, int i, Object obj) {
        // Bit 2 of i makes the back-stack flag true before postLiteTrack runs.
        postLiteTrack$default(authRouter, track, z, i, obj);
    }

    public final void showLiteTrack(LiteTrack track, boolean addToBackStack) {
        postLiteTrack(track, addToBackStack);
    }

    public final void showPassword(AuthTrack authTrack, boolean isAccountChangingAllowed) {
        // The account-changing flag arrives in buildPasswordStep's addToBackStack slot, so it
        // reaches the callable and not the entry.
        postPasswordStep(authTrack, isAccountChangingAllowed);
    }

    /**
     * An omitted isAccountChangingAllowed becomes false, as the view models pass it elsewhere.
     */
    public static void showPassword(AuthRouter authRouter, AuthTrack authTrack, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        authRouter.postPasswordStep(authTrack, z);
    }

    public final void showPasswordWithError(AuthTrack authTrack, EventError errorCode) {
        postPasswordError(authTrack, errorCode);
    }

    public final void showCaptcha(AuthTrack authTrack, String captchaUrl) {
        // Goes through postCaptchaResult, so the captcha gets a password parent; postCaptchaScreen
        // posts the captcha without one.
        postCaptchaResult(authTrack, captchaUrl);
    }

    public final void showError(AuthTrack authTrack, EventError errorCode) {
        // Errors shown this way open the login screen, not the password screen.
        postEventError(authTrack, errorCode);
    }
}
