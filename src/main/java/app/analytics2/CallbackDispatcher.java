/*
 * Routes many different callback interfaces to one captured target object, with one class serving
 * them all. Each constructor stores a fixed kind number chosen by the static type of its argument.
 * The switches in accept, a_7 and a(Object) use that number to pick a branch. Every other method
 * ignores kind and simply casts target to the type it needs, so calling a method meant for another
 * target throws ClassCastException. Both fields are final, so one instance serves one target for
 * its whole life.
 */
package app.analytics2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import app.callbacks2.AccountsState;
import reactive.Runner;
import reactive.CombinerListener;
import app.analytics.BookmarksAnalytics;
import app.analytics.SearchSuggestAnalytics;
import app.functions2.GoogleBillingRepository;
import crashlytics.breadcrumbs.BreadcrumbEvent;
import crashlytics.breadcrumbs.BreadcrumbHandler;
import crashlytics.breadcrumbs.CrashlyticsBreadcrumbRegistrar;
import io.reactivex.subjects.BehaviorSubject;
import app.content.model.ContentMetadata;
import deferred.DeferredProvider;
import inject.Provider;
import eventlog.EventLogger;
import app.functions.Function0;
import kotlin.jvm.functions.Function1;
import logging.Logger;
import app.music.content.MusicConnectModule;
import app.device.Result2;
import app.payment.SubscriptionPurchaseOrderStatus;
import io.reactivex.SingleEmitter;
import app.results.ResultDispatcher;
import app.scenario.state.ScenarioInformerAccess;
import app.loaders.StartSectionResolver;
import app.state2.ResourceState;
import app.state2.StateLiveDataHelper;
import suggest.SuggestModel;
import com.google.android.gms.tasks.Task;
import time.OffsetClock;
import app.tv.model.TvChannelsModel;
import user.UserSubscription;

import com.yandex.music.sdk.helper.MusicScenarioInformerImpl;
import com.yandex.music.sdk.queues.QueueRestoreCallback;
import com.yandex.music.sdk.queues.QueuesFacade;
import com.yandex.passport.async.n_2;
import com.yandex.passport.a.u.l.loginmethods.BindSocialWebMethod;
import com.yandex.passport.a.u.l.loginmethods.BrowserMailAction;
import com.yandex.passport.a.u.l.loginmethods.BrowserSocialAction;
import com.yandex.passport.a.u.l.loginmethods.NativeMailOauthMethod;
import com.yandex.passport.a.u.l.loginmethods.NativeMailPasswordMethod;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaViewModel;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;

import ru.syreno.billing.model.google.BillingActionPerformer;
import ru.syreno.billing.model.google.GetNotCompletedPurchasesAction;
import ru.syreno.billing.model.google.NotCompletedPurchasesError;
import ru.syreno.billing.model.google.NotCompletedPurchasesSuccess;
import ru.syreno.domain.viewmodel.InAppPurchaseException;
import ru.syreno.data.exception.InvalidPurchaseStatusException;
import ru.syreno.data.model.payment.FilmPurchaseOrder;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.model.updater.UpdateInfo;
import ru.syreno.domain.analytics.ProfileAnalytics;
import ru.syreno.domain.model.MusicEntity;
import ru.syreno.domain.model.PaymentSession;
import ru.syreno.domain.model.SelectionWindow;
import ru.syreno.domain.music.MusicConnectNavigatorHelper;
import ru.syreno.domain.sport.SportEventUpdaterImpl;
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel;
import ru.syreno.domain.viewmodel.AutologinNotAvailableException;
import ru.syreno.domain.viewmodel.BaseChannelPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.BaseHdUserProfileViewModel;
import ru.syreno.domain.viewmodel.BaseNewCardFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.BasePassportAuthViewModel;
import ru.syreno.domain.viewmodel.BasePaymentViewModel;
import ru.syreno.domain.viewmodel.BaseSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.BaseSportItemsViewModel;
import ru.syreno.domain.viewmodel.BaseSuggestViewModel;
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.InputFilmPromocodeViewModel;
import ru.syreno.domain.viewmodel.NotEnoughMoneyException;
import ru.syreno.domain.viewmodel.UserProfileData;

