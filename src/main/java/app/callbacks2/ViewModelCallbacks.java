/*
 * Bundles several view-model callbacks in one class. Each constructor pairs a view model with one
 * extra value and fixes caseIndex; the RxJava method the stream calls casts target and arg back to
 * those types. accept switches on caseIndex to handle a completed subscription payment, an age
 * check, a content postprocessor, building a promo block item, or a filmography header. The
 * two-argument apply builds a cashback offer and the four-argument apply merges a user profile
 * result. Neither apply reads caseIndex, so each relies on being called on the matching instance.
 */
package app.callbacks2;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.android.res.PageSource;
import app.android.res.PurchaseOptionKt;
import app.content.ContentData;
import app.content.DiscountOffer;
import app.content.HdSelectionHeader;
import app.content.PriceSelector;
import app.content.ProductOffer2;
import app.content.model.ContentMetadata;
import app.content.model.ContentViewOptions;
import app.content.model.LogoDrawable;
import app.content2.ContentUtils;
import app.error.ValueHolder;
import app.functions.ResultCallback;
import app.livedata.ValueTrackingLiveData;
import app.original.selection.PromoItem;
import app.payment.PurchaseState;
import app.reporting.EventReporter;
import app.util2.ApiUtilsKt;
import app.utils.SecurityUtilsKt;
import content.filmography.Filmography;
import io.reactivex.internal.functions.Functions;
import purchase.callback.PaymentCompletionListener;
import ru.syreno.domain.stat.SubscriptionParams;
import watchoption.AnnounceInfo;
import watchoption.WatchingOption;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.EmptyList;

import user.UserProfile2;

import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.content.CoverLogo;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.LogoFormFactor;
import ru.syreno.data.model.content.LogoTheme;
import ru.syreno.data.model.content.PromotionDiscount;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.exception.AgeRestrictionExceeded;
import ru.syreno.domain.model.FilmInfo;
import ru.syreno.domain.model.FilmReferrer;
import ru.syreno.domain.model.PromoblockItem;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.model.SelectionWindow;
import ru.syreno.domain.model.SubscriptionPromocode;
import ru.syreno.domain.utils.GetCashbackPriceDetailsKt;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.BaseSelectDiscountViewModel;
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.FilmPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.FilmPlayerViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.PartnerBindingStartViewModel;
import ru.syreno.domain.viewmodel.SelectCashbackViewModel;
import ru.syreno.domain.viewmodel.filmography.DeprecatedHdFilmographyViewModel;
import ru.syreno.domain.viewmodel.filmography.FilmographyViewModel;

public final class ViewModelCallbacks implements io.reactivex.functions.Consumer, io.reactivex.functions.Function4, io.reactivex.functions.BiFunction {
    // Selects which of the callback bodies runs.
    public final int caseIndex;
    /**
     * Receives every callback body. Its runtime type matches the constructor that set caseIndex,
     * and each branch casts it back without checking.
     */
    public final Object target;
    /**
     * The extra value captured with the view model: an order id, a subprofile holder, a
     * postprocessor, a promo item, a string, content metadata or a filmography, depending on the
     * constructor.
     */
    public final Object arg;

    /**
     * Index 0: handles payment success for this order id. A null id is later reported as the text
     * null.
     */
    public ViewModelCallbacks(ExecSubscriptionPaymentViewModel viewModel, Long purchaseOrderId) {
        this.caseIndex = 0;
        this.target = viewModel;
        this.arg = purchaseOrderId;
    }

    /**
     * Index 1: runs the age check against the held subprofile.
     */
    public ViewModelCallbacks(FilmPlayerActivityViewModel viewModel, ValueHolder subprofile) {
        this.caseIndex = 1;
        this.target = viewModel;
        this.arg = subprofile;
    }

    /**
     * Index 2: passes loaded content to the postprocessor.
     */
    public ViewModelCallbacks(FilmPlayerViewModel viewModel, kotlin.jvm.functions.Function1 postprocessor) {
        this.caseIndex = 2;
        this.target = viewModel;
        this.arg = postprocessor;
    }

