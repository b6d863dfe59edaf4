/*
 * Receives purchase events: start, success, failure with its BillingException, done and cancel,
 * plus each web payment step and the closing of the web payment page.
 */
package app.payments.config;

import com.yandex.plus.pay.api.BillingException;
import com.yandex.plus.pay.api.PurchaseData;
import com.yandex.plus.pay.api.WebPayStep;

public interface PurchaseCallbacks {

    void onPurchaseSuccess(PurchaseData purchaseData);

    void onPurchaseStarted(PurchaseData purchaseData);

    void onPurchaseFailed(PurchaseData purchaseData, BillingException billingException);

    void onPurchaseDone();

    void onPurchaseCancelled();

    void onWebPayStep(WebPayStep webPayStep);

    void onWebPayClosed();
}
