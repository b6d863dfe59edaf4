package app.analytics.params;

import com.android.billingclient.api.e0_2;

/**
 * This is a single-method interface, so it can be a lambda target.
 */
public interface BillingClientProvider {
    e0_2 getBillingClient();
}