    /**
     * Index 3: builds the promo block item for this promo entry.
     */
    public ViewModelCallbacks(HdHomePageSelectionWindowViewModel viewModel, PromoItem promoItem) {
        this.caseIndex = 3;
        this.target = viewModel;
        this.arg = promoItem;
    }

    /**
     * Index 4: its string becomes the first element of the triple returned by the four-argument
     * apply.
     */
    public ViewModelCallbacks(PartnerBindingStartViewModel viewModel, String str) {
        this.caseIndex = 4;
        this.target = viewModel;
        this.arg = str;
    }

    /**
     * Index 5: its metadata supplies the title for the two-argument apply.
     */
    public ViewModelCallbacks(SelectCashbackViewModel viewModel, ContentMetadata contentMetadata) {
        this.caseIndex = 5;
        this.target = viewModel;
        this.arg = contentMetadata;
    }

    /**
     * Index 6: header for the deprecated filmography screen.
     */
    public ViewModelCallbacks(DeprecatedHdFilmographyViewModel viewModel, Filmography filmography) {
        this.caseIndex = 6;
        this.target = viewModel;
        this.arg = filmography;
    }

    /**
     * Index 7: has no case of its own in accept and runs the default branch.
     */
    public ViewModelCallbacks(FilmographyViewModel viewModel, Filmography filmography) {
        this.caseIndex = 7;
        this.target = viewModel;
        this.arg = filmography;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        BaseSelectDiscountViewModel selectCashbackViewModel = (SelectCashbackViewModel) this.target;
        ContentMetadata contentMetadata2 = (ContentMetadata) this.arg;
        ValueHolder valueHolder2 = (ValueHolder) obj;
        Map map = (Map) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectCashbackViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentMetadata2, "$this_getDiscountOfferLoader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueHolder2, "posterDrawableOptional");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "discountIcons");
        // The holder may be empty, so the poster can be null; it is passed on as is.
        Drawable drawable2 = (Drawable) valueHolder2.value;
        String title = contentMetadata2.getTitle();
        PriceDetails priceDetails = selectCashbackViewModel.getFilmPurchaseOption().getPriceDetails();
        PromotionDiscount promotionDiscount = PurchaseOptionKt.findCashBackDiscount(selectCashbackViewModel.getFilmPurchaseOption());
        // Cashback price details are computed only when the purchase option carries a cashback
        // discount.
        PriceDetails priceDetails2 = promotionDiscount == null ? null : GetCashbackPriceDetailsKt.getCashbackPriceDetails(selectCashbackViewModel.getFilmPurchaseOption(), promotionDiscount);
        List promotionDiscounts;
        // An offer is built only when the title, the discount and the cashback price details are
        // all present; otherwise the wrapped value is empty. The spend amount is the full price
        // minus the cashback price, truncated to int: 299 minus 99.5 gives 199.5, then 199. The
        // save-up offer gets the first payment discount in the option's list, or null when that
        // list is null.
        return ApiUtilsKt.wrapNullable(title != null && promotionDiscount != null && priceDetails2 != null
                ? new DiscountOffer<>(ru.syreno.zeasn.tv.R.string.select_cashback_title, null,
                SecurityUtilsKt.listOf(new ProductOffer2.OfferWithPoster[]{new ProductOffer2.OfferWithPoster.SpendOffer(title, drawable2, priceDetails2, priceDetails,
                priceDetails.minus(priceDetails2).getValue().intValue()),
                new ProductOffer2.OfferWithPoster.SaveUpOffer(title, drawable2, priceDetails, promotionDiscount, (promotionDiscounts = selectCashbackViewModel.getFilmPurchaseOption().getPromotionDiscounts()) == null ? null : ContentUtils.findFirstAnyPaymentDiscount(promotionDiscounts), map)}))
                : null);
    }

