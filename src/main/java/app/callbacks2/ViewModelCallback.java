package app.callbacks2;

import android.graphics.drawable.Drawable;

import app.analytics.BookmarksAnalytics;
import app.android.res.Navigator;
import app.android.res.Tuple4;
import app.content.ContentData;
import app.content.HdSelectionHeader;
import app.content2.ContentUtils;
import app.model2.WatchListFilmStatus;
import app.state2.StateLiveDataHelper;
import film.playback.ItemMapper;
import kotlin.Pair;
import player.ui.state.TrailerControlsState;
import suggest.SuggestModel;
import user.UserSubscriptionDetails;

import java.util.Iterator;
import java.util.Objects;

import ru.syreno.billing.api.FilmPurchaseRequest;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.payment.SubscriptionPurchaseOrder;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.model.PaymentSession;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.BaseExecFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.BaseFilmPaymentActivityViewModel;
import ru.syreno.domain.viewmodel.BaseHdUserProfileViewModel;
import ru.syreno.domain.viewmodel.BaseNewCardFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.BaseSuggestViewModel;
import ru.syreno.domain.viewmodel.BaseUserProfileViewModel;
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.HdSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.InputSubscriptionPromocodeViewModel;
import ru.syreno.domain.viewmodel.NewCardSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.NpsViewModel;
import ru.syreno.domain.viewmodel.PaymentNotAvailableException;
import ru.syreno.domain.viewmodel.SportAnnounceStubViewModel;
import ru.syreno.domain.viewmodel.UserProfileData;
import ru.syreno.domain.viewmodel.WatchNextTrailerPlayerViewModel;

/**
 * Each instance serves one callback body, picked by the constructor used; target holds that body's
 * receiver.
 */
public final class ViewModelCallback implements io.reactivex.functions.Consumer, io.reactivex.functions.BiFunction {
    // Selects which callback body accept runs; set by the constructor used.
    public final int classId;
    public final Object target;

