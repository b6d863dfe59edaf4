package app.callbacks2;

import app.config.MediaBillingTarget;
import app.functions2.DispatchFunction;
import app.payment.PurchaseState;

import billing.PurchaseService;

import checks.Checks;

import handlers.Mapper;

import io.reactivex.internal.operators.observable.t_2;

import reactive.EventStream;

import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.PaymentNotAvailableException;

import storecheck.StoreAvailabilityChecker;

/**
 * Kind 0 maps a payment-availability flag to an order request. Any other kind maps a PurchaseState
 * onto the stream that waits for the user's subscription.
 */
public final class SubscriptionPaymentStatusMapper implements Mapper {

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
                // False throws PaymentNotAvailableException. True with no purchase source returns
                // null.
                if (it.booleanValue()) {
                    PurchaseService purchaseService = paymentViewModel.purchaseSource;
                    Object result = null;
                    if (purchaseService != null) {
                        String payload = paymentViewModel.inAppPayload;
                        StoreAvailabilityChecker checker = paymentViewModel.inAppSettings;
                        if (checker.isAvailable()) {
                            // The target source is read only when the checker reports availability
                            // and a target exists. Otherwise requestOrder gets null as its second
                            // argument.
                            MediaBillingTarget target = checker.billingTargets.getTarget();
                            if (target != null) {
                                str = target.getTargetSource();
                                result = str;
                            }
                        }
                        result = purchaseService.requestOrder(payload, str);
                    }
                    return result;
                }
                throw new PaymentNotAvailableException();
            default:
                ExecSubscriptionPaymentViewModel statusViewModel = this.viewModel;
                PurchaseState status = (PurchaseState) obj;
                Checks.checkNotNullParameter(statusViewModel, "this$0");
                Checks.checkNotNullParameter(status, "status");
                // Each emission of the waiting stream passes through a DispatchFunction built from
                // this status.
                EventStream source = statusViewModel.waitForUserSubscriptionInteractor.invoke(statusViewModel.purchaseOption.getSubscription());
                DispatchFunction function = new DispatchFunction(status);
                return new t_2<>(source, function);
        }
    }

    public SubscriptionPaymentStatusMapper(ExecSubscriptionPaymentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
