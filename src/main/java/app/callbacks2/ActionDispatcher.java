package app.callbacks2;

import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import app.analytics.CommunicationAnalytics;
import app.analytics.PersonCardAnalytics;
import app.util2.ApiUtilsKt;
import com.google.android.exoplayer2.ui.PlayerView;
import app.android.res.Navigator;
import app.android.res.PurchaseOptionKt;
import app.android.res.Tuple4;
import app.content.BundleModel;
import app.content.ContinueWatchingSelection;
import app.content.PromoblockHeaderItem;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import app.content.model.ContentMetadata;
import app.content2.ContentUtils;
import app.error.ValueHolder;
import film.playback.ItemMapper;
import app.original.selection.FavoritesSelection;
import app.original.selection.Selection;
import app.original.selection.SelectionsModel;
import app.state2.StateLiveDataHelper;
import user.UserSubscription;
import user.UserSubscriptionDetails;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.PromotionDiscount;
import ru.syreno.data.model.payment.FilmPurchaseOrder;
import ru.syreno.data.model.payment.PaymentInfo;
import ru.syreno.data.model.promotions.Config;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.evgen.EvgenHomePageSelectionWindowAnalytics;
import ru.syreno.domain.exception.PaymentErrorException;
import ru.syreno.domain.exception.SelectionEmptyException;
import ru.syreno.domain.model.FilmInfo;
import ru.syreno.domain.model.PaymentSession;
import ru.syreno.domain.utils.CashbackBundleChecker;
import ru.syreno.domain.viewmodel.BaseExecFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.BaseFilmPaymentMethodsViewModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.BaseHdEpisodesViewModel;
import ru.syreno.domain.viewmodel.BaseHomePageSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.BasePaymentViewModel;
import ru.syreno.domain.viewmodel.BaseSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.FavoritesViewModel;
import ru.syreno.domain.viewmodel.HdEditChildProfileViewModel;
import ru.syreno.domain.viewmodel.HdHomeViewModel;
import ru.syreno.domain.viewmodel.HdSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.InputSubscriptionPromocodeViewModel;
import ru.syreno.domain.viewmodel.NpsViewModel;
import ru.syreno.domain.viewmodel.SelectBundleViewModel;
import ru.syreno.domain.viewmodel.SportAnnounceStubViewModel;
import ru.syreno.domain.viewmodel.filmography.DeprecatedHdFilmographyViewModel;
import ru.syreno.tv.presentation.tv.TvPlayerFragment;

/**
 * One callback object serves many call sites. The constructor picks caseId and target, and each
 * interface method switches on caseId. Calling a method that does not belong to the chosen case
 * falls into that method's default branch and casts target to the wrong type.
 */
public final class ActionDispatcher implements io.reactivex.functions.Consumer, io.reactivex.functions.BiFunction, io.reactivex.functions.Function3, io.reactivex.functions.Function4, io.reactivex.functions.Action, com.google.android.exoplayer2.ui.AdViewProvider {
    // Selects which callback this instance performs; set by the constructor used.
    public final int caseId;
    /**
     * Its runtime type is fixed by the constructor that set caseId, and each branch casts it back
     * to that type.
     */
    public final Object target;

