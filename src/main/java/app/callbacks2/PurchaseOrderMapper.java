/*
 * Maps a purchase order emitted by an RxJava stream to the view model's success-status observable,
 * using the order's id and status. Index 0 expects a subscription purchase order. Any other index
 * expects a promocode-activated subscription order. The cast throws ClassCastException when the
 * emitted type does not match the index.
 */
package app.callbacks2;

import ru.syreno.data.model.payment.SubscriptionActivatedPromocodePurchaseOrder;
import ru.syreno.data.model.payment.SubscriptionPurchaseOrder;
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;

public final class PurchaseOrderMapper implements io.reactivex.functions.Function {
    // Selects which of the mapping bodies runs.
    public final int caseIndex;
    /**
     * Builds the status observable. Each branch null-checks it before use.
     */
    public final ExecSubscriptionPaymentViewModel viewModel;


    public PurchaseOrderMapper(ExecSubscriptionPaymentViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            // A plain subscription order. Its id and status are read after the null checks pass.
            case 0:
                ExecSubscriptionPaymentViewModel viewModel = this.viewModel;
                SubscriptionPurchaseOrder subscriptionPurchaseOrder = (SubscriptionPurchaseOrder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionPurchaseOrder, "it");
                return viewModel.getSuccessPurchaseStatusObservable(subscriptionPurchaseOrder.getOrderId(), subscriptionPurchaseOrder.getStatus());
            default:
                // Every non-zero index ends up here, not only index 1.
                ExecSubscriptionPaymentViewModel viewModel2 = this.viewModel;
                SubscriptionActivatedPromocodePurchaseOrder subscriptionActivatedPromocodePurchaseOrder = (SubscriptionActivatedPromocodePurchaseOrder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionActivatedPromocodePurchaseOrder, "it");
                return viewModel2.getSuccessPurchaseStatusObservable(subscriptionActivatedPromocodePurchaseOrder.getOrderId(), subscriptionActivatedPromocodePurchaseOrder.getStatus());
        }
    }
}