    @Override
    public final void accept(Object obj) throws AgeRestrictionExceeded {
        int i = this.caseIndex;
        switch (i) {
            case 0: {
                ExecSubscriptionPaymentViewModel execSubscriptionPaymentViewModel = (ExecSubscriptionPaymentViewModel) this.target;
                Long purchaseOrderId = (Long) this.arg;
                PurchaseState state = (PurchaseState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(execSubscriptionPaymentViewModel, "this$0");
                // These two steps run before any reporting. If the reporting below fails, the
                // result is already posted and the user data already invalidated.
                execSubscriptionPaymentViewModel.getScreenResultDispatcher().post(new PaymentScreenResult(true));
                execSubscriptionPaymentViewModel.getUserRepository().invalidate();
                // Payment analytics success is reported only for a regular promocode, and only
                // when a reporter is present.
                if (execSubscriptionPaymentViewModel.getSubscriptionPromocode() instanceof SubscriptionPromocode.Regular) {
                    PaymentCompletionListener paymentCompletionListener = execSubscriptionPaymentViewModel.getPaymentAnalyticsReporter();
                    if (paymentCompletionListener != null) {
                        paymentCompletionListener.onSuccess();
                    }
                }
                SubscriptionParams subscriptionParams = execSubscriptionPaymentViewModel.getSubscriptionPaymentStat();
                // String.valueOf turns a null order id into the text null rather than failing.
                String valueOf = String.valueOf(purchaseOrderId);
                FilmInfo filmInfo = execSubscriptionPaymentViewModel.getFilmInfo();
                String filmId = filmInfo == null ? null : filmInfo.getFilmId();
                SubscriptionOption subscriptionOption = execSubscriptionPaymentViewModel.getSubscriptionOption();
                FilmReferrer filmReferrer = execSubscriptionPaymentViewModel.getFilmReferrer();
                // A missing stat object fails here with NullPointerException, before any event is
                // sent.
                Objects.requireNonNull(subscriptionParams);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionOption, "subscriptionOption");
                EventReporter eventReporter = subscriptionParams.reporter;
                // Capacity three covers the purchase id pair and the two spread arrays. The final
                // array holds the id first, then the subscription params, then the referrer
                // params.
                kotlin.jvm.internal.SpreadBuilder paramsBuilder = new kotlin.jvm.internal.SpreadBuilder(3);
                paramsBuilder.add(new Pair<>("purchase_id", valueOf));
                paramsBuilder.addSpread(subscriptionParams.subscriptionParams(filmId, subscriptionOption));
                paramsBuilder.addSpread(subscriptionParams.buildParams(filmReferrer));
                eventReporter.reportEventWithPairs("P:SubPayComplete", (Pair[]) paramsBuilder.toArray(new Pair[paramsBuilder.size()]));
                // With a subscription callback set, each later subscription-items emission is
                // passed to it through ActionDispatcher. The stream is subscribed on main with an
                // EmptyObserver.
                if (execSubscriptionPaymentViewModel.subscriptionCallback != null) {
                    io.reactivex.Observable subscriptionUpdates = execSubscriptionPaymentViewModel.getUserRepository().getSubscriptionItemsState();
                    execSubscriptionPaymentViewModel.subscribeToMain(subscriptionUpdates.doOnNext(new ActionDispatcher(execSubscriptionPaymentViewModel.subscriptionCallback)), new app.android.res.EmptyObserver());
                }
                return;
            }
            case 1: {
                FilmPlayerActivityViewModel filmPlayerActivityViewModel = (FilmPlayerActivityViewModel) this.target;
                ValueHolder optional = (ValueHolder) this.arg;
                ContentMetadata contentMetadata = (ContentMetadata) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmPlayerActivityViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optional, "$subprofile");
                PageSource pageSource = filmPlayerActivityViewModel.getAgeRestrictionChecker();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentMetadata, "it");
                // The held subprofile value may be null and is passed to the check as is.
                ApiUtilsKt.checkAgeRestriction(pageSource, contentMetadata, (UserSubprofile) optional.value);
                return;
            }
            case 2: {
                FilmPlayerViewModel filmPlayerViewModel = (FilmPlayerViewModel) this.target;
                kotlin.jvm.functions.Function1 postprocessor = (kotlin.jvm.functions.Function1) this.arg;
                ContentData contentData = (ContentData) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmPlayerViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postprocessor, "$postprocessor");
                // The no-op event is emitted before the postprocessor runs, so it goes out even if
                // the postprocessor throws.
                filmPlayerViewModel.eventDispatcher.emit(NoOpCallback.instance);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentData, "it");
                postprocessor.invoke(contentData);
                return;
            }
            case 3: {
                HdHomePageSelectionWindowViewModel hdHomePageSelectionWindowViewModel = (HdHomePageSelectionWindowViewModel) this.target;
                PromoItem promoItem = (PromoItem) this.arg;
                HdHomePageSelectionWindowViewModel.PromoblockLoadedData loadedData = (HdHomePageSelectionWindowViewModel.PromoblockLoadedData) obj;
                Set<SelectionType> featureSelectionTypes = HdHomePageSelectionWindowViewModel.featureSelectionTypes;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdHomePageSelectionWindowViewModel, "this$0");
                WatchingOption watchingOption = promoItem.getWatchingOption();
                // The selected price is stored on the view model, not only locally. It is reset to
                // null when the promo item has no watching option.
                hdHomePageSelectionWindowViewModel.priceDetails = watchingOption == null ? null : PriceSelector.selectPrice(watchingOption);
                SelectionWindow selectionWindow = hdHomePageSelectionWindowViewModel.getSelectionWindow();
                List<FilmPurchaseOption> purchaseOptions = loadedData.getPurchaseOptions();
                ContentViewOptions viewOptions = loadedData.getViewOptions();
                SeasonEpisodeModel nextToPlay = loadedData.getEpisodeNextToPlay();
                PriceDetails priceDetails = hdHomePageSelectionWindowViewModel.priceDetails;
                // The price text stays null when no price was selected.
                String invoke = priceDetails == null ? null : hdHomePageSelectionWindowViewModel.getPriceFormatter().invoke(priceDetails);
                String filmId2 = promoItem.getId();
                ConcurrentMap concurrentMap = hdHomePageSelectionWindowViewModel.getPendingLoads();
                // The get-then-putIfAbsent sequence keeps one live data per film id even when two
                // callbacks race. The callback that loses drops its new instance and uses the
                // stored one.
                Object valueTrackingLiveData = concurrentMap.get(filmId2);
                if (valueTrackingLiveData == null) {
                    valueTrackingLiveData = new ValueTrackingLiveData<>();
                    Object previousLiveData = concurrentMap.putIfAbsent(filmId2, valueTrackingLiveData);
                    if (previousLiveData != null) {
                        valueTrackingLiveData = previousLiveData;
                    }
                }
                LiveData liveData = (LiveData) valueTrackingLiveData;
                MutableLiveData<PromoblockItem.HeaderType> updateHeaderType = hdHomePageSelectionWindowViewModel.getPromoblockLoadedLiveData();
                LogoDrawable logoDrawable = loadedData.getLogoDrawable();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionWindow, "selectionWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewOptions, "viewOptions");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateHeaderType, "updateHeaderType");
                PromoblockItem.PromoblockType promoblockType;
                WatchingOption watchingOption2;
                WatchingOption watchingOption3;
                // MY_FILMS without an announce gives HOME_RELEASED, and with one gives
                // HOME_UNRELEASED. STORE gives SHOP_RELEASED or SHOP_UNRELEASED the same way. Any
                // other window gives UNKNOWN. A missing watching option counts as no announce.
                if (selectionWindow == SelectionWindow.MY_FILMS
                        && ((watchingOption2 = promoItem.getWatchingOption()) == null ? null : watchingOption2.getAnnounce()) == null) {
                    promoblockType = PromoblockItem.PromoblockType.HOME_RELEASED;
                } else if (selectionWindow == SelectionWindow.MY_FILMS) {
                    promoblockType = PromoblockItem.PromoblockType.HOME_UNRELEASED;
                } else if (selectionWindow == SelectionWindow.STORE
                        && ((watchingOption3 = promoItem.getWatchingOption()) == null ? null : watchingOption3.getAnnounce()) == null) {
                    promoblockType = PromoblockItem.PromoblockType.SHOP_RELEASED;
                } else if (selectionWindow == SelectionWindow.STORE) {
                    promoblockType = PromoblockItem.PromoblockType.SHOP_UNRELEASED;
                } else {
                    promoblockType = PromoblockItem.PromoblockType.UNKNOWN;
                }
                // With no purchase options there is no cheapest subscription option, which later
                // makes both the subscription text and the offer text null.
                FilmPurchaseOption findCheapestSvodOption2 = purchaseOptions == null ? null : ContentUtils.findCheapestSvodOption(purchaseOptions);
                WatchingOption watchingOption4 = promoItem.getWatchingOption();
                // A missing watching option counts as not purchased.
                boolean purchased = watchingOption4 != null && watchingOption4.getPurchased();
                String filmId3 = promoItem.getId();
                Long kpId = promoItem.getKpId();
                String title = promoItem.getTitle();
                if (title == null) {
                    title = "";
                }
                String coverUrl = promoItem.getCoverUrl();
                Iterable coverLogos = promoItem.getCoverLogos();
                CoverLogo coverLogo = null;
                // Picks the first logo that is both LIGHT and MEDIUM. With no such logo, or no
                // logos at all, coverLogo stays null.
                if (coverLogos != null) {
                    Iterator it = coverLogos.iterator();
                    while (it.hasNext()) {
                        CoverLogo coverLogo2 = (CoverLogo) it.next();
                        if (coverLogo2.getTheme() == LogoTheme.LIGHT && coverLogo2.getFormFactor() == LogoFormFactor.MEDIUM) {
                            coverLogo = coverLogo2;
                            break;
                        }
                    }
                }
                String shortDescription = promoItem.getShortDescription();
                List monetizationModels = promoItem.getMonetizationModels();
                if (monetizationModels == null) {
                    monetizationModels = EmptyList.INSTANCE;
                }
                boolean hasTransactionalModel = false;
                // Null models were turned into an empty list, so the scan is skipped. Otherwise it
                // stops at the first TVOD or EST model.
                if (!(monetizationModels instanceof Collection) || !monetizationModels.isEmpty()) {
                    Iterator it2 = monetizationModels.iterator();
                    while (it2.hasNext()) {
                        MonetizationModel monetizationModel = (MonetizationModel) it2.next();
                        if (monetizationModel == MonetizationModel.TVOD || monetizationModel == MonetizationModel.EST) {
                            hasTransactionalModel = true;
                            break;
                        }
                    }
                }
                List list;
                switch (promoblockType) {
                    case HOME_RELEASED:
                        list = SecurityUtilsKt.listOf(new PromoblockItem.ButtonType[]{PromoblockItem.ButtonType.WATCH, PromoblockItem.ButtonType.ABOUT, PromoblockItem.ButtonType.FAVORITES});
                        break;
                    case HOME_UNRELEASED:
                        list = SecurityUtilsKt.listOf(new PromoblockItem.ButtonType[]{PromoblockItem.ButtonType.FAVORITES, PromoblockItem.ButtonType.ABOUT});
                        break;
                    case SHOP_RELEASED:
                        // First button: a transactional model that is not purchased gives OFFER, a
                        // purchased item gives null, and anything else gives SUBSCRIPTION.
                        // listOfNotNull drops the null, so a purchased TVOD item yields ABOUT,
                        // FAVORITES.
                        list = SecurityUtilsKt.listOfNotNull(new PromoblockItem.ButtonType[]{(!hasTransactionalModel || purchased) ? purchased ? null : PromoblockItem.ButtonType.SUBSCRIPTION : PromoblockItem.ButtonType.OFFER, PromoblockItem.ButtonType.ABOUT, PromoblockItem.ButtonType.FAVORITES});
                        break;
                    case SHOP_UNRELEASED:
                        list = SecurityUtilsKt.listOf(new PromoblockItem.ButtonType[]{PromoblockItem.ButtonType.ABOUT, PromoblockItem.ButtonType.FAVORITES});
                        break;
                    default:
                        list = EmptyList.INSTANCE;
                        break;
                }
                WatchingOption watchingOption5 = promoItem.getWatchingOption();
                boolean playable = promoItem.isNotTvSeries();
                // Only an explicit TRUE counts as watchable; null counts as false.
                boolean isWatchable = kotlin.jvm.internal.Intrinsics.areEqual(promoItem.isWatchable(), Boolean.TRUE);
                String priceText = invoke;
                String cashbackAmount;
                if (purchaseOptions != null) {
                    FilmPurchaseOption tvodOption = ContentUtils.findCheapestTvodOption(purchaseOptions);
                    FilmPurchaseOption estOption = ContentUtils.findCheapestEstOption(purchaseOptions);
                    FilmPurchaseOption cheapestOption = tvodOption;
                    MonetizationModel monetizationModel2 = tvodOption == null ? null : tvodOption.getMonetizationModel();
                    // Chooses between the cheapest TVOD and EST options. The result is null when
                    // neither has its expected model, and the EST option when TVOD is missing. EST
                    // is also chosen when the TVOD price is not lower, so equal prices pick EST;
                    // otherwise TVOD is kept.
                    if (monetizationModel2 != MonetizationModel.TVOD
                            && (estOption == null ? null : estOption.getMonetizationModel()) != MonetizationModel.EST) {
                        cheapestOption = null;
                    } else if (tvodOption == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(estOption);
                        cheapestOption = estOption;
                    } else if (estOption != null && tvodOption.getPriceDetails().compareTo(estOption.getPriceDetails()) >= 0) {
                        cheapestOption = estOption;
                    }
                    PromotionDiscount findCashBackDiscount;
                    PriceDetails priceDetails2;
                    BigDecimal e;
                    if (cheapestOption != null && (findCashBackDiscount = PurchaseOptionKt.findCashBackDiscount(cheapestOption)) != null
                            && (priceDetails2 = findCashBackDiscount.getPriceDetails()) != null && (e = priceDetails2.getValue()) != null) {
                        // BigDecimal.intValue drops the fraction, so a cashback value of 49.90 is
                        // shown as 49.
                        cashbackAmount = Integer.valueOf(e.intValue()).toString();
                    } else {
                        cashbackAmount = null;
                    }
                } else {
                    cashbackAmount = null;
                }
                AnnounceInfo.Announce announce2 = viewOptions.getAnnounce();
                String subscriptionText2;
                // The subscription description is shown only for an unpurchased item that has a
                // cheapest subscription option.
                if (findCheapestSvodOption2 == null || (subscriptionText2 = findCheapestSvodOption2.getDescription()) == null || purchased) {
                    subscriptionText2 = null;
                }
                String offerText;
                // The offer text also requires the option to report an offer as available.
                if (findCheapestSvodOption2 == null || (offerText = findCheapestSvodOption2.getOfferText()) == null
                        || !(!purchased && findCheapestSvodOption2.isOfferAvailable())) {
                    offerText = null;
                }
                // The built item replaces the view model's promoblockItem; this branch emits
                // nothing.
                hdHomePageSelectionWindowViewModel.promoblockItem = new PromoblockItem(filmId3, kpId, title, coverUrl, coverLogo, shortDescription, promoblockType, list, watchingOption5, playable, purchaseOptions, isWatchable, priceText, cashbackAmount, announce2, nextToPlay, subscriptionText2, offerText, liveData, updateHeaderType, logoDrawable);
                return;
            }
            case 6: {
                DeprecatedHdFilmographyViewModel deprecatedHdFilmographyViewModel = (DeprecatedHdFilmographyViewModel) this.target;
                Filmography filmography3 = (Filmography) this.arg;
                Pair pair = (Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deprecatedHdFilmographyViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmography3, "$filmography");
                Drawable drawable3 = (Drawable) pair.getFirst();
                Drawable drawable7 = (Drawable) pair.getSecond();
                // First load is cleared before the header is posted. postValue delivers the header
                // to observers later, on the main thread, not during this call.
                deprecatedHdFilmographyViewModel.setFirstLoad(false);
                deprecatedHdFilmographyViewModel.getScreenState().postValue(new HdSelectionHeader(drawable3, drawable7, filmography3.getPerson().getName()));
                // Statistics learn that the person was shown after the header is queued.
                deprecatedHdFilmographyViewModel.getFilmographyStat().onPersonShown(filmography3.getPerson());
                return;
            }
            default: {
                // Same steps as index 6, but on the current filmography view model. This is the
                // branch index 7 reaches.
                FilmographyViewModel filmographyViewModel = (FilmographyViewModel) this.target;
                Filmography filmography4 = (Filmography) this.arg;
                Pair pair2 = (Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmographyViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmography4, "$filmography");
                Drawable drawable4 = (Drawable) pair2.getFirst();
                Drawable drawable5 = (Drawable) pair2.getSecond();
                filmographyViewModel.setFirstLoad(false);
                filmographyViewModel.getScreenState().postValue(new HdSelectionHeader(drawable4, drawable5, filmography4.getPerson().getName()));
                filmographyViewModel.getFilmographyStat().onPersonShown(filmography4.getPerson());
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            PartnerBindingStartViewModel partnerBindingStartViewModel = (PartnerBindingStartViewModel) this.target;
            String str = (String) this.arg;
            kotlin.Unit ignored0 = (kotlin.Unit) obj;
            Pair userProfileResult = (Pair) obj2;
            ValueHolder ignored2 = (ValueHolder) obj3;
            Boolean ignored3 = (Boolean) obj4;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(partnerBindingStartViewModel, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ignored0, "$noName_0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfileResult, "$dstr$userProfile$userProfileError");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ignored2, "$noName_2");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ignored3, "$noName_3");
            UserProfile2 userProfile = (UserProfile2) userProfileResult.getFirst();
            Throwable userProfileError = (Throwable) userProfileResult.getSecond();
            AuthRequiredException authRequiredException = null;
            // A profile error other than AuthRequiredException is thrown out of apply. An
            // auth-required error is kept and returned instead.
            if (userProfileError != null) {
                Throwable notAuthRequiredError;
                if (!(userProfileError instanceof AuthRequiredException)) {
                    notAuthRequiredError = userProfileError;
                } else {
                    notAuthRequiredError = null;
                }
                if (notAuthRequiredError != null) {
                    throw notAuthRequiredError;
                }
            }
            // The profile is posted as content before the triple is returned. It may be null when
            // an auth error came with it.
            app.state2.StateLiveDataHelper.postContent(partnerBindingStartViewModel.userProfileData, userProfile);
            // The triple holds the captured string, the profile, and the error only when it is an
            // AuthRequiredException; otherwise the third element is null.
            return new Triple<>(str, userProfile, userProfileError instanceof AuthRequiredException ? (AuthRequiredException) userProfileError : authRequiredException);
        } catch (Throwable thrown) {
            // Function4.apply declares only Exception. rethrow lets any Throwable, including
            // Errors, leave unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the same object is thrown and the method never
        // returns normally. Callers write throw rethrow(...) only so the catch block ends in a
        // throw.
        throw (T) thrown;
    }
}
