/*
 * Builds the Intent that opens one of three TV screens, chosen by the constructor used: the
 * subscription payment screen, the content player or the logout screen. Each constructor fixes
 * routeType and stores its argument object in args, and c later switches on routeType and casts
 * args back to that type; both fields are final and set together, so they stay consistent. Payment
 * and player intents carry the single-top flag and an initial state extra, while the logout intent
 * carries only the user avatar.
 */
package app.tv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.navigation2.InitSubscriptionPaymentArgs;
import app.navigation2.LogoutArgs;
import app.navigation2.TvPlayerArgs;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.payment.PaymentState;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.tv.model.PlayerState;
import ru.syreno.tv.presentation.payment.SubscriptionPaymentActivity;
import ru.syreno.tv.presentation.player.TvContentPlayerActivity;
import ru.syreno.tv.presentation.user.LogoutActivity;
import ru.syreno.tv.utils.IntentExtras;

public final class ActivityRoute implements h0.a_2 {
    // 0: subscription payment, 1: content player, 2: logout
    public final int routeType;
    /**
     * Holds InitSubscriptionPaymentArgs when routeType is 0, TvPlayerArgs when 1 and LogoutArgs
     * when 2; c casts it without an instanceof check.
     */
    public final Object args;

    /**
     * Payment route; a null argument makes the not-null check throw before args is stored.
     */
    public ActivityRoute(InitSubscriptionPaymentArgs initSubscriptionPaymentArgs) {
        this.routeType = 0;
        Intrinsics.checkNotNullParameter(initSubscriptionPaymentArgs, "args");
        this.args = initSubscriptionPaymentArgs;
    }

    @Override
    public Intent c(Context context) {
        // Every branch checks context first, so a null context throws whatever the route.
        switch (this.routeType) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                // FLAG_ACTIVITY_SINGLE_TOP makes Android reuse a SubscriptionPaymentActivity
                // already at the top of the task and deliver this intent to it, instead of
                // stacking a second copy.
                Intent intent = new Intent(context, SubscriptionPaymentActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Intrinsics.checkNotNullExpressionValue(intent, "context.createIntent<Sub\u2026FLAG_ACTIVITY_SINGLE_TOP)");
                // This route always opens the payment screen in the INIT state; the three values
                // from args follow as separate extras under fixed keys.
                PaymentState paymentState = PaymentState.INIT;
                Intrinsics.checkNotNullParameter(paymentState, "paymentState");
                Intent withState = intent.putExtra("PAYMENT_STATE_EXTRA", paymentState);
                Intrinsics.checkNotNullExpressionValue(withState, "putExtra(PAYMENT_STATE_EXTRA, paymentState)");
                SubscriptionOption subscriptionOption = ((InitSubscriptionPaymentArgs) this.args).subscriptionOption;
                Intrinsics.checkNotNullParameter(subscriptionOption, "subscriptionOption");
                Intent withOption = withState.putExtra("SUBSCRIPTION_OPTION_EXTRA", subscriptionOption);
                Intrinsics.checkNotNullExpressionValue(withOption, "putExtra(SUBSCRIPTION_OP\u2026XTRA, subscriptionOption)");
                FromBlock fromBlock = ((InitSubscriptionPaymentArgs) this.args).fromBlock;
                Intrinsics.checkNotNullParameter(fromBlock, "fromBlock");
                Intent withFromBlock = withOption.putExtra("FROM_BLOCK_EXTRA", fromBlock);
                Intrinsics.checkNotNullExpressionValue(withFromBlock, "putExtra(FROM_BLOCK_EXTRA, fromBlock)");
                PurchasePage purchasePage = ((InitSubscriptionPaymentArgs) this.args).purchasePage;
                Intrinsics.checkNotNullParameter(purchasePage, "purchasePage");
                Intent withPurchasePage = withFromBlock.putExtra("PURCHASE_PAGE_EXTRA", purchasePage);
                Intrinsics.checkNotNullExpressionValue(withPurchasePage, "putExtra(PURCHASE_PAGE_EXTRA, purchasePage)");
                return withPurchasePage;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, TvContentPlayerActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Intrinsics.checkNotNullExpressionValue(intent, "context.createIntent<TvC\u2026FLAG_ACTIVITY_SINGLE_TOP)");
                PlayerState playerState = PlayerState.PLAY;
                Intrinsics.checkNotNullParameter(playerState, "playerState");
                Intent withState = intent.putExtra("PLAYER_STATE", playerState);
                Intrinsics.checkNotNullExpressionValue(withState, "putExtra(PLAYER_STATE, playerState)");
                // IntentExtras.putPlayerData adds the player data from args, and the Intent it
                // returns is the result.
                return IntentExtras.putPlayerData(withState, ((TvPlayerArgs) this.args).playerData);
            }
            // Any routeType other than 0 or 1 lands here, and the constructors only ever set 2;
            // this intent gets no launch flags.
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                return IntentExtras.putUserAvatar(new Intent(context, LogoutActivity.class), ((LogoutArgs) this.args).userAvatar);
        }
    }

    /**
     * No options bundle goes with this route; null is returned for every routeType.
     */
    @Override
    public Bundle b() {
        return null;
    }

    @Override
    public String d() {
        // All three branches make the same call with this route, so the result does not depend on
        // routeType.
        switch (this.routeType) {
            case 0:
                return g0.l_2.a_2.a(this);
            case 1:
                return g0.l_2.a_2.a(this);
            default:
                return g0.l_2.a_2.a(this);
        }
    }

    /**
     * Player route, routeType 1.
     */
    public ActivityRoute(TvPlayerArgs tvPlayerArgs) {
        this.routeType = 1;
        Intrinsics.checkNotNullParameter(tvPlayerArgs, "args");
        this.args = tvPlayerArgs;
    }

    /**
     * Logout route, routeType 2.
     */
    public ActivityRoute(LogoutArgs logoutArgs) {
        this.routeType = 2;
        Intrinsics.checkNotNullParameter(logoutArgs, "args");
        this.args = logoutArgs;
    }
}