public final class CallbackDispatcher implements BreadcrumbHandler, DeferredProvider.Listener, com.google.android.gms.tasks.a_2, com.yandex.passport.a.n.a_2, n_2, QueueRestoreCallback, io.reactivex.b_2, ResultDispatcher.Handler2, CombinerListener, Runner {

    // Selects which of the captured callbacks this instance runs.
    public final int kind;
    /**
     * The runtime type must match the cast done by whichever method or switch branch is called.
     */
    public final Object target;

    @Override
    public void a(SingleEmitter emitter) {
        // Does not check kind; it is meant for the kind 12 instance built from a
        // GoogleBillingRepository.
        final GoogleBillingRepository repository = (GoogleBillingRepository) this.target;
        // The emitter is passed both to the success object and to the error object given to the
        // billing action, which then runs on the repository's billing client.
        new BillingActionPerformer(repository.billingClient, GetNotCompletedPurchasesAction.INSTANCE, new NotCompletedPurchasesSuccess(emitter), new NotCompletedPurchasesError(emitter)).execute();
    }

    @Override
    public void accept(Object value) throws InAppPurchaseException, InvalidPurchaseStatusException, NotEnoughMoneyException {
        // Kinds with no case here fall to default and are read as a FilmPurchaseOrder. For
        // example, kind 29 (InputFilmPromocodeViewModel) lands there. Default sits in the middle
        // of the source, but Java matches cases by value, so kinds 24 to 28 still reach their own
        // branches.
        switch (this.kind) {
            case 14: {
                final BehaviorSubject contentCacher = (BehaviorSubject) this.target;
                // The incoming value is ignored, and each call pushes the Empty result into the
                // subject.
                contentCacher.onNext(Result2.Empty.INSTANCE);
                return;
            }
            case 15: {
                final SportEventUpdaterImpl sportEventUpdater = (SportEventUpdaterImpl) this.target;
                SportItem.Event event = (SportItem.Event) value;
                // The event is stored first, and then the listener is told if one is set. With a
                // null listener the event is only stored.
                sportEventUpdater.set(event);
                Function1 listener = sportEventUpdater.eventListener;
                if (listener != null) {
                    listener.invoke(event);
                    return;
                }
                return;
            }
            case 16: {
                final TvPlayerViewModel tvPlayerViewModel = (TvPlayerViewModel) this.target;
                TvChannelsModel model = (TvChannelsModel) value;
                // The clock is built from the model's current time and the view model's system
                // time provider. It then becomes the view model's time provider, and its time is
                // posted to the current-time live data.
                OffsetClock currentTimeMillis = new OffsetClock(model.currentTime.getTime(), tvPlayerViewModel.getSystemTimeProvider());
                tvPlayerViewModel.setTimeProvider(currentTimeMillis);
                tvPlayerViewModel.getCurrentTimeLive().postValue(currentTimeMillis.getTime());
                tvPlayerViewModel.getSelectedChannelIndexLiveProvider().updatePrograms(livemappers.ChannelsToLiveProgramsKt.channelsToLivePrograms(model.channels));
                // The programs are replaced before the refresh, so observers are told only once the
                // new list is in place.
                tvPlayerViewModel.getSelectedChannelIndexLiveProvider().refreshCurrentPrograms();
                return;
            }
            case 18: {
                final BaseChannelPlayerActivityViewModel channelViewModel = (BaseChannelPlayerActivityViewModel) this.target;
                ContentMetadata contentMetadata = (ContentMetadata) value;
                channelViewModel.setFallbackSource(contentMetadata);
                return;
            }
            case 19: {
                final BaseHdUserProfileViewModel profileViewModel = (BaseHdUserProfileViewModel) this.target;
                UpdateInfo info = (UpdateInfo) value;
                // The same action type drives both the notification and the button type. postValue
                // hands the button type to the main thread, so this branch may run off it.
                profileViewModel.showUpdaterNotification(info.getActionType());
                final UserProfileData.UpdaterButtonType buttonType = profileViewModel.getUpdaterButtonType(info.getActionType());
                profileViewModel.getUpdaterButtonType().postValue(buttonType);
                return;
            }
            case 22: {
                ((BasePaymentViewModel) this.target).handleError((Throwable) value);
                return;
            }
            case 20: {
                final BasePaymentViewModel viewModel = (BaseNewCardFilmPaymentViewModel) this.target;
                PaymentSession session = (PaymentSession) value;
                // Both the status and the error code are read from the session's purchase order.
                viewModel.handlePurchaseStatus(session.getPurchaseOrder().getStatus(), session.getPurchaseOrder().getErrorCode());
                return;
            }
            case 21: {
                final BasePassportAuthViewModel authViewModel = (BasePassportAuthViewModel) this.target;
                Throwable error = (Throwable) value;
                // When autologin is not available, the code loads the account list instead of
                // reporting an error. Every other throwable is posted as an error state on the
                // auth live data.
                if (error instanceof AutologinNotAvailableException) {
                    authViewModel.loadAccountsInner();
                    return;
                } else {
                    final MutableLiveData<ResourceState<AccountsState>> liveData = authViewModel.getAuthStateLiveData();
                    StateLiveDataHelper.postError(liveData, error);
                    return;
                }
            }
            case 27: {
                final BasePaymentViewModel execSubscriptionPaymentViewModel = (ExecSubscriptionPaymentViewModel) this.target;
                SubscriptionPurchaseOrderStatus status = (SubscriptionPurchaseOrderStatus) value;
                // The status, error code and 3-D Secure transaction info all come from one status
                // object.
                execSubscriptionPaymentViewModel.handleThreeDSecureStatus(status.getStatus(), status.getErrorCode(), status.getThreeDSecureTransactionInfo());
                return;
            }
            case 23: {
                final BaseSelectionWindowViewModel selectionViewModel = (BaseSelectionWindowViewModel) this.target;
                Pair pair = (Pair) value;
                // Only the pair's first element is kept, cast to a Map. The second element is
                // ignored.
                selectionViewModel.subscriptionOptions = (Map) pair.getFirst();
                return;
            }
            default: {
                FilmPurchaseOrder order = (FilmPurchaseOrder) value;
                // The method throws only when all three flags agree: not success, new, and waiting
                // for payment. For example, success=false, new=true, wait=true throws.
                // Success=false, new=true, wait=false returns normally, as does any other
                // combination. The exception propagates to whoever called accept.
                if (!order.getStatus().getSuccess() && order.getStatus().getNew() && order.getStatus().getWaitForPayment()) {
                    throw new InvalidPurchaseStatusException(order.getStatus());
                }
                return;
            }
            case 25: {
                final BaseSuggestViewModel suggestViewModel = (BaseSuggestViewModel) this.target;
                Pair t = (Pair) value;
                // Clearing the query, storing the result, posting it and tracking it all happen
                // under the view model's lock, so no other holder of that lock sees a half-applied
                // update.
                synchronized (suggestViewModel.getLock()) {
                    suggestViewModel.setCurrentQuery(null);
                    suggestViewModel.setLastResult(t);
                    StateLiveDataHelper.postContent(suggestViewModel.getSearchResult(), t);
                    final SearchSuggestAnalytics searchSuggestAnalytics = suggestViewModel.evgenSuggestAnalytics;
                    String pendingQuery = suggestViewModel.getPendingQuery();
                    // A null pending query is reported as an empty string, and the pair's second
                    // element must be a SuggestModel.
                    searchSuggestAnalytics.trackSuggestLoaded(pendingQuery == null ? "" : pendingQuery, (SuggestModel) t.getSecond());
                }
                return;
            }
            case 24: {
                final BaseSportItemsViewModel sportItemsViewModel = (BaseSportItemsViewModel) this.target;
                UserSubscription subscription = (UserSubscription) value;
                final StartSectionResolver startSectionResolver = sportItemsViewModel.getSelectionWindowIdSelector();
                // The resolver gets the subscription, null and the SPORT window, and its result
                // becomes the search query.
                sportItemsViewModel.setSearchQuery(startSectionResolver.invoke(subscription, null, SelectionWindow.SPORT));
                return;
            }
            case 28: {
                ((ProfileAnalytics) this.target).trackError((Throwable) value);
                return;
            }
            case 26: {
                ((BookmarksAnalytics) this.target).trackError((Throwable) value);
                return;
            }
        }
    }

