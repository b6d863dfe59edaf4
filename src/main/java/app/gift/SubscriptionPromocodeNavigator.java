/*
 * Turns a gift action into navigation and reports the resulting page type as a stream. invoke
 * requires a navigator and a valid action, then zips purchase and subscription items and passes
 * the combined pair to GiftActionStep, which validates the action, marks it shown and loads
 * content. openSubscriptionPayment takes a promocode action and a list of options, finds the
 * matching option and opens the payment screen with the promocode applied. It returns
 * PageType.DEFAULT whether or not it navigated.
 */
package app.gift;

import android.content.Intent;

import app.android.res.NavigationHelper;
import app.android.res.Navigator;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import purchase.ContentListRequest;

import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.gift.SubscriptionPromocodeGiftAction;
import ru.syreno.domain.gift.ValidGiftAction;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.domain.model.SubscriptionPromocode;
import ru.syreno.domain.presentation.PageType;

import io.reactivex.Observable;

import storecheck.StoreAvailabilityChecker;

import subscription.SubscriptionSource;

import validation.ContentCallback;

public final class SubscriptionPromocodeNavigator implements GiftActionHandler {
    public final GiftValidator giftRules;
    public final GiftStateListener giftStateListener;
    public final ContentListRequest profileLoader;
    public final SubscriptionSource settings;
    public final StoreAvailabilityChecker stateStore;

    public SubscriptionPromocodeNavigator(SubscriptionSource subscriptionSource, ContentListRequest contentListRequest, GiftValidator giftValidator, GiftStateListener giftStateListener, StoreAvailabilityChecker storeAvailabilityChecker) {
        this.settings = subscriptionSource;
        this.profileLoader = contentListRequest;
        this.giftRules = giftValidator;
        this.giftStateListener = giftStateListener;
        this.stateStore = storeAvailabilityChecker;
    }

    /**
     * Matches on subscription equality and takes the first option in list order; with options for
     * subscriptions X, Y and Y and a gift on Y, the first Y is chosen.
     */
    public static final PageType openSubscriptionPayment(SubscriptionPromocodeGiftAction giftAction, Navigator navigator, Intent intent, List subscriptionOptions) {
        Intrinsics.checkNotNullParameter(giftAction, "$giftAction");
        Intrinsics.checkNotNullParameter(navigator, "$this_navigateToSubscriptionPromocode");
        Intrinsics.checkNotNullParameter(subscriptionOptions, "subscriptionOptions");
        SubscriptionOption matchedOption = null;
        Iterator iterator = subscriptionOptions.iterator();
        while (iterator.hasNext()) {
            SubscriptionOption option = (SubscriptionOption) iterator.next();
            if (Intrinsics.areEqual(giftAction.getSubscriptionOption().getSubscription(), option.getSubscription())) {
                matchedOption = option;
                break;
            }
        }
        // With no match nothing is opened. Otherwise the payment screen receives the option, a
        // gift promocode flagged true, the action, the launch-page source and the gift purchase
        // page.
        if (matchedOption != null) {
            NavigationHelper.navigate(navigator, "INIT_SUBSCRIPTION_PAYMENT", false, false, 0, null, intent, new Object[]{matchedOption, new SubscriptionPromocode.Gift(giftAction.getPromocode(), true), giftAction, FromBlock.LAUNCH_PAGE, PurchasePage.SUBSCRIPTION_GIFT});
        }
        return PageType.DEFAULT;
    }

    @Override // app.gift.GiftActionHandler
    public Observable invoke(Navigator o, GiftAction o1, Intent o2) {
        Navigator navigator = (Navigator) o;
        GiftAction giftAction = (GiftAction) o1;
        Intent intent = (Intent) o2;
        // Without a navigator, or for an action that is not a ValidGiftAction, nothing is loaded
        // and a single default page is emitted.
        Observable observableG = (navigator == null || !(giftAction instanceof ValidGiftAction)) ? null : Observable.zip(this.settings.getPurchaseItems(), this.settings.getSubscriptionItems(), ContentCallback.INSTANCE_24).flatMap(new GiftActionStep(this, giftAction, navigator, intent));
        if (observableG != null) {
            return observableG;
        }
        return ObservableUtilsKt.toObservable(PageType.DEFAULT);
    }
}
