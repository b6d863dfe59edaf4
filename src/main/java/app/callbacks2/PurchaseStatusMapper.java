/*
 * Adapts a Kotlin Function1 to the reactive Function2 interface for one of two purchase-status
 * conversions, chosen by kind. apply casts its input, hands it to the wrapped function and casts
 * the result. Kind 0 turns FilmPurchaseOrderMetadata into a FilmPurchaseStatus, and any other kind
 * turns a SubscriptionPurchaseOrderStatus into a SubscriptionPurchaseStatus.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;
import app.payment.SubscriptionPurchaseOrderStatus;
import reactive.Function2;
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;
import ru.syreno.data.model.payment.FilmPurchaseStatus;
import ru.syreno.data.model.payment.SubscriptionPurchaseStatus;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStatusMapper implements Function2 {

    /**
     * Fixed at construction. An input whose type does not match the selected branch fails with
     * ClassCastException.
     */
    public final int kind;
    public final Function1 function;

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                Function1 tmp0 = function;
                FilmPurchaseOrderMetadata orderMetadata = (FilmPurchaseOrderMetadata) o;

                // The wrapped function is null-checked here on each call, not when the mapper is
                // built.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");

                return (FilmPurchaseStatus) tmp0.invoke(orderMetadata);
            }

            default: {
                Function1 tmp0 = function;
                SubscriptionPurchaseOrderStatus orderStatus = (SubscriptionPurchaseOrderStatus) o;

                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");

                return (SubscriptionPurchaseStatus) tmp0.invoke(orderStatus);
            }
        }
    }

    public PurchaseStatusMapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