    @Override
    public void register(BreadcrumbEvent event) {
        // Locking the handler object matches the @GuardedBy("this") on its listeners list.
        final AnalyticsDeferredHandler result = (AnalyticsDeferredHandler) this.target;
        synchronized (result) {
            // Events are buffered while the placeholder handler is still installed
            if (result.listener instanceof CrashlyticsBreadcrumbRegistrar) {
                result.listeners.add(event);
            }
            // The event is still forwarded to the current listener, so the placeholder registrar
            // also receives events that were buffered.
            result.listener.register(event);
        }
    }

    /**
     * True tries to open the music player. False only logs a close, and only when showMusicPage
     * returns true.
     */
    public void updateMusicPlayer(boolean booleanVal) {
        final MusicConnectModule connectModule = (MusicConnectModule) this.target;
        if (booleanVal) {
            final ScenarioInformerAccess scenarioInformerAccess = ScenarioInformerAccess.INSTANCE;
            // The scenario-started signal is skipped while a scenario is already active.
            if (!MusicScenarioInformerImpl.INSTANCE.getScenarioActive()) {
                scenarioInformerAccess.sendScenarioStarted();
            }
            MusicConnectNavigatorHelper helper = connectModule.navigatorHelper;
            Object[] args = new Object[] {MusicEntity.Unknown.Companion.getInstance()};
            final WeakReference<Activity> weakReference = helper.activityRef;
            Activity activity;
            // A missing reference, a cleared reference, or a music checker that reports disabled
            // all leave activity null. In those cases nothing is started and nothing is logged.
            if (weakReference == null) {
                activity = null;
            } else {
                activity = weakReference.get();
            }
            if (activity == null || !helper.musicChecker.isEnabled(activity)) {
                activity = null;
            }
            if (activity != null) {
                // A single Unknown music entity is the only extra argument, copied into a new
                // array before it is passed.
                helper.navigator.start(activity, "MUSIC_PLAYER", false, false, 0, null, null, Arrays.copyOf(args, args.length));
                Logger.Tree logTree = Logger.tree;
                logTree.tag("ConnectDelegate");
                logTree.debug("startMusicPlayer");
            }
        } else if (connectModule.navigatorHelper.showMusicPage()) {
            final Logger.Tree logTree = Logger.tree;
            logTree.tag("ConnectDelegate");
            logTree.debug("closeMusicPlayer");
        }
    }

