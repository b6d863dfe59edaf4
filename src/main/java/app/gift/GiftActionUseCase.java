/*
 * Builds the gift action to offer from the user's profile, purchase items and subscription items.
 * invoke zips the three streams, each wrapped by a timeout-with-error helper, into one triple and
 * flattens it through a function that holds this use case. createGiftAction, called by
 * SubscriptionOptionMapper, asks the validator first and only then shapes the offer. Buttons are
 * filtered for promocode gifts, and an action is built only when both a subscription option and a
 * promocode exist.
 */
package app.gift;

import app.functions2.ViewModelFunction;

import configsource.FlowSource;

import gift.GiftModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;

import purchase.ExtendedStreamsSupplier;

import ru.syreno.data.model.gift.GiftButton;
import ru.syreno.data.model.gift.TargetScreen;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.gift.GiftType;
import ru.syreno.domain.gift.SubscriptionPromocodeGiftAction;

import io.reactivex.Observable;

import storecheck.StoreAvailabilityChecker;

import subscription.SubscriptionSource;

import user.UserProfile2;
import user.UserSubscription;

import validation.MultiCallback;

public final class GiftActionUseCase implements GiftActionSource {
    public final GiftValidator giftRules;
    public final FlowSource profileRepository;
    public final SubscriptionSource settings;
    public final StoreAvailabilityChecker stateStore;
    public final ExtendedStreamsSupplier subscriptionRepository;

    public GiftActionUseCase(SubscriptionSource subscriptionSource, FlowSource flowSource, ExtendedStreamsSupplier extendedStreamsSupplier, GiftValidator giftValidator, StoreAvailabilityChecker storeAvailabilityChecker) {
        this.settings = subscriptionSource;
        this.profileRepository = flowSource;
        this.subscriptionRepository = extendedStreamsSupplier;
        this.giftRules = giftValidator;
        this.stateStore = storeAvailabilityChecker;
    }

    /**
     * Returns null when the validator rejects the offer, or when the option or the promocode is
     * missing; SubscriptionOptionMapper turns that null into the none action.
     */
    public final GiftAction createGiftAction(GiftModel giftModel, GiftType giftType, GiftButton giftButton, SubscriptionOption subscriptionOption, UserProfile2 userProfile2, UserSubscription userSubscription) {
        SubscriptionPromocodeGiftAction subscriptionPromocodeGiftAction = null;
        List list = null;
        if (!this.giftRules.check(giftType, giftButton.getStartDate(), giftButton.getEndDate(), giftButton.getNewUsersOnly(), giftButton.getWithoutSubscriptionOnly(), subscriptionOption, userProfile2, userSubscription)) {
            return null;
        }
        String backgroundUrl = giftModel.getBackgroundUrl();
        // Only promocode gifts keep any buttons; other types end with an empty list.
        switch (giftType) {
            case SUBSCRIPTION_PROMOCODE:
                List<GiftButton> buttons = giftModel.getButtons();
                if (buttons != null) {
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : buttons) {
                        TargetScreen screen = ((GiftButton) obj).getScreen();
                        // Buttons targeting SUBSCRIPTION_PROMOCODE, some other screen and SKIP, in
                        // that order, leave a list of the first and the third.
                        if (screen == TargetScreen.SUBSCRIPTION_PROMOCODE || screen == TargetScreen.SKIP) {
                            arrayList.add(obj);
                        }
                    }
                    list = arrayList;
                }
                break;
            default:
                break;
        }
        List listEmptyList = list;
        // A missing button list becomes the shared empty list, so the action never holds null
        // buttons.
        if (list == null) {
            listEmptyList = EmptyList.INSTANCE;
        }
        String promocode = giftButton.getPromocode();
        // The only action this builds is a promocode action; without an option or a promocode the
        // result stays null.
        if (subscriptionOption != null && promocode != null) {
            subscriptionPromocodeGiftAction = new SubscriptionPromocodeGiftAction(backgroundUrl, listEmptyList, giftButton.getAdditional(), giftButton.getStartDate(), giftButton.getEndDate(), giftButton.getNewUsersOnly(), giftButton.getWithoutSubscriptionOnly(), giftButton.getTitle(), giftButton.getOfferText(), giftButton.getOfferSubtext(), subscriptionOption, promocode, giftButton.getPromoId());
        }
        return subscriptionPromocodeGiftAction;
    }

    @Override
    public final Observable invoke() {
        Observable flow = this.profileRepository.getFlow();
        Observable purchaseItems = this.settings.getPurchaseItems();
        // zip emits only once every one of the three sources has emitted, combining their values
        // in order; each combined result is then flattened through ViewModelFunction.
        return Observable.zip(ObservableUtilsKt.timeoutWithError(flow, 0L, TimeUnit.MILLISECONDS), ObservableUtilsKt.timeoutWithError(purchaseItems, 0L, TimeUnit.MILLISECONDS), ObservableUtilsKt.timeoutWithError(this.settings.getSubscriptionItems(), 0L, TimeUnit.MILLISECONDS), MultiCallback.TRIPLE_COMBINER).flatMap(new ViewModelFunction(this));
    }
}
