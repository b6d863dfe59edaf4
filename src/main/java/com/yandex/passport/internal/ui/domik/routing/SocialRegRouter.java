/*
 * Routes registration tracks to screens by building BackStackEntry objects and posting them to the
 * navigation LiveData owned by CommonViewModel. Each create method pairs a fragment Callable with
 * that fragment's tag and a true flag. The show methods pick an entry, optionally give it a
 * popBack parent, and post it. LiveData.postValue may be called from any thread, and when several
 * posts happen before dispatch, only the last value is delivered. finishWithResult skips
 * navigation and passes the result to DomikRouter.resumeTrack.
 */
package com.yandex.passport.internal.ui.domik.routing;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.routing.socialcredentials.SocialRegCredentialsFragment;
import com.yandex.passport.core.ui.domik.social.login.LoginFragment;
import com.yandex.passport.core.ui.domik.social.neophonish.NeoPhonishFragment;
import com.yandex.passport.internal.ui.domik.routing.socialphone.SocialRegPhoneFragment;
import com.yandex.passport.internal.ui.domik.social.smscode.SocialRegSmsCodeFragment;
import com.yandex.passport.internal.ui.domik.social.username.SocialRegUsernameFragment;
import com.yandex.passport.internal.ui.fragment.BackStackEntry;

public final class SocialRegRouter {

    public final CommonViewModel commonViewModel;
    public final ExperimentsSchema experimentsSchema;
    public final DomikRouter domikRouter;

    public SocialRegRouter(CommonViewModel commonViewModel,
                           ExperimentsSchema experimentsSchema,
                           DomikRouter domikRouter) {
        this.commonViewModel = commonViewModel;
        this.experimentsSchema = experimentsSchema;
        this.domikRouter = domikRouter;
    }

    public void showResultDialog(@NonNull DomikTrack regTrack, @NonNull PhoneConfirmationResult result) {
        commonViewModel.getNavigationLiveData().postValue(createResultInfo(regTrack, result));
    }

    public void showNextStep(@NonNull DomikTrack track) {
        // Example: step name "complete_neophonish" goes to showStep with clear set. Any other
        // name, including null, since equals is called on the literal, goes to the phone-entry
        // screen with a popBack parent.
        if ("complete_neophonish".equals(track.getStepName())) {
            showStep(track, true);
        } else {
            commonViewModel.getNavigationLiveData()
                    .postValue(createCompleteInfo(track)
                            .setParent(BackStackEntry.popBack()));
        }
    }

    public void showDefaultScreen(@NonNull DomikTrack track) {
        commonViewModel.getNavigationLiveData().postValue(chooseStartInfo(track));
    }

    @NonNull
    public BackStackEntry createLoginInfo(@NonNull DomikTrack track) {
        return new BackStackEntry(
                new PhonishRegFragmentCallable(track),
                SocialRegCredentialsFragment.TAG, true);
    }

    @NonNull
    public BackStackEntry createNeophonishInfo(@NonNull DomikTrack track) {
        return new BackStackEntry(
                new LoginFragmentCallable(track),
                LoginFragment.TAG,
                true);
    }

    @NonNull
    public BackStackEntry chooseStartInfo(@NonNull DomikTrack track) {
        // Any one of the three conditions is enough. Example: experiment off, account not enabled
        // and no social auth result give false.
        boolean isNeoPhonishAccount = experimentsSchema.isNeoPhonishEnabled()
                || track.getMasterAccount().isEnabled()
                || track.getSocialAuthResult() != null;
        // When the flag is true, isSocialStep picks the NeoPhonishFragment entry or the
        // LoginFragment entry. When it is false, the SocialRegCredentialsFragment entry is used
        // whatever isSocialStep says.
        return isNeoPhonishAccount
                ? track.isSocialStep() ? createSocialInfo(track) : createNeophonishInfo(track)
                : createLoginInfo(track);
    }

    @NonNull
    public BackStackEntry createSocialInfo(@NonNull DomikTrack track) {
        return new BackStackEntry(
                new NeoPhonishFragmentCallable(track),
                NeoPhonishFragment.TAG,
                true);
    }

    @NonNull
    public BackStackEntry createCompleteInfo(@NonNull DomikTrack track) {
        return new BackStackEntry(
                new SocialFragmentCallable(track),
                SocialRegPhoneFragment.TAG,
                true
        );
    }

    @NonNull
    public BackStackEntry createNameInfo(@NonNull DomikTrack track) {
        return new BackStackEntry(new NameInputFragmentCallable(track), SocialRegUsernameFragment.TAG, true);
    }

    public void showStep(@NonNull DomikTrack regTrack, boolean clear) {
        BackStackEntry info;
        // TextUtils.isEmpty treats null as empty. Example: first name "Ann" with last name "" or
        // null still routes to name input.
        final boolean isNameStep = TextUtils.isEmpty(regTrack.getFirstName()) || TextUtils.isEmpty(regTrack.getLastName());
        if (isNameStep) {
            info = createNameInfo(regTrack);
        } else {
            info = chooseStartInfo(regTrack);
        }
        // With clear set, the entry gets a popBack parent. Without it, the entry is simply posted
        // as is.
        if (clear) {
            info = info.setParent(BackStackEntry.popBack());
        }
        commonViewModel.getNavigationLiveData().postValue(info);
    }

    public void showSocialStep(@NonNull DomikTrack track) {
        commonViewModel.getNavigationLiveData().postValue(createSocialInfo(track));
    }

    @NonNull
    public BackStackEntry createResultInfo(@NonNull DomikTrack regTrack, @NonNull PhoneConfirmationResult result) {
        // The DIALOG transition makes this entry differ from the router's other entries. They all
        // use the default transition.
        return new BackStackEntry(
                new ResultDialogFragmentCallable(regTrack, result),
                SocialRegSmsCodeFragment.TAG,
                true,
                BackStackEntry.Transition.DIALOG
        );
    }

    public void finishWithResult(@NonNull final DomikTrack track, @NonNull final DomikResult domikResult) {
        // No navigation entry is posted here; the track and result go straight to DomikRouter.
        domikRouter.resumeTrack(track, domikResult);
    }
}