    @Override
    public Object d(Task queryResult) {
        // Each completed task lowers the latch count by one, and threads waiting on the latch are
        // released when it reaches zero. The returned value is always null.
        final CountDownLatch latch = (CountDownLatch) this.target;
        latch.countDown();
        return null;
    }

    public boolean hasQueue(String queueId) {
        QueuesFacade facade = (QueuesFacade) this.target;
        // The result of restoreQueue is returned as is, with false as its second argument.
        return facade.restoreQueue(queueId, false);
    }

    @Override
    public void onAnalyticsReady(Provider providerArg) {
        // The provider must supply an EventLogger, which logs the captured string.
        String s = (String) this.target;
        ((EventLogger) providerArg.get()).log(s);
    }

    @Override
    public void run() {
        final Function0 func = (Function0) this.target;
        // Runs the captured function and discards its result.
        func.invoke();
    }

    /**
     * Overloads are chosen by static type. For example, an ExecSubscriptionPaymentViewModel passed
     * as a BasePaymentViewModel gets kind 22, not 27, and accept then takes the handleError path.
     */
    public CallbackDispatcher(BookmarksAnalytics target) {
        this.kind = 26;
        this.target = target;
    }

    public CallbackDispatcher(QueuesFacade target) {
        this.kind = 3;
        this.target = target;
    }

    public CallbackDispatcher(CaptchaViewModel target) {
        this.kind = 4;
        this.target = target;
    }

    public CallbackDispatcher(NativeMailPasswordMethod target) {
        this.kind = 5;
        this.target = target;
    }

    public CallbackDispatcher(BrowserMailAction target) {
        this.kind = 6;
        this.target = target;
    }

    public CallbackDispatcher(NativeMailOauthMethod target) {
        this.kind = 7;
        this.target = target;
    }

