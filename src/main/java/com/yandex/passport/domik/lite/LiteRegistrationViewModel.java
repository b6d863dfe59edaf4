/*
 * Runs the lite registration step. registrationSender is exposed through getRegistrationSender and
 * is given liteRegState as its DomikErrors; its callback objects hold this view model and can
 * reach onAuthSuccess, onRegRequired and the error event through the static access methods.
 * onAuthSuccess records authSuccess and hands the track and result to domikRouter. onRegRequired
 * records regRequired and passes the track together with authSender to liteRegRouter. A
 * MailAppChooserTask built with ItemsObserverLambda is held in smsRetrieverSender and is started
 * again by restartSmsRetriever.
 */
package com.yandex.passport.domik.lite;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Clock;
import com.yandex.passport.internal.analytics.AnalyticsEvents.AuthResultEvent;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.auth.flow.MailAppChooserTask;
import com.yandex.passport.auth.flow.RegisterLiteViewModel;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.ui.domik.tracks.AccountItem;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.ui.domik.lite.LiteRegRouter;
import com.yandex.passport.ui.widget.SafeMutableLiveData;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

import java.util.List;

import kotlin.collections.EmptyList;

public final class LiteRegistrationViewModel extends DomikBaseViewModel {

    public final LiteRegRouter liteRegRouter;
    public final MailAppChooserTask smsRetrieverSender;
    public final DomikRouter domikRouter;
    /**
     * Starts as the empty list, so readers get a non-null value before any accounts are known.
     */
    public final SafeMutableLiveData<List<AccountItem>> accountsState;
    /**
     * Fully qualified because this class also imports the other DomikRouter type, the one used by
     * domikRouter.
     */
    public final com.yandex.passport.auth.flow.DomikRouter registrationSender;
    public final RegisterLiteViewModel authSender;
    public final DomikStatefulReporter statefulReporter;
    /**
     * Separate from the inherited errors field; getErrors returns this one.
     */
    public final DomikErrors liteRegState;

    public LiteRegistrationViewModel(LoginHelper loginHelper,
                                     ClientChooser clientChooser,
                                     Clock clock,
                                     LiteRegRouter liteRegRouter,
                                     DomikRouter domikRouter,
                                     Context applicationContext,
                                     DomikStatefulReporter statefulReporter) {
        this.liteRegRouter = liteRegRouter;
        this.domikRouter = domikRouter;
        this.statefulReporter = statefulReporter;
        // One DomikErrors object serves both as the event sink of registrationSender and as the
        // value returned by getErrors().
        DomikErrors liteRegEvents = new DomikErrors();
        this.liteRegState = liteRegEvents;
        this.registrationSender = registerInteraction(new com.yandex.passport.auth.flow.DomikRouter(clientChooser,
                loginHelper,
                clock,
                liteRegEvents,
                new OnSuccessResultReference(this),
                new OnErrorEventReference(this),
                new OnRegistrationReference(this)));
        // Not used directly here. onRegRequired passes it to liteRegRouter.goToNextStep.
        this.authSender = registerInteraction(new RegisterLiteViewModel(
                loginHelper,
                new OnSuccessLambda(this),
                new OnErrorLambda(this)));
        this.accountsState = SafeMutableLiveData.Companion.create(EmptyList.INSTANCE);
        this.smsRetrieverSender = registerInteraction(new MailAppChooserTask(
                applicationContext,
                new ItemsObserverLambda(this)));
    }

    public static final DomikErrors accessErrors(LiteRegistrationViewModel viewModel) {
        // Reads the inherited errors field directly, not getErrors(), so callers get the base
        // object rather than liteRegState.
        return viewModel.errors;
    }

    public static final LiteRegRouter accessLiteRegRouter(LiteRegistrationViewModel viewModel) {
        return viewModel.liteRegRouter;
    }

    public static final DomikStatefulReporter accessStatefulReporter(LiteRegistrationViewModel viewModel) {
        return viewModel.statefulReporter;
    }

    @Override
    @NonNull
    public DomikErrors getErrors() {
        return this.liteRegState;
    }

    @NonNull
    public final SafeMutableLiveData<List<AccountItem>> getAccountsState() {
        return accountsState;
    }

    @NonNull
    public final com.yandex.passport.auth.flow.DomikRouter getRegistrationSender() {
        return registrationSender;
    }

    public final void restartSmsRetriever() {
        // Calls start on the same MailAppChooserTask held since construction; no new task is
        // created.
        smsRetrieverSender.start();
    }

    public static final void accessOnRegRequired(LiteRegistrationViewModel viewModel, LiteTrack track) {
        viewModel.onRegRequired(track);
    }

    public static final void accessOnAuthSuccess(LiteRegistrationViewModel viewModel, LiteTrack track, DomikResult result) {
        viewModel.onAuthSuccess(track, result);
    }

    public final void onAuthSuccess(@NonNull LiteTrack track, @NonNull DomikResult result) {
        // Records the event before routing; the false and true flags go to
        // DomikRouter.startLiteTrack unchanged.
        statefulReporter.reportEvent(AuthResultEvent.authSuccess);
        domikRouter.startLiteTrack(track, result, false, true);
    }

    public static final void accessShowError(LiteRegistrationViewModel viewModel, LiteTrack track, EventError errorCode) {
        // Posts the given code as it is, without the throwable-to-code conversion that
        // MagicLinkViewModel.accessShowError performs.
        viewModel.getErrorCodeEvent().postValue(errorCode);
    }

    public final void onRegRequired(@NonNull LiteTrack track) {
        statefulReporter.reportEvent(AuthResultEvent.regRequired);
        // authSender is handed over together with the track; this is the only place it leaves this
        // class.
        liteRegRouter.goToNextStep(track, authSender);
    }
}
