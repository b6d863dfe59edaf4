/*
 * RxJava mapping function for a subscription payment view model, with kind choosing the mapping.
 * Kind 0 turns a flag into a purchase order request, throwing PaymentNotAvailableException when
 * the flag is false; any other kind turns a purchase status into the stream that waits for the
 * user's subscription, mapped with a DispatchFunction built from that status.
 */
package app.callbacks2;

import app.functions2.DispatchFunction;
import app.payment.PurchaseState;

import billing.PurchaseService;

import checks.Checks;


import io.reactivex.Observable;


import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.PaymentNotAvailableException;


public final class SubscriptionPaymentStatusMapper implements io.reactivex.functions.Function {

    public final int kind;
    public final ExecSubscriptionPaymentViewModel viewModel;

    @Override
    public final Object apply(Object obj) throws PaymentNotAvailableException {
        switch (kind) {
            case 0:
                ExecSubscriptionPaymentViewModel paymentViewModel = this.viewModel;
                Boolean it = (Boolean) obj;
                String str = null;
                Checks.checkNotNullParameter(paymentViewModel, "this$0");
                Checks.checkNotNullParameter(it, "it");
                // it is unboxed here, so it must already be non-null.
                if (it.booleanValue()) {
                    PurchaseService purchaseService = paymentViewModel.getPurchaseSource();
                    Object result = null;
                    // When getPurchaseSource returns null, requestOrder is not called and apply
                    // returns null.
                    if (purchaseService != null) {
                        // The store's billing target is passed only when the store is available;
                        // otherwise requestOrder gets null as its second argument.
                        result = purchaseService.requestOrder(paymentViewModel.getInAppPreBuyPurchaseOrderId(), paymentViewModel.getInAppSettings().getServiceId());
                    }
                    return result;
                }
                // Thrown from apply, this reaches the surrounding stream as an error.
                throw new PaymentNotAvailableException();
            default:
                ExecSubscriptionPaymentViewModel statusViewModel = this.viewModel;
                PurchaseState status = (PurchaseState) obj;
                Checks.checkNotNullParameter(statusViewModel, "this$0");
                Checks.checkNotNullParameter(status, "status");
                // The wait is keyed on the subscription of the current purchase option.
                Observable source = statusViewModel.getWaitForUserSubscriptionInteractor().invoke(statusViewModel.getPurchaseOption().getSubscription());
                DispatchFunction function = new DispatchFunction(status);
                // This branch returns the mapped Observable itself rather than a single value.
                return source.map(function);
        }
    }

    public SubscriptionPaymentStatusMapper(ExecSubscriptionPaymentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
