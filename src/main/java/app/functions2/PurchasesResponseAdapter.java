/*
 * Adapts a stored Kotlin two-argument function to the billing library's PurchasesResponseListener,
 * passing the BillingResult and purchase list straight through when a purchases query answers.
 */
package app.functions2;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PurchasesResponseAdapter implements PurchasesResponseListener {

    public final Function2 function;

    public PurchasesResponseAdapter(Function2 function2) {
        this.function = function2;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        Function2 function2 = this.function;
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        // A null result or list throws here, before the function is invoked.
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        Intrinsics.checkNotNullParameter(list, "p1");
        function2.invoke(billingResult, list);
    }
}
