package app.payment;

import watchoption.WatchOptionState;

/**
 * Adds purchase progress flags to WatchOptionState.
 */
public interface PurchaseState extends WatchOptionState {

    boolean getNew();

    boolean getPaymentFailed();

    boolean getWaitForPayment();

    boolean isInAppAfterBuy();

    boolean isInAppPreBuy();

}
