/*
 * Adapts one stored Kotlin two-argument function to two callback shapes: the billing library's
 * ConsumeResponseListener and RxJava's BiFunction. onConsumeResponse forwards the result and
 * purchase token; apply casts its inputs to UserSubscription and ValueHolder and returns the
 * function's result as a String.
 */
package app.functions2;

import java.util.Map;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import app.error.ValueHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.viewmodel.BaseSelectionWindowViewModel;
import user.UserSubscription;

public final class ListenerAdapter implements ConsumeResponseListener, BiFunction {

    public final Function2 function;

    public ListenerAdapter(Function2 function2, int i) {
        this.function = function2;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String str) {
        Function2 function2 = this.function;
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        // A null token string fails this check with an exception before the function runs;
        // billingResult itself is not checked.
        Intrinsics.checkNotNullParameter(str, "p1");
        function2.invoke(billingResult, str);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        Function2 function2 = this.function;
        UserSubscription userSubscription = (UserSubscription) obj;
        ValueHolder valueHolder = (ValueHolder) obj2;
        Map<String, SubscriptionOption> map = BaseSelectionWindowViewModel.emptySubscriptionOptions;
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        // A result that is not a String throws ClassCastException here, as do inputs of other
        // types in the casts above.
        return (String) function2.invoke(userSubscription, valueHolder);
    }
}
