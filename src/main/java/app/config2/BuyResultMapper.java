/*
 * Translates a purchase error status from the pay API's enum into the billing API's enum with one
 * static switch.
 */
package app.config2;

import kotlin.NoWhenBranchMatchedException;

import ru.syreno.billing.api.StoreBuyResult;

public final class BuyResultMapper {
    public static final StoreBuyResult.ErrorStatus mapErrorStatus(com.yandex.plus.pay.api.StoreBuyResult.ErrorStatus errorStatus) {
        StoreBuyResult.ErrorStatus errorStatus2;
        switch (errorStatus) {
            case CANCEL:
                errorStatus2 = StoreBuyResult.ErrorStatus.CANCEL;
                break;
            case PRODUCT_UNAVAILABLE:
                errorStatus2 = StoreBuyResult.ErrorStatus.PRODUCT_IS_NOT_AVAILABLE;
                break;
            case PURCHASE_UNSPECIFIED_STATE:
                errorStatus2 = StoreBuyResult.ErrorStatus.PURCHASE_UNSPECIFIED_STATE;
                break;
            // Connection, billing-unavailable and billing-internal errors all become
            // UNKNOWN_ERROR, so callers cannot tell them apart after mapping.
            case CONNECTION_ERROR:
            case BILLING_UNAVAILABLE:
            case BILLING_INTERNAL_ERROR:
                errorStatus2 = StoreBuyResult.ErrorStatus.UNKNOWN_ERROR;
                break;
            // Any constant not listed throws NoWhenBranchMatchedException. A null argument fails
            // earlier, with NullPointerException at the switch.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return errorStatus2;
    }
}