    @Override
    public void accept(Object obj) {
        // Ids 2, 9 and 14 have no case of their own and all run the default branch.
        switch (this.classId) {
            case 0:
                BaseExecFilmPaymentViewModel execPaymentViewModel = (BaseExecFilmPaymentViewModel) this.target;
                Boolean available = (Boolean) obj;
                // When payment is unavailable, no purchase request is posted and the failure goes
                // through handleError instead.
                if (available.booleanValue()) {
                    // requireNonNull throws here if the purchase option has no in-app product, so
                    // no request is posted.
                    execPaymentViewModel.getPurchaseRequests().postValue(new FilmPurchaseRequest(execPaymentViewModel.getServiceId(), Objects.requireNonNull(execPaymentViewModel.getPurchaseOption().getInAppProduct()), execPaymentViewModel.getFilmInfo().getFilmId(), ContentUtils.getEffectivePriceDetails(execPaymentViewModel.getPurchaseOption()).getValue(), execPaymentViewModel.getPurchaseOption().getMonetizationModel().name(), execPaymentViewModel.getPurchaseOption().getProductId()));
                    return;
                }
                execPaymentViewModel.handleError(new PaymentNotAvailableException());
                return;
            case 1:
                BaseFilmPaymentActivityViewModel activityViewModel = (BaseFilmPaymentActivityViewModel) this.target;
                ContentData it = (ContentData) obj;
                BaseFilmPaymentActivityViewModel.Companion companion = BaseFilmPaymentActivityViewModel.Companion;
                Object match = null;
                // A null option list leaves the current purchaseOption untouched.
                Iterable<?> list = it.purchaseOptions;
                if (list != null) {
                    Iterator<?> iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        FilmPurchaseOption option = (FilmPurchaseOption) next;
                        // The fresh option must match the current one on monetization model,
                        // product type and product id; the first match wins.
                        if (option.getMonetizationModel() == activityViewModel.getPurchaseOption().getMonetizationModel() && option.getProductType() == activityViewModel.getPurchaseOption().getProductType() && option.getProductId() == activityViewModel.getPurchaseOption().getProductId()) {
                            match = next;
                            break;
                        }
                    }
                    FilmPurchaseOption newPurchaseOption = (FilmPurchaseOption) match;
                    // With no match, the old purchaseOption stays in place.
                    if (newPurchaseOption != null) {
                        activityViewModel.setPurchaseOption(newPurchaseOption);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                BaseHdUserProfileViewModel hdProfileViewModel = (BaseHdUserProfileViewModel) this.target;
                // The error is not read; any failure only resets the button.
                Throwable updaterError = (Throwable) obj;
                // The button falls back to CHECK only while update checks are supported, and to
                // UNSUPPORTED otherwise.
                hdProfileViewModel.getUpdaterButtonType().postValue(hdProfileViewModel.getYandexUpdateFlag().invoke().booleanValue() ? UserProfileData.UpdaterButtonType.CHECK : UserProfileData.UpdaterButtonType.UNSUPPORTED);
                return;
            case 4:
                BaseNewCardFilmPaymentViewModel newCardViewModel = (BaseNewCardFilmPaymentViewModel) this.target;
                PaymentSession session = (PaymentSession) obj;
                // A successful order ends the subscription without posting the session; only
                // sessions that are not successful reach resultLiveData.
                if (session.getPurchaseOrder().getStatus().getSuccess()) {
                    newCardViewModel.disposeSubscription();
                    return;
                } else {
                    StateLiveDataHelper.postContent(newCardViewModel.getResultLiveData(), session);
                    return;
                }
            case 5:
                BaseSuggestViewModel suggestViewModel = (BaseSuggestViewModel) this.target;
                Throwable suggestError = (Throwable) obj;
                SuggestModel suggestModel = BaseSuggestViewModel.EMPTY_RESULT;
                // Posting the error and reporting it share the lock so they run as one step
                // against other holders of it.
                synchronized (suggestViewModel.getLock()) {
                    StateLiveDataHelper.postError(suggestViewModel.getSearchResult(), suggestError);
                    suggestViewModel.evgenSuggestAnalytics.trackSuggestError(suggestError);
                }
                return;
            case 6:
                BaseUserProfileViewModel userProfileViewModel = (BaseUserProfileViewModel) this.target;
                UserSubscriptionDetails details = (UserSubscriptionDetails) obj;
                ItemMapper itemMapper = userProfileViewModel.getSubscriptionPurchasePostprocessor();
                // Without a post-processor, the subscription details are dropped.
                if (itemMapper != null) {
                    userProfileViewModel.subscribeToMain(ObservableUtilsKt.fromSupplier(() -> itemMapper.invoke(details)), new app.android.res.EmptyObserver());
                    return;
                }
                return;
            case 7:
                ExecSubscriptionPaymentViewModel subscriptionViewModel = (ExecSubscriptionPaymentViewModel) this.target;
                String purchaseToken = (String) obj;
                subscriptionViewModel.getMessages().postValue(purchaseToken);
                return;
            case 8:
                ((BookmarksAnalytics) this.target).trackError((Throwable) obj);
                return;
            case 10:
                InputSubscriptionPromocodeViewModel promocodeViewModel = (InputSubscriptionPromocodeViewModel) this.target;
                // The argument is not read; any call here marks the promocode screen as loading.
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                promocodeViewModel.isLoading.postValue(Boolean.TRUE);
                return;
            case 11:
                NewCardSubscriptionPaymentViewModel subscriptionPaymentViewModel = (NewCardSubscriptionPaymentViewModel) this.target;
                SubscriptionPurchaseOrder pendingOrder = (SubscriptionPurchaseOrder) obj;
                // The order id is stored before analytics is sent, so it is set even if sending
                // fails.
                subscriptionPaymentViewModel.setPendingPurchaseOrderId(pendingOrder.getOrderId());
                subscriptionPaymentViewModel.sendPurchaseAnalytics(pendingOrder.getOrderId());
                return;
            case 12:
                NpsViewModel npsViewModel = (NpsViewModel) this.target;
                Throwable npsError = (Throwable) obj;
                Navigator navigator = npsViewModel.getNavigator();
                // Without a navigator, the error is dropped and no navigation happens.
                if (navigator != null) {
                    ContentUtils.openHomeWithDefaults(navigator, npsViewModel.getInitialDeepLinkProvider().getIntent(), npsViewModel.getDeepLinkHandler(), null, null, null, 28);
                    return;
                }
                return;
            case 13:
                SportAnnounceStubViewModel sportViewModel = (SportAnnounceStubViewModel) this.target;
                // The tuple is not read; every emission refreshes the same announce.
                Tuple4 tuple4 = (Tuple4) obj;
                sportViewModel.getEventUpdater().updateEvent(sportViewModel.getAnnounce());
                return;
            default:
                WatchNextTrailerPlayerViewModel trailerViewModel = (WatchNextTrailerPlayerViewModel) this.target;
                WatchListFilmStatus watchListFilmStatus = (WatchListFilmStatus) obj;
                // Only the watch-list flag changes; the rest of the current controls state is
                // copied.
                trailerViewModel.getControlsState().setValue(TrailerControlsState.copy$default(trailerViewModel.getCurrentState(), null, false, watchListFilmStatus.getExists(), 3));
                return;
        }
    }

    /**
     * This reads target as HdSelectionWindowViewModel whatever classId is, so it fits only
     * instances built with that constructor.
     */
    @Override
    public Object apply(Object value, Object other) {
        HdSelectionWindowViewModel selectionViewModel = (HdSelectionWindowViewModel) this.target;
        Pair pair = (Pair) value;
        Pair selections = (Pair) other;
        int i = HdSelectionWindowViewModel.DEFAULT_OFFSET;
        Drawable poster = (Drawable) pair.component1();
        Drawable background = (Drawable) pair.component2();
        // The header is posted as a side effect; the second argument is returned unchanged and the
        // first is consumed.
        selectionViewModel.getWindowState().postValue(new HdSelectionHeader(poster, background, selectionViewModel.getSelectionWindowInfo().getTitle()));
        return selections;
    }

    public ViewModelCallback(BookmarksAnalytics target) {
        classId = 8;
        this.target = target;
    }

    public ViewModelCallback(UserSubprofile target) {
        classId = 2;
        this.target = target;
    }

    public ViewModelCallback(BaseExecFilmPaymentViewModel target) {
        classId = 0;
        this.target = target;
    }

    public ViewModelCallback(BaseFilmPaymentActivityViewModel target) {
        classId = 1;
        this.target = target;
    }

    public ViewModelCallback(BaseHdUserProfileViewModel target) {
        classId = 3;
        this.target = target;
    }

    public ViewModelCallback(BaseNewCardFilmPaymentViewModel target) {
        classId = 4;
        this.target = target;
    }

    public ViewModelCallback(BaseSuggestViewModel target) {
        classId = 5;
        this.target = target;
    }

    public ViewModelCallback(BaseUserProfileViewModel target) {
        classId = 6;
        this.target = target;
    }

    public ViewModelCallback(ExecSubscriptionPaymentViewModel target) {
        classId = 7;
        this.target = target;
    }

    /**
     * accept has no branch for id 9; this target is read through apply.
     */
    public ViewModelCallback(HdSelectionWindowViewModel target) {
        classId = 9;
        this.target = target;
    }

    public ViewModelCallback(InputSubscriptionPromocodeViewModel target) {
        classId = 10;
        this.target = target;
    }

    public ViewModelCallback(NewCardSubscriptionPaymentViewModel target) {
        classId = 11;
        this.target = target;
    }

    public ViewModelCallback(NpsViewModel target) {
        classId = 12;
        this.target = target;
    }

    public ViewModelCallback(SportAnnounceStubViewModel target) {
        classId = 13;
        this.target = target;
    }

    public ViewModelCallback(WatchNextTrailerPlayerViewModel target) {
        classId = 14;
        this.target = target;
    }
}
