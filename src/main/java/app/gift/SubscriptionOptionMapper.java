/*
 * An RxJava mapping step that turns a looked-up subscription option into the gift action to offer.
 * It carries the use case, gift model, type, button and user data captured when the pipeline was
 * built. On each emission it passes them, together with the option, to createGiftAction. The
 * option arrives in a holder whose value may be null, and a null value leads to no offer.
 */
package app.gift;

import kotlin.jvm.internal.Intrinsics;

import app.error.ValueHolder;

import gift.GiftModel;

import ru.syreno.data.model.gift.GiftButton;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.gift.GiftType;
import ru.syreno.domain.gift.NoneGiftAction;

import io.reactivex.functions.Function;

import user.UserProfile2;
import user.UserSubscription;

public final class SubscriptionOptionMapper implements Function {
    public final GiftActionUseCase useCase;
    public final GiftModel giftModel;
    public final GiftType giftType;
    public final GiftButton actionButton;
    public final UserProfile2 userProfile;
    public final UserSubscription userSubscription;

    public SubscriptionOptionMapper(GiftActionUseCase giftActionUseCase, GiftModel giftModel, GiftType giftType, GiftButton giftButton, UserProfile2 userProfile2, UserSubscription userSubscription) {
        this.useCase = giftActionUseCase;
        this.giftModel = giftModel;
        this.giftType = giftType;
        this.actionButton = giftButton;
        this.userProfile = userProfile2;
        this.userSubscription = userSubscription;
    }

    @Override
    public final Object apply(Object obj) {
        GiftActionUseCase giftActionUseCase = this.useCase;
        GiftModel giftModel = this.giftModel;
        GiftType giftType = this.giftType;
        GiftButton giftButton = this.actionButton;
        UserProfile2 userProfile2 = this.userProfile;
        UserSubscription userSubscription = this.userSubscription;
        // The holder itself must be non-null, but its value may be empty.
        ValueHolder optionalValue = (ValueHolder) obj;
        Intrinsics.checkNotNullParameter(giftActionUseCase, "this$0");
        Intrinsics.checkNotNullParameter(giftModel, "$it");
        Intrinsics.checkNotNullParameter(giftType, "$giftType");
        Intrinsics.checkNotNullParameter(giftButton, "$actionButton");
        Intrinsics.checkNotNullParameter(optionalValue, "subscriptionOption");
        // Profile and subscription are not checked here; with a null profile,
        // DefaultGiftRules.check skips its profile rules.
        GiftAction giftActionCreateGiftAction = giftActionUseCase.createGiftAction(giftModel, giftType, giftButton, (SubscriptionOption) optionalValue.value, userProfile2, userSubscription);
        // A null action becomes NoneGiftAction.INSTANCE, because an RxJava map function may not
        // return null.
        return giftActionCreateGiftAction == null ? NoneGiftAction.INSTANCE : giftActionCreateGiftAction;
    }
}