    public CallbackDispatcher(BrowserSocialAction target) {
        this.kind = 8;
        this.target = target;
    }

    public CallbackDispatcher(BindSocialWebMethod target) {
        this.kind = 9;
        this.target = target;
    }

    /**
     * Kinds 0 to 3, 12, 13 and 17 are never read by a switch. Those targets are used only by
     * methods that cast without checking kind.
     */
    public CallbackDispatcher(AnalyticsDeferredHandler target) {
        this.kind = 0;
        this.target = target;
    }

    public CallbackDispatcher(String target) {
        this.kind = 1;
        this.target = target;
    }

    public CallbackDispatcher(CountDownLatch target) {
        this.kind = 2;
        this.target = target;
    }

    public CallbackDispatcher(Function0 target) {
        this.kind = 17;
        this.target = target;
    }

    public CallbackDispatcher(MusicConnectModule target) {
        this.kind = 13;
        this.target = target;
    }

    public CallbackDispatcher(ProfileAnalytics target) {
        this.kind = 28;
        this.target = target;
    }

    public CallbackDispatcher(SportEventUpdaterImpl target) {
        this.kind = 15;
        this.target = target;
    }

    public CallbackDispatcher(TvPlayerViewModel target) {
        this.kind = 16;
        this.target = target;
    }

    public CallbackDispatcher(BaseChannelPlayerActivityViewModel target) {
        this.kind = 18;
        this.target = target;
    }

    public CallbackDispatcher(BaseHdUserProfileViewModel target) {
        this.kind = 19;
        this.target = target;
    }

    public CallbackDispatcher(BaseNewCardFilmPaymentViewModel target) {
        this.kind = 20;
        this.target = target;
    }

    public CallbackDispatcher(BasePassportAuthViewModel target) {
        this.kind = 21;
        this.target = target;
    }

    public CallbackDispatcher(BasePaymentViewModel target) {
        this.kind = 22;
        this.target = target;
    }

    public CallbackDispatcher(BaseSelectionWindowViewModel target) {
        this.kind = 23;
        this.target = target;
    }

    public CallbackDispatcher(BaseSportItemsViewModel target) {
        this.kind = 24;
        this.target = target;
    }

    public CallbackDispatcher(BaseSuggestViewModel target) {
        this.kind = 25;
        this.target = target;
    }

    public CallbackDispatcher(ExecSubscriptionPaymentViewModel target) {
        this.kind = 27;
        this.target = target;
    }

    /**
     * No case in accept handles kind 29, so such an instance goes to the default FilmPurchaseOrder
     * check.
     */
    public CallbackDispatcher(InputFilmPromocodeViewModel target) {
        this.kind = 29;
        this.target = target;
    }

    public CallbackDispatcher(GoogleBillingRepository target) {
        this.kind = 12;
        this.target = target;
    }

    public CallbackDispatcher(BehaviorSubject target) {
        this.kind = 14;
        this.target = target;
    }

    /**
     * Kinds 5, 6 and 7 have their own cases, and every other kind is treated as BindSocialWebMethod (kind 9). The
     * value must be a Context.
     */
    @Override
    public Object a_7(Object obj) {
        switch (this.kind) {
            case 5:
                return NativeMailPasswordMethod.createIntentOf((NativeMailPasswordMethod) this.target, (Context) obj);
            case 6:
                return BrowserMailAction.createIntent((BrowserMailAction) this.target, (Context) obj);
            case 7:
                return NativeMailOauthMethod.createIntentOf((NativeMailOauthMethod) this.target, (Context) obj);
            default:
                return BindSocialWebMethod.createIntentOf((BindSocialWebMethod) this.target, (Context) obj);
        }
    }

    /**
     * Kind 4 takes a Bitmap. Every other kind is treated as BrowserSocialAction (kind 8) and takes a Throwable.
     */
    @Override
    public void a(Object obj) {
        switch (this.kind) {
            case 4:
                CaptchaViewModel.forwardCaptchaLoaded((CaptchaViewModel) this.target, (Bitmap) obj);
                return;
            default:
                ((BrowserSocialAction) this.target).handleError((Throwable) obj);
                return;
        }
    }
}