    /**
     * Handles cases 0 to 3, 6 to 8, 10, 11, 13, 15 and 20. Case 20 runs in the default branch.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                BaseExecFilmPaymentViewModel baseExecFilmPaymentViewModel = (BaseExecFilmPaymentViewModel) this.target;
                Throwable error = (Throwable) obj;
                baseExecFilmPaymentViewModel.handleError(error);
                return;
            case 1:
                BaseFilmPaymentMethodsViewModel baseFilmPaymentMethodsViewModel = (BaseFilmPaymentMethodsViewModel) this.target;
                FilmPurchaseOrder filmPurchaseOrder = (FilmPurchaseOrder) obj;
                baseFilmPaymentMethodsViewModel.activatePromocode(filmPurchaseOrder.getPaymentUrl());
                return;
            case 2:
                PaymentSession paymentSession = (PaymentSession) this.target;
                PaymentInfo paymentInfo = (PaymentInfo) obj;
                // Overwrites any payment info already on the session, so the latest value wins.
                paymentSession.setPaymentInfo(paymentInfo);
                return;
            case 3:
                BaseHdContentCardViewModel baseHdContentCardViewModel = (BaseHdContentCardViewModel) this.target;
                ContentMetadata contentMetadata = (ContentMetadata) obj;
                Set<String> set = BaseHdContentCardViewModel.SIMILAR_FILMS_TITLE;
                // Null metadata, or metadata without a cover URL, is ignored and no search query
                // is sent.
                if (contentMetadata != null) {
                    String coverUrl = contentMetadata.getCoverUrl();
                    if (coverUrl != null) {
                        baseHdContentCardViewModel.onSearchQuery(coverUrl);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                BasePaymentViewModel basePaymentViewModel = (BasePaymentViewModel) this.target;
                PaymentErrorException paymentErrorException = (PaymentErrorException) obj;
                StateLiveDataHelper.postError(basePaymentViewModel.paymentStateLiveData, paymentErrorException);
                return;
            case 7:
                BaseSelectionWindowViewModel baseSelectionWindowViewModel = (BaseSelectionWindowViewModel) this.target;
                Pair pair = (Pair) obj;
                Map<String, SubscriptionOption> map = BaseSelectionWindowViewModel.emptySubscriptionOptions;
                // The pair is not read. Its arrival alone enables the selection window.
                baseSelectionWindowViewModel.setUseSelectionWindow(true);
                return;
            case 8:
                ((CommunicationAnalytics) this.target).trackError((Throwable) obj, null);
                return;
            case 10:
                ((ItemMapper) this.target).invoke((UserSubscriptionDetails) obj);
                return;
            case 11:
                FavoritesViewModel favoritesViewModel = (FavoritesViewModel) this.target;
                NoOpCallback noOpCallback = (NoOpCallback) obj;
                // Any signal resets the screen state to kotlin.Unit.INSTANCE, whatever its content.
                favoritesViewModel.getScreenStateLiveData().setValue(kotlin.Unit.INSTANCE);
                return;
            case 13:
                ((MutableLiveData) this.target).postValue((PromoblockHeaderItem) obj);
                return;
            case 15:
                HdSelectionWindowViewModel hdSelectionWindowViewModel = (HdSelectionWindowViewModel) this.target;
                Pair result = (Pair) obj;
                int i = HdSelectionWindowViewModel.DEFAULT_OFFSET;
                // The pair is not read. Its arrival alone turns background blur off.
                hdSelectionWindowViewModel.setBlurBackground(false);
                return;
            default:
                // Case 20. The failure is logged with the current personId before it is published
                // to state.
                DeprecatedHdFilmographyViewModel deprecatedHdFilmographyViewModel = (DeprecatedHdFilmographyViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                PersonCardAnalytics personCardAnalytics = deprecatedHdFilmographyViewModel.personCardTracker;
                int personId = deprecatedHdFilmographyViewModel.getPersonId();
                personCardAnalytics.logError(personId, throwable);
                StateLiveDataHelper.postError(deprecatedHdFilmographyViewModel.getState(), throwable);
                return;
        }
    }

    /**
     * Handles cases 4, 9 and 12. Case 18 runs in the default branch.
     */
    @Override
    public final Object apply(Object first, Object second) {
        switch (this.caseId) {
            case 4:
                BaseHdEpisodesViewModel baseHdEpisodesViewModel = (BaseHdEpisodesViewModel) this.target;
                ValueHolder userSubprofileOptional = (ValueHolder) first;
                UserSubscription userSubscription = (UserSubscription) second;
                // Notifies the view model, then returns the first input unchanged so the stream
                // still carries the subprofile holder.
                baseHdEpisodesViewModel.onSubscriptionLoaded((UserSubprofile) userSubprofileOptional.value, userSubscription);
                return userSubprofileOptional;
            case 9:
                Config config = (Config) this.target;
                ValueHolder backgroundImageOptional = (ValueHolder) first;
                ValueHolder foregroundImageOptional = (ValueHolder) second;
                // The result order is config, then the background value, then the foreground
                // value.
                return new Triple(config, backgroundImageOptional.value, foregroundImageOptional.value);
            case 12:
                HdEditChildProfileViewModel hdEditChildProfileViewModel = (HdEditChildProfileViewModel) this.target;
                ValueHolder settings = (ValueHolder) first;
                List list = (List) second;
                // Linear search for the subprofile whose id equals profileId, and the first match
                // wins. second is reused as the loop variable and set to null when nothing
                // matches, so the Pair then carries a null subprofile.
                Iterator iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        second = null;
                        break;
                    }
                    second = iterator.next();
                    if (((UserSubprofile) second).getId() == hdEditChildProfileViewModel.profileId) {
                        break;
                    }
                }
                return new Pair(settings, (UserSubprofile) second);
            default:
                // Case 18. The bundle price is the wallet price when one is found for this option
                // and discount, otherwise the discount's own price. priceDifference is set only
                // when a wallet price exists.
                SelectBundleViewModel selectBundleViewModel = (SelectBundleViewModel) this.target;
                FilmInfo filmInfo = (FilmInfo) first;
                SubscriptionOption subscriptionOption = (SubscriptionOption) second;
                FilmPurchaseOption filmPurchaseOption = selectBundleViewModel.getPurchaseOption();
                PromotionDiscount promotionDiscount = selectBundleViewModel.getDiscount();
                PriceDetails walletPriceDetails = PurchaseOptionKt.findYandexWalletPriceDetails(filmPurchaseOption, promotionDiscount, CashbackBundleChecker.INSTANCE);
                PriceDetails priceDetails = selectBundleViewModel.getPurchaseOption().getPriceDetails();
                PriceDetails bundlePriceDetails = walletPriceDetails == null ? selectBundleViewModel.getDiscount().getPriceDetails() : walletPriceDetails;
                PriceDetails priceDifference = walletPriceDetails != null ? priceDetails.minus(walletPriceDetails) : null;
                // The subscription part is zero in the film option's currency during a trial.
                // Otherwise it is the intro price if present, else the regular price.
                PriceDetails subscriptionPriceDetails = subscriptionOption.isTrialAvailable() ? ApiUtilsKt.createPriceDetails(BigDecimal.valueOf(0), selectBundleViewModel.getPurchaseOption().getPriceDetails().getCurrencyCode()) : subscriptionOption.getIntroPriceDetails() != null ? subscriptionOption.getIntroPriceDetails() : subscriptionOption.getPriceDetails();
                // The two totals add the same subscription part, once to the full film price and
                // once to the bundle price.
                return new BundleModel(filmInfo, selectBundleViewModel.getPurchaseOption().getMonetizationModel(), subscriptionOption, selectBundleViewModel.getDiscount(), priceDetails, bundlePriceDetails, subscriptionPriceDetails, priceDetails.plus(subscriptionPriceDetails), bundlePriceDetails.plus(subscriptionPriceDetails), priceDifference);
        }
    }

    /**
     * Handles case 5. Case 19 runs in the default branch.
     */
    @Override
    public final Object apply(Object first, Object second, Object third) {
        switch (this.caseId) {
            case 5:
                BaseHomePageSelectionWindowViewModel baseHomePageSelectionWindowViewModel = (BaseHomePageSelectionWindowViewModel) this.target;
                SelectionsModel selectionsModel = (SelectionsModel) first;
                ContinueWatchingSelection continueWatchingSelection = (ContinueWatchingSelection) second;
                FavoritesSelection favoritesSelection = (FavoritesSelection) third;
                FavoritesSelection defaultFavoritesSelection = BaseHomePageSelectionWindowViewModel.DEFAULT_FAVORITES_SELECTION;
                // Order is regular selections, then continue-watching, then favorites. The cast
                // below relies on Kotlin's plus returning an ArrayList.
                List allSelections = CollectionsKt.plus(CollectionsKt.plus(selectionsModel.getSelections(), continueWatchingSelection), favoritesSelection);
                ArrayList arrayList = new ArrayList();
                Iterator iterator = ((ArrayList) allSelections).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Only selections with no items are collected, and they are used only for
                    // reporting.
                    if (((Selection) next).getItems().isEmpty()) {
                        arrayList.add(next);
                    }
                }
                Iterator emptyIterator = arrayList.iterator();
                while (emptyIterator.hasNext()) {
                    Selection selection = (Selection) emptyIterator.next();
                    EvgenHomePageSelectionWindowAnalytics evgenHomePageSelectionWindowAnalytics = baseHomePageSelectionWindowViewModel.selectionWindowAnalytics;
                    // Without an analytics object the empty selections are not reported at all.
                    // Either way, all inputs still go unchanged to buildSelectionItems.
                    if (evgenHomePageSelectionWindowAnalytics != null) {
                        // One report per empty selection, each with a new exception and the
                        // current windowId.
                        evgenHomePageSelectionWindowAnalytics.reportSelectionError(new SelectionEmptyException(), selection.getSelectionId(), selection.getTitle(), baseHomePageSelectionWindowViewModel.windowId);
                    }
                }
                return new Pair(baseHomePageSelectionWindowViewModel.buildSelectionItems(selectionsModel, continueWatchingSelection, favoritesSelection), selectionsModel.getPagingMeta());
            default:
                // Case 19. The announce comes first, then the three unwrapped images in argument
                // order.
                SportAnnounceStubViewModel sportAnnounceStubViewModel = (SportAnnounceStubViewModel) this.target;
                ValueHolder backgroundOptional = (ValueHolder) first;
                ValueHolder team0LogoOptional = (ValueHolder) second;
                ValueHolder team1LogoOptional = (ValueHolder) third;
                return new Tuple4(sportAnnounceStubViewModel.getAnnounce(), backgroundOptional.value, team0LogoOptional.value, team1LogoOptional.value);
        }
    }

    /**
     * Serves case 14 only and does not check caseId.
     */
    @Override
    public final Object apply(Object first, Object second, Object third, Object fourth) {
        HdHomeViewModel hdHomeViewModel = (HdHomeViewModel) this.target;
        ValueHolder giftPageTypeOptional = (ValueHolder) first;
        ValueHolder communicationPageTypeOptional = (ValueHolder) second;
        Triple triple = (Triple) third;
        UserSubscription userSubscription = (UserSubscription) fourth;
        // Side effect: the subscription is stored on the view model but left out of the returned
        // Triple.
        hdHomeViewModel.setSubscriptionState(userSubscription);
        return new Triple(giftPageTypeOptional.value, communicationPageTypeOptional.value, triple);
    }

    /**
     * Serves case 21 only and does not check caseId.
     */
    @Override
    public final ViewGroup getAdViewGroup() {
        TvPlayerFragment tvPlayerFragment = (TvPlayerFragment) this.target;
        int i = TvPlayerFragment.INITIAL_INDEX;
        PlayerView playerView = tvPlayerFragment.playerView;
        // Null while the fragment has no player view, so callers must accept a null ad container.
        if (playerView == null) {
            return null;
        }
        return playerView.getAdViewGroup();
    }

    @Override
    public final List getAdOverlayInfos() {
        return com.google.android.exoplayer2.ui.AdViewProvider.super.getAdOverlayInfos();
    }

    /**
     * Handles case 16. Case 17 runs in the default branch.
     */
    @Override
    public final void run() {
        switch (this.caseId) {
            case 16:
                InputSubscriptionPromocodeViewModel inputSubscriptionPromocodeViewModel = (InputSubscriptionPromocodeViewModel) this.target;
                // postValue lets the loading flag be cleared from a background thread.
                inputSubscriptionPromocodeViewModel.isLoading.postValue(Boolean.FALSE);
                return;
            default:
                NpsViewModel npsViewModel = (NpsViewModel) this.target;
                Navigator navigator = npsViewModel.getNavigator();
                // Without a navigator the action does nothing.
                if (navigator != null) {
                    ContentUtils.openHomeWithDefaults(navigator, npsViewModel.getInitialDeepLinkProvider().getIntent(), npsViewModel.getDeepLinkHandler(), null, null, null, 28);
                    return;
                }
                return;
        }
    }

    public ActionDispatcher(MutableLiveData mutableLiveData) {
        this.caseId = 13;
        this.target = mutableLiveData;
    }

    public ActionDispatcher(CommunicationAnalytics communicationAnalytics) {
        this.caseId = 8;
        this.target = communicationAnalytics;
    }

    public ActionDispatcher(Config config) {
        this.caseId = 9;
        this.target = config;
    }

    public ActionDispatcher(PaymentSession paymentSession) {
        this.caseId = 2;
        this.target = paymentSession;
    }

    public ActionDispatcher(BaseExecFilmPaymentViewModel baseExecFilmPaymentViewModel) {
        this.caseId = 0;
        this.target = baseExecFilmPaymentViewModel;
    }

    public ActionDispatcher(BaseFilmPaymentMethodsViewModel baseFilmPaymentMethodsViewModel) {
        this.caseId = 1;
        this.target = baseFilmPaymentMethodsViewModel;
    }

    public ActionDispatcher(BaseHdContentCardViewModel baseHdContentCardViewModel) {
        this.caseId = 3;
        this.target = baseHdContentCardViewModel;
    }

    public ActionDispatcher(BaseHdEpisodesViewModel baseHdEpisodesViewModel) {
        this.caseId = 4;
        this.target = baseHdEpisodesViewModel;
    }

    public ActionDispatcher(BaseHomePageSelectionWindowViewModel baseHomePageSelectionWindowViewModel) {
        this.caseId = 5;
        this.target = baseHomePageSelectionWindowViewModel;
    }

    public ActionDispatcher(BasePaymentViewModel basePaymentViewModel) {
        this.caseId = 6;
        this.target = basePaymentViewModel;
    }

    public ActionDispatcher(BaseSelectionWindowViewModel baseSelectionWindowViewModel) {
        this.caseId = 7;
        this.target = baseSelectionWindowViewModel;
    }

    public ActionDispatcher(FavoritesViewModel favoritesViewModel) {
        this.caseId = 11;
        this.target = favoritesViewModel;
    }

    public ActionDispatcher(HdEditChildProfileViewModel hdEditChildProfileViewModel) {
        this.caseId = 12;
        this.target = hdEditChildProfileViewModel;
    }

    public ActionDispatcher(HdHomeViewModel hdHomeViewModel) {
        this.caseId = 14;
        this.target = hdHomeViewModel;
    }

    public ActionDispatcher(HdSelectionWindowViewModel hdSelectionWindowViewModel) {
        this.caseId = 15;
        this.target = hdSelectionWindowViewModel;
    }

    public ActionDispatcher(InputSubscriptionPromocodeViewModel inputSubscriptionPromocodeViewModel) {
        this.caseId = 16;
        this.target = inputSubscriptionPromocodeViewModel;
    }

    public ActionDispatcher(NpsViewModel npsViewModel) {
        this.caseId = 17;
        this.target = npsViewModel;
    }

    public ActionDispatcher(SelectBundleViewModel selectBundleViewModel) {
        this.caseId = 18;
        this.target = selectBundleViewModel;
    }

    public ActionDispatcher(SportAnnounceStubViewModel sportAnnounceStubViewModel) {
        this.caseId = 19;
        this.target = sportAnnounceStubViewModel;
    }

    public ActionDispatcher(DeprecatedHdFilmographyViewModel deprecatedHdFilmographyViewModel) {
        this.caseId = 20;
        this.target = deprecatedHdFilmographyViewModel;
    }

    public ActionDispatcher(TvPlayerFragment tvPlayerFragment) {
        this.caseId = 21;
        this.target = tvPlayerFragment;
    }

    public ActionDispatcher(ItemMapper itemMapper) {
        this.caseId = 10;
        this.target = itemMapper;
    }
}
