package app.billing;

import app.payments.config.ConnectionOptions;

import android.app.Activity;
import android.content.Intent;

import com.yandex.plus.pay.api.BillingException;
import com.yandex.plus.pay.api.GoogleBuyInfo;
import com.yandex.plus.pay.api.Offers;
import com.yandex.plus.pay.api.StoreBuyResult;

/**
 * Gateway to the store-billing SDK: offer fetch, purchase launch, and result handling.
 */
public interface BillingGateway {

    /**
     * Fetch the available offers for the account.
     *
     * [connectionOptions] Connection options for the request.
     * [authToken] Access token for the account.
     * Returns the available [Offers].
     */
        Offers fetchOffers(ConnectionOptions connectionOptions, String authToken) throws BillingException;

    /**
     * Launch the store purchase UI for the requested offer.
     *
     * [buyInfo] Purchase request describing the offer.
     * [activity] Activity hosting the purchase flow.
     */
        void launchPurchase(GoogleBuyInfo buyInfo, Activity activity);

    /**
     * Parse the store purchase activity result into a [StoreBuyResult].
     *
     * [requestId] Request code used to launch the purchase.
     * [resultCode] Result code received in the activity callback.
     * [data] Optional result payload carrying the purchase outcome.
     * Returns the parsed [StoreBuyResult].
     */
        StoreBuyResult parsePurchaseResult(int requestId, int resultCode, Intent data);

    /**
     * Minimal availability check.
     */
    interface AvailabilityCheck {
                /**
                 * Single abstract method, so it can be implemented as a lambda.
                 */
                boolean isAvailable();
    }
}
