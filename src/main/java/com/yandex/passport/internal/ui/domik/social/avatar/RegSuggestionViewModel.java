/*
 * Drives the choice among suggested accounts during registration. It mirrors the loading and error
 * state of an injected DomikViewModel through two observeForever observers. It also owns three
 * child view models (PhoneConfirmationViewModel, PhoneConfirmViewModel and RegisterNeoPViewModel)
 * that share this model's errors. Picking an account reports an analytics event and hands the
 * track and account, with three action objects, to DomikRouter. The observers attached in the
 * constructor are detached in onCleared, and these two steps must stay paired.
 */
package com.yandex.passport.internal.ui.domik.social.avatar;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.AnalyticsEvents.RegSuggestionEvent;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.PhoneConfirmViewModel;
import com.yandex.passport.auth.flow.PhoneConfirmationViewModel;
import com.yandex.passport.auth.flow.RegisterNeoPViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.model.SuggestedAccounts.SuggestedAccount;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.a.u.i.login.DomikViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RegSuggestionViewModel extends DomikBaseViewModel {

    public final DomikRouter domikRouter;

    public final DomikViewModel identifierViewModel;

    public final PhoneConfirmationViewModel<RegTrack> regTrack;

    public final PhoneConfirmViewModel loginViewModel;

    public final RegisterNeoPViewModel accountViewModel;

    public final DomikStatefulReporter statefulReporter;

    public final RegistrationRouter regRouter;

    /**
     * Kept in a field rather than created inline, so that onCleared can pass removeObserver the
     * same instance that observeForever registered.
     */
    private final AvatarLoadingObserver loadingObserver;

    /**
     * Paired the same way as loadingObserver, but for the errors LiveData.
     */
    private final AvatarErrorObserver errorObserver;

    public RegSuggestionViewModel(DomikRouter domikRouter, DomikStatefulReporter statefulReporter,
                                  LoginHelper loginHelper, RegistrationRouter regRouter, ClientChooser clientChooser, ContextUtils contextUtils, DomikViewModel identifierViewModel) {
        super();
        // loginHelper, clientChooser and contextUtils are checked but not stored; they are only
        // passed on to the child view models built below.
        Intrinsics.checkNotNullParameter(domikRouter, "domikRouter");
        Intrinsics.checkNotNullParameter(statefulReporter, "statefulReporter");
        Intrinsics.checkNotNullParameter(loginHelper, "loginHelper");
        Intrinsics.checkNotNullParameter(regRouter, "regRouter");
        Intrinsics.checkNotNullParameter(clientChooser, "clientChooser");
        Intrinsics.checkNotNullParameter(contextUtils, "contextUtils");
        Intrinsics.checkNotNullParameter(identifierViewModel, "identifierViewModel");
        this.domikRouter = domikRouter;
        this.statefulReporter = statefulReporter;
        this.regRouter = regRouter;
        this.identifierViewModel = identifierViewModel;
        // observeForever needs no lifecycle owner, so these observers stay attached even when no
        // screen is observing. Each one holds a reference to this model until onCleared().
        this.loadingObserver = new AvatarLoadingObserver(this);
        this.errorObserver = new AvatarErrorObserver(this);
        // observeForever delivers the current value at once if the LiveData already holds one, so
        // any loading or error state already in identifierViewModel is copied here during
        // construction.
        identifierViewModel.getLoadingLiveData().observeForever(this.loadingObserver);
        identifierViewModel.getErrorsLiveData().observeForever(this.errorObserver);
        // All three children receive this.errors, the field set up by DomikBaseViewModel, which
        // exists once super() has run, so their failures land in this model's errors. Each action
        // object gets this model and reads its fields through the static accessors below.
        this.regTrack = this.addViewModel(
                new PhoneConfirmationViewModel(
                        clientChooser,
                        contextUtils,
                        this.errors,
                        new SmsSentAction(this),
                        new TrackLoginAction(this)));
        this.loginViewModel = this.addViewModel(new PhoneConfirmViewModel(loginHelper, this.errors,
                new NeoPhonishAuthSuccessAction(this),
                new CompleteRegTrackAction(this)));
        this.accountViewModel = this.addViewModel(new RegisterNeoPViewModel(loginHelper, this.errors,
                new RegistrationSuccessAction(this)));
    }

    @Override
    public void onCleared() {
        // Detaching before super.onCleared() stops identifierViewModel's LiveData from holding
        // this model and writing into its LiveData after it has been cleared.
        identifierViewModel.getLoadingLiveData().removeObserver(this.loadingObserver);
        identifierViewModel.getErrorsLiveData().removeObserver(this.errorObserver);
        super.onCleared();
    }

    // Accessors for the action classes of this package.
    public static final PhoneConfirmViewModel getLoginViewModel(RegSuggestionViewModel viewModel) {
        return viewModel.loginViewModel;
    }

    public static final DomikRouter getDomikRouter(RegSuggestionViewModel viewModel) {
        return viewModel.domikRouter;
    }

    public static final DomikViewModel getIdentifierViewModel(RegSuggestionViewModel viewModel) {
        return viewModel.identifierViewModel;
    }

    public static final PhoneConfirmationViewModel getRegTrack(RegSuggestionViewModel viewModel) {
        return viewModel.regTrack;
    }

    public static final DomikStatefulReporter getStatefulReporter(RegSuggestionViewModel viewModel) {
        return viewModel.statefulReporter;
    }

    public final RegistrationRouter getRegRouter() {
        return this.regRouter;
    }

    public final RegisterNeoPViewModel getAccountViewModel() {
        return this.accountViewModel;
    }

    /**
     * Called by AvatarRetryClickListener with the fragment's track and the row's current account.
     * Both arguments must be non-null.
     */
    public final void onSuggestedAccountSelected(RegTrack regTrack, SuggestedAccount selectedSuggestedAccount) {
        Intrinsics.checkNotNullParameter(regTrack, "regTrack");
        Intrinsics.checkNotNullParameter(selectedSuggestedAccount, "selectedSuggestedAccount");
        // The selection event is recorded before routing, so it is reported even if
        // handleSuggestedAccount throws.
        this.statefulReporter.reportEvent(RegSuggestionEvent.suggestionSelected);
        // Routing is left to DomikRouter. The three actions receive this model, and two of them
        // also get the track and the account, so each one can continue the flow from here.
        this.domikRouter.handleSuggestedAccount(regTrack, selectedSuggestedAccount,
                new UidSelectedAction(this, regTrack, selectedSuggestedAccount),
                new NoAuthMethodsErrorAction(this),
                new AccountAvatarAction(this, selectedSuggestedAccount, regTrack));
    }
}
