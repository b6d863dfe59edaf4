/*
 * Builds ActivateSubscriptionGiftViewModel from values carried in the activity's launch Intent
 * plus the injected interactors, state relay and deep-link objects. Any other ViewModel class is
 * delegated to NewInstanceFactory, which needs a no-argument constructor.
 */
package app.di4;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.content.KpId;

import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;

import film.playback.ItemMapper;

import purchase.PaymentCardPromocodeRequest;
import purchase.ProviderStringRequest;

import subscription.SubscriptionSource;

import user.Subscription2;

import ru.syreno.data.model.payment.PaymentCard;
import ru.syreno.domain.viewmodel.ActivateSubscriptionGiftViewModel;
import ru.syreno.tv.presentation.gift.ActivateSubscriptionGiftActivity;
import ru.syreno.tv.utils.IntentExtras;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateSubscriptionGiftViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ActivateSubscriptionGiftActivity activity;
    public final SubscriptionSource giftInteractor;
    public final ProviderStringRequest subscriptionInteractor;
    public final PaymentCardPromocodeRequest purchaseInteractor;
    public final ItemMapper<Subscription2> stateRelay;
    public final IntentHolder initialDeepLinkProvider;
    public final DeepLinkHandler deepLinkHandler;

    public ActivateSubscriptionGiftViewModelFactory(ActivateSubscriptionGiftActivity activity, SubscriptionSource giftInteractor, ProviderStringRequest subscriptionInteractor, PaymentCardPromocodeRequest purchaseInteractor, ItemMapper<Subscription2> stateRelay, IntentHolder initialDeepLinkProvider, DeepLinkHandler deepLinkHandler) {
        this.activity = activity;
        this.giftInteractor = giftInteractor;
        this.subscriptionInteractor = subscriptionInteractor;
        this.purchaseInteractor = purchaseInteractor;
        this.stateRelay = stateRelay;
        this.initialDeepLinkProvider = initialDeepLinkProvider;
        this.deepLinkHandler = deepLinkHandler;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        ViewModel viewModel;
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The class must match exactly; a subclass of ActivateSubscriptionGiftViewModel goes to
        // super.create.
        if (Intrinsics.areEqual(cls, ActivateSubscriptionGiftViewModel.class)) {
            Activity intentExtrasExt = this.activity;
            Intrinsics.checkNotNullParameter(intentExtrasExt, "<this>");
            Intent intent = intentExtrasExt.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            // Unlike the two extras read below, the user id gets no null fallback here; the
            // chained getUserId result is used directly.
            long value = IntentExtras.getUserId(intent).getUserId();
            Activity intentExtrasExt2 = this.activity;
            Intrinsics.checkNotNullParameter(intentExtrasExt2, "<this>");
            Intent intent2 = intentExtrasExt2.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent2, "intent");
            KpId kpId = null;
            // An absent extra leaves kpId, and so value2, null. For example, an extra of 42
            // becomes KpId(42) and is then unwrapped back to 42.
            Long optionalLong = IntentExtras.getOptionalLong(intent2, "KP_ID_EXTRA");
            if (optionalLong != null) {
                kpId = new KpId(optionalLong);
            }
            Long value2 = kpId == null ? null : kpId.kpId;
            Activity intentExtrasExt3 = this.activity;
            Intrinsics.checkNotNullParameter(intentExtrasExt3, "<this>");
            Intent intent3 = intentExtrasExt3.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent3, "intent");
            // The extra is kept only if it is a PaymentCard; an absent extra and a Parcelable of
            // another type both pass null.
            Parcelable parcelableExtra = intent3.getParcelableExtra("PAYMENT_CARD_EXTRA");
            // The intent values are read once, at creation. ViewModelProvider then keeps this
            // model, so later changes to the activity's intent do not reach it.
            viewModel = new ActivateSubscriptionGiftViewModel(value, value2, (PaymentCard) (parcelableExtra instanceof PaymentCard ? parcelableExtra : null), this.giftInteractor, this.subscriptionInteractor, this.purchaseInteractor, this.stateRelay, this.initialDeepLinkProvider, this.deepLinkHandler, hk.a_2.a(), xk.a_2.c, null);
        } else {
            viewModel = super.create(cls);
        }
        return (T) viewModel;
    }
}
