/*
 * One RxJava mapping function that serves two separate pipelines, chosen by the constructor used
 * and recorded in source. With source 0 it turns a user profile and subscription into the
 * page-type stream for a gift action. With source 1 it refreshes a TV playback init result with
 * the current play head and the server time offset. The four Object fields hold different values
 * in each mode, so apply casts them according to source, and a value of the wrong type would fail
 * with a ClassCastException.
 */
package app.gift;

import android.content.Intent;

import app.android.res.Navigator;

import kotlin.jvm.functions.Function0;

import app.functions2.CompositeMapper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.internal.operators.observable.ObservableMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.gift.CancelGiftAction;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.gift.SubscriptionPromocodeGiftAction;
import ru.syreno.domain.gift.ValidGiftAction;
import ru.syreno.domain.presentation.PageType;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import time.OffsetClock;

import tv.playback.InitResult;
import tv.playback.TvChannelPlaybackInteractor;

import user.UserProfile2;
import user.UserSubscription;

public final class GiftActionStep implements Function {
    /**
     * Gift action in mode 0; play-head supplier in mode 1.
     */
    public final Object action;
    /**
     * Launch intent in mode 0; playback interactor in mode 1.
     */
    public final Object intent;
    /**
     * Navigator in mode 0; server clock in mode 1.
     */
    public final Object navigator;
    /**
     * Mode selector: 0 for gift navigation, 1 for playback init.
     */
    public final int source;
    /**
     * Owning navigator in mode 0; the init result being refreshed in mode 1.
     */
    public final Object this$0;

    /**
     * SubscriptionPromocodeNavigator creates this only after checking that the action is a
     * ValidGiftAction, and apply relies on that when it casts.
     */
    public GiftActionStep(SubscriptionPromocodeNavigator owner, GiftAction giftAction, Navigator navigator, Intent intent) {
        this.source = 0;
        this.this$0 = owner;
        this.action = giftAction;
        this.navigator = navigator;
        this.intent = intent;
    }

    /**
     * Builds the playback mode, which updates an init result each time a Unit arrives.
     */
    public GiftActionStep(InitResult command, Function0 mediaPlayHeadProvider, OffsetClock serverTimeProvider, TvChannelPlaybackInteractor interactor) {
        this.source = 1;
        this.this$0 = command;
        this.action = mediaPlayHeadProvider;
        this.navigator = serverTimeProvider;
        this.intent = interactor;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.source) {
            case 0:
                SubscriptionPromocodeNavigator subscriptionPromocodeNavigator = (SubscriptionPromocodeNavigator) this.this$0;
                GiftAction giftAction = (GiftAction) this.action;
                Navigator navigator = (Navigator) this.navigator;
                Intent intent = (Intent) this.intent;
                // The incoming pair is read with the user profile first and the subscription
                // second.
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(subscriptionPromocodeNavigator, "this$0");
                Intrinsics.checkNotNullParameter(pair, "$dstr$userProfile$userSubscription");
                UserProfile2 userProfile2 = (UserProfile2) pair.getFirst();
                UserSubscription userSubscription = (UserSubscription) pair.getSecond();
                ValidGiftAction validGiftAction = (ValidGiftAction) giftAction;
                Intrinsics.checkNotNullExpressionValue(userProfile2, "userProfile");
                Observable observable = null;
                // The shown mark is sent as soon as validation passes, before the load below is
                // even subscribed to, so a failed load still counts as shown.
                if (subscriptionPromocodeNavigator.giftRules.validate(validGiftAction, userProfile2, userSubscription)) {
                    subscriptionPromocodeNavigator.giftStateListener.markPromoShown(validGiftAction.getType());
                    if (validGiftAction instanceof SubscriptionPromocodeGiftAction) {
                        SubscriptionPromocodeGiftAction promocodeGiftAction = (SubscriptionPromocodeGiftAction) giftAction;
                        // Loads content for the promo id and the service id, then maps the result
                        // through CompositeMapper with the action, navigator and intent to produce
                        // the page type.
                        observable = new ObservableMap(subscriptionPromocodeNavigator.profileLoader.invoke(promocodeGiftAction.getPromoId(), subscriptionPromocodeNavigator.stateStore.getServiceId()), new CompositeMapper(promocodeGiftAction, navigator, intent));
                    } else if ((Object) validGiftAction instanceof CancelGiftAction) {
                        // A cancel action needs no loading and goes straight to the default page.
                        observable = ObservableUtilsKt.toObservable(PageType.DEFAULT);
                    }
                }
                // Failed validation, or a valid action of neither kind, falls back to a single
                // default page.
                if (observable != null) {
                    return observable;
                }
                return ObservableUtilsKt.toObservable(PageType.DEFAULT);
            default:
                TvChannelPlaybackInteractor tvChannelPlaybackInteractor = (TvChannelPlaybackInteractor) this.intent;
                InitResult initResult = (InitResult) this.this$0;
                OffsetClock offsetClock = (OffsetClock) this.navigator;
                Function0 function0 = (Function0) this.action;
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(initResult, "$command");
                Intrinsics.checkNotNullParameter(function0, "$mediaPlayHeadProvider");
                Intrinsics.checkNotNullParameter(offsetClock, "$serverTimeProvider");
                Intrinsics.checkNotNullParameter(tvChannelPlaybackInteractor, "this$0");
                Intrinsics.checkNotNullParameter(unit, "it");
                // Init parameters are rebuilt with a fresh play head and offset, while the device
                // id, package and URL are kept.
                if (initResult instanceof InitResult.InitParams) {
                    InitResult.InitParams initParams = (InitResult.InitParams) initResult;
                    long jLongValue = ((Number) function0.invoke()).longValue();
                    // The offset is server time minus local time; a server clock of 1,000,500 ms
                    // against a local 1,000,000 ms gives 500.
                    long time = offsetClock.getTime() - tvChannelPlaybackInteractor.currentTimeProvider.getTime();
                    String deviceId = initParams.deviceId;
                    String appPackage = initParams.appPackage;
                    String tvisUrl = initParams.tvisUrl;
                    Intrinsics.checkNotNullParameter(deviceId, "deviceId");
                    Intrinsics.checkNotNullParameter(appPackage, "appPackage");
                    Intrinsics.checkNotNullParameter(tvisUrl, "tvisUrl");
                    return new InitResult.InitParams(jLongValue, deviceId, appPackage, time, tvisUrl);
                }
                // Empty and no-init results have no data to refresh and pass through unchanged;
                // any other result type throws.
                if (Intrinsics.areEqual(initResult, InitResult.EmptyInit.INSTANCE) || Intrinsics.areEqual(initResult, InitResult.NoInit.INSTANCE)) {
                    return initResult;
                }
                throw new NoWhenBranchMatchedException();
        }
    }
}
